package ru.ralnerix.cutter.invoke;

/**
 * A value that Invoke.clientValue computes on the client side.
 */
@FunctionalInterface
public interface InvokeClientValue<T> {
    T run();
}
