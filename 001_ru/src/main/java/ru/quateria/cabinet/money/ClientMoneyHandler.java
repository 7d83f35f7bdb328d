/*
 * Process-wide holder, created lazily on first getInstance call, for the client's money value,
 * which incoming sync packets overwrite.
 */
package ru.quateria.cabinet.money;

public class ClientMoneyHandler {

    public int money = 0;
    private static ClientMoneyHandler instance;

    public static ClientMoneyHandler getInstance() {
        if(isNull(instance)) {
            instance = new ClientMoneyHandler();
        }
        return instance;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

}
