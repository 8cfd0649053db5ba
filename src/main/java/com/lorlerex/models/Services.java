/*
 * Serializable model of a service category with its ids, titles, image and sub-category list. Only
 * getters exist; the fields start as empty strings, 0 and an empty list, so an instance filled
 * without those values still returns non-null defaults.
 */
package com.lorlerex.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A service category, with its sub-categories.
 */
public class Services implements Serializable {

    private String id = "";
    private String title = "";
    private String title_en = "";
    private String title_ar = "";
    private String cat_image = "";
    private int selected;
    private ArrayList<SubCategory> subCat = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_en() {
        return title_en;
    }

    public String getTitle_ar() {
        return title_ar;
    }

    public String getCat_image() {
        return cat_image;
    }

    public int getSelected() {
        return selected;
    }

    public ArrayList<SubCategory> getSubCat() {
        return subCat;
    }
}
