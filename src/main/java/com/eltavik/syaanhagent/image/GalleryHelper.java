/*
 * Collects the picker options through chained setters and packs them into an explicit intent for
 * GalleryActivity under the three extra keys. The defaults are single selection, at most one item
 * and no videos. getCallingIntent copies the current values into the intent, so setters called
 * after it do not change an intent that is already built.
 */
package com.eltavik.syaanhagent.image;

import android.app.Activity;
import android.content.Intent;

/**
 * Builds the intent that opens the in-app gallery picker (GalleryActivity). The picked files come
 * back as "result_gallery_media_list".
 */
public class GalleryHelper {

    static final String EXTRA_MULTISELECTION = "gallery_multiselection";
    static final String EXTRA_MAX_SELECTED_ITEMS = "gallery_max_selected_items";
    static final String EXTRA_SHOW_VIDEOS = "gallery_show_videos";

    private boolean multiselection;
    /**
     * Starts at 1 to match single selection; setMaxSelectedItems does not check its value against
     * multiselection.
     */
    private int maxSelectedItems = 1;
    private boolean showVideos;

    public GalleryHelper setMultiselection(boolean multiselection) {
        this.multiselection = multiselection;
        return this;
    }

    public GalleryHelper setMaxSelectedItems(int maxSelectedItems) {
        this.maxSelectedItems = maxSelectedItems;
        return this;
    }

    public GalleryHelper setShowVideos(boolean showVideos) {
        this.showVideos = showVideos;
        return this;
    }

    public Intent getCallingIntent(Activity activity) {
        return new Intent(activity, GalleryActivity.class)
                .putExtra(EXTRA_MULTISELECTION, multiselection)
                .putExtra(EXTRA_MAX_SELECTED_ITEMS, maxSelectedItems)
                .putExtra(EXTRA_SHOW_VIDEOS, showVideos);
    }
}
