/*
 * A notification as the server sends it: its text, time and type code, the ids of the related tab,
 * service, offer and sender, and a read flag.
 */
package com.dravemex.syannahlibrary.model;

/**
 * One notification row.
 */
public class Noti {

    private String idOfNotification;
    private String message;
    private String created_at;
    private boolean read;
    private String tabId;
    private int typeOfNotification;
    private String serviceId;
    private String offerId;
    private String fromUserId;

    public String getIdOfNotification() {
        return idOfNotification;
    }

    public String getMessage() {
        return message;
    }

    public String getCreated_at() {
        return created_at;
    }

    public boolean getRead() {
        return read;
    }

    public String getTabId() {
        return tabId;
    }

    public int getTypeOfNotification() {
        return typeOfNotification;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    /**
     * This is the only setter, so a row can be switched to read in place while every other value
     * stays as received.
     */
    public void setRead(boolean read) {
        this.read = read;
    }
}
