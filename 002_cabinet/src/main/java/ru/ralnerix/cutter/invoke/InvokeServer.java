package ru.ralnerix.cutter.invoke;

/**
 * Work that Invoke.server runs on the server side.
 */
@FunctionalInterface
public interface InvokeServer {
    void run();
}
