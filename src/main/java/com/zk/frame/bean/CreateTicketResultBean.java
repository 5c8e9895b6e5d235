/*
 * Holds the bill number Gson reads from the answer; it stays null if the key is absent.
 */
package com.zk.frame.bean;

/**
 * The answer of bill/create/truck[/force]: the number of the bill made, printed on the ticket.
 */
public class CreateTicketResultBean {
    private String billNo;

    public String getBillNo() {
        return billNo;
    }
}
