/*
 * A media attachment that Gson fills from JSON and that moves between Android components as a
 * Parcelable carrying its own JSON text. getImagePath and getVideoPath give the sources to show,
 * and setImagePath and setThumbnail let a screen replace them in place.
 */
package com.dravemex.syannahlibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * An attached image or video: a URL, a local path or Base64 text.
 */
public class Images implements Parcelable, Serializable {

    private long imgId;
    private String imagePath;
    private String thumbnail;
    /**
     * Starts as an empty string rather than null, and Gson keeps that value when the key is
     * missing, so getType on such a reply is not null.
     */
    private String type = "";
    private String videoPath;

    public long getImgId() {
        return imgId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getType() {
        return type;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    // Parcelled as its JSON text, so nested lists and models travel with it.
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<Images> CREATOR = new Creator<Images>() {
        @Override
        public Images createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), Images.class);
        }

        @Override
        public Images[] newArray(int size) {
            return new Images[size];
        }
    };
}
