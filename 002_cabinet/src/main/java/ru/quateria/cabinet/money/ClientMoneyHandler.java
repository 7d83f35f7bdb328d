/*
 * Lazily created single holder for the last money value the client received.
 */
package ru.quateria.cabinet.money;

public class ClientMoneyHandler{
    private static ClientMoneyHandler instance;

    public static ClientMoneyHandler getInstance(){
        if(instance == null)
            instance = new ClientMoneyHandler();
        return instance;
    }

    public int money = 0;
}
