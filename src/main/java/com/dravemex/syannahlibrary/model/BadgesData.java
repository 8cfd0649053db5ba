package com.dravemex.syannahlibrary.model;

/**
 * One badge: its name and image in English and Arabic.
 */
public class BadgesData {

    private String text;
    private String text_ar;
    private String badgeEn;
    private String badgeAr;

    public String getText() {
        return text;
    }

    public String getText_ar() {
        return text_ar;
    }

    public String getBadgeEn() {
        return badgeEn;
    }

    public String getBadgeAr() {
        return badgeAr;
    }
}
