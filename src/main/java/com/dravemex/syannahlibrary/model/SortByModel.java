/*
 * A sort option whose icon id and name are set once by the constructor and only read afterwards,
 * since it has no setters.
 */
package com.dravemex.syannahlibrary.model;

/**
 * A sort option: its icon and name.
 */
public class SortByModel {

    private int imageId;
    private String name;

    public SortByModel(int imageId, String name) {
        this.imageId = imageId;
        this.name = name;
    }

    public int getImageId() {
        return imageId;
    }

    public String getName() {
        return name;
    }
}
