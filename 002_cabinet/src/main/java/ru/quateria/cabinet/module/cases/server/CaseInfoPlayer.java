/*
 * Mutable holder for three ints: an id, a case id and an amount, read and replaced through plain
 * getters and setters.
 */
package ru.quateria.cabinet.module.cases.server;

public class CaseInfoPlayer {

    private int id, caseID;
    /**
     * The zero default never survives construction, because the only constructor assigns amount.
     */
    private int amount = 0;

    public CaseInfoPlayer(int id, int caseID, int amount) {
        this.id = id;
        this.caseID = caseID;
        this.amount = amount;
    }

    public int getId() {
        return id;}

    public int getCaseID() {
        return caseID;
    }

    public int getAmount() {
        return amount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCaseID(int caseID) {
        this.caseID = caseID;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
