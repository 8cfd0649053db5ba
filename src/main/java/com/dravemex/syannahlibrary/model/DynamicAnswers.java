package com.dravemex.syannahlibrary.model;

/**
 * An answer to one of the order's own questions; latitude/longitude are set for a place.
 */
public class DynamicAnswers {

    private String titleFinal;
    private String title;
    private String title_ar;
    private String value;
    private String latitude;
    private String longitude;

    public String getTitleFinal() {
        return titleFinal;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_ar() {
        return title_ar;
    }

    public String getValue() {
        return value;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
