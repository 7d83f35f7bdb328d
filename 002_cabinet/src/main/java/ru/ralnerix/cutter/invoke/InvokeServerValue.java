package ru.ralnerix.cutter.invoke;

/**
 * A value that Invoke.serverValue computes on the server side.
 */
@FunctionalInterface
public interface InvokeServerValue<T> {
    T run();
}
