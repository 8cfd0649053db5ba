/*
 * Holds one dropdown option's generic, English and Arabic names; implementing Serializable lets it
 * travel in an Intent or a Bundle as a serializable extra.
 */
package com.dravemex.syannahlibrary.model;

import java.io.Serializable;

/**
 * One option of a dynamic dropdown.
 */
public class DropdownsDynamicOrder implements Serializable {

    private String name;
    private String name_en;
    private String name_ar;

    public String getName() {
        return name;
    }

    public String getName_en() {
        return name_en;
    }

    public String getName_ar() {
        return name_ar;
    }
}
