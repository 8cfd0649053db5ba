package com.dravemex.syannahlibrary.model;

import java.io.Serializable;

/**
 * A country the app serves: names, flag, dial code and phone number length.
 */
public class ResponseCountries implements Serializable {

    private int id;
    private String name;
    private String name_en;
    private String name_ar;
    private String img;
    private String country_CODE;
    private int digits;

    /** A new instance stands for "no country": its id is -1. */
    public ResponseCountries() {
        id = -1;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getName_en() {
        return name_en;
    }

    public String getName_ar() {
        return name_ar;
    }

    public String getImg() {
        return img;
    }

    public String getCountry_CODE() {
        return country_CODE;
    }

    public int getDigits() {
        return digits;
    }
}
