/*
 * A category's price unit, filled from JSON by Gson or built field by field with its setters.
 * getTitle chooses between the English and Arabic titles.
 */
package com.dravemex.syannahlibrary.model;

import java.util.Locale;

/**
 * A price unit of a category.
 */
public class UnitTypeModel {

    private int id;
    private int unit_id;
    private int category_id;
    /**
     * The timestamps have setters but no getters, so nothing here reads them back.
     */
    private String created_at;
    private String updated_at;
    private String title_en;
    private String title_ar;

    /** The title in the app's current language. */
    public String getTitle() {
        // This goes by the default Locale's language, not the setting LocaleHelperAgent reads.
        // "ar" gives title_ar even when it is null, and any other language, such as "fr", gives
        // title_en.
        return "ar".equals(Locale.getDefault().getLanguage()) ? title_ar : title_en;
    }

    public int getId() {
        return id;
    }

    public int getUnit_id() {
        return unit_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getTitle_en() {
        return title_en;
    }

    public String getTitle_ar() {
        return title_ar;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUnit_id(int unit_id) {
        this.unit_id = unit_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setTitle_en(String title_en) {
        this.title_en = title_en;
    }

    public void setTitle_ar(String title_ar) {
        this.title_ar = title_ar;
    }
}
