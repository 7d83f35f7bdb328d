/*
 * Holds a record tying an id to a case id and an amount, with a getter and setter for each field;
 * the amount default comes from a static table that is filled during class initialization, before
 * any instance exists.
 */
package ru.quateria.cabinet.cases.server;

public class CaseInfoPlayer {
    private int id;
    private int caseID;
    /**
     * The only constructor assigns amount, so this initial value is always replaced.
     */
    private int amount = amountDefaults[0];

    public void setCaseID(int caseID) {
        this.caseID = caseID;
    }
    public void setAmount(int amount){this.amount = amount;
    }
    public int getId() {
        return id;
    }
    public int getAmount(){return this.amount;}
    public int getCaseID() {
        return caseID;
    }


    public CaseInfoPlayer(int id, int caseID, int amount) {
        this.id = id;
        this.caseID = caseID;
        this.amount = amount;
    }

    public void setId(int id) {
        this.id = id;
    }

    private static int[] amountDefaults;

    private static void initAmountDefaults() {
        amountDefaults = new int[1];
        amountDefaults[0] = (0x4F ^ 0x49) & ~(0x20 ^ 0x26);
    }

    static {
        initAmountDefaults();
    }
}
