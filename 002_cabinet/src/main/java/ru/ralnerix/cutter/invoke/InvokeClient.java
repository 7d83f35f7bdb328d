package ru.ralnerix.cutter.invoke;

/**
 * Work that Invoke.client runs on the client side.
 */
@FunctionalInterface
public interface InvokeClient {
    void run();
}
