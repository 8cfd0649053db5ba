/*
 * Holds a service area's id, title, name, owning city id and an int selected flag. The class has
 * no setters or constructor, so its getters return null, or 0 for selected, unless the fields are
 * filled from outside.
 */
package com.dravemex.syannahlibrary.model;

/**
 * A service area.
 */
public class Areas {

    private String id;
    private String title;
    private String name;
    private String city_id;
    private int selected;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getCity_id() {
        return city_id;
    }

    public int getSelected() {
        return selected;
    }
}
