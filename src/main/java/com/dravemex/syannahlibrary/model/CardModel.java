/*
 * Holds a saved card's number, type, expiry date and token as plain strings; number, type and
 * token have setters, and the expiry date has only a getter.
 */
package com.dravemex.syannahlibrary.model;

/**
 * A saved payment card (masked number and its PayFort token).
 */
public class CardModel {

    /**
     * Stored exactly as given: nothing here validates, masks or formats the number.
     */
    private String card_number;
    private String card_type;
    private String card_expiry_date;
    private String token;

    public String getCard_number() {
        return card_number;
    }

    public String getCard_type() {
        return card_type;
    }

    public String getCard_expiry_date() {
        return card_expiry_date;
    }

    public String getToken() {
        return token;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
