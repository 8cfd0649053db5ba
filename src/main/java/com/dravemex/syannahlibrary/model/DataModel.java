/*
 * Read-only holder of one history entry: service id, category name and image, creation date,
 * notes, and the amounts cost, materialsCost, percentage and percentage_value. Every field is a
 * String, and nothing here sets or converts them.
 */
package com.dravemex.syannahlibrary.model;

/**
 * One paid order in the order history.
 */
public class DataModel {

    private String service_id;
    private String service_category_name;
    private String service_category_image;
    private String created_date;
    private String notes;
    /**
     * Amounts are kept as text, so any arithmetic on them must parse them first.
     */
    private String cost;
    private String materialsCost;
    private String percentage;
    private String percentage_value;

    public String getService_id() {
        return service_id;
    }

    public String getService_category_name() {
        return service_category_name;
    }

    public String getService_category_image() {
        return service_category_image;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getNotes() {
        return notes;
    }

    public String getCost() {
        return cost;
    }

    public String getMaterialsCost() {
        return materialsCost;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getPercentage_value() {
        return percentage_value;
    }
}
