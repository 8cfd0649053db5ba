package com.lorlerex.models;

import java.io.Serializable;

/**
 * A sub-category of a service category.
 */
public class SubCategory implements Serializable {

    private String title;

    public String getTitle() {
        return title;
    }
}
