/*
 * One tutorial page set entirely by its constructor; title and image have getters, while subTitle
 * is stored without one.
 */
package com.dravemex.syannahlibrary.model;

/**
 * A page of the tutorial.
 */
public class TutorialModel {

    private String title;
    private String subTitle;
    private int image;

    public TutorialModel(String title, String subTitle, int image) {
        this.title = title;
        this.subTitle = subTitle;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }
}
