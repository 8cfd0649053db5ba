package com.dravemex.syannahlibrary.model;

/**
 * A portfolio item of the agent: an image, or a video with its thumbnail.
 */
public class PreviousWork {

    private int isImage;
    private String image;
    private String thumbnail;
    private String video;

    public int isImage() {
        return isImage;
    }

    public String getImage() {
        return image;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getVideo() {
        return video;
    }
}
