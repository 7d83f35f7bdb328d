/*
 * Runs the given action or supplier immediately on the calling thread and returns its result. The
 * client and server variants differ only in the functional interface they accept.
 */
package ru.ralnerix.cutter.invoke;

public class Invoke {

    public static void client(InvokeClient action) {
        action.run();
    }

    public static <T> T clientValue(InvokeClientValue<T> supplier) {
        return supplier.run();
    }

    public static void server(InvokeServer action) {
        action.run();
    }

    public static <T> T serverValue(InvokeServerValue<T> supplier) {
        return supplier.run();
    }

}
