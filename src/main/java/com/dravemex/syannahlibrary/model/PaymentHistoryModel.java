/*
 * One payment row read from JSON with getters only; the id, date, status, amount and completion
 * flag all stay strings, so any formatting happens where they are shown.
 */
package com.dravemex.syannahlibrary.model;

/**
 * One payment of the agent.
 */
public class PaymentHistoryModel {

    private String transaction_id;
    private String date;
    private String status;
    private String amount;
    private String is_completed;

    public String getTransaction_id() {
        return transaction_id;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public String getAmount() {
        return amount;
    }

    public String getIs_completed() {
        return is_completed;
    }
}
