/*
 * Holds the path of one picked file and carries it across Intents and Bundles as a Parcelable. The
 * parcel holds that single string: writeToParcel writes it, and the Parcel constructor, called by
 * CREATOR, reads it back.
 */
package com.dravemex.syannahlibrary.gallerymodule.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One file picked in the gallery, returned in the list "result_gallery_media_list".
 */
public class GalleryMedia implements Parcelable {

    private final String mediaUri;

    public GalleryMedia(String mediaUri) {
        this.mediaUri = mediaUri;
    }

    /** Path of the picked file. */
    public String mediaUri() {
        return mediaUri;
    }

    protected GalleryMedia(Parcel in) {
        // Fields must be read in the order writeToParcel writes them; a field added later must be
        // added to both in the same place.
        mediaUri = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mediaUri);
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Parcelable needs this CREATOR to rebuild objects; newArray lets typed arrays and lists of
     * them be restored.
     */
    public static final Creator<GalleryMedia> CREATOR = new Creator<GalleryMedia>() {
        @Override
        public GalleryMedia createFromParcel(Parcel in) {
            return new GalleryMedia(in);
        }

        @Override
        public GalleryMedia[] newArray(int size) {
            return new GalleryMedia[size];
        }
    };
}
