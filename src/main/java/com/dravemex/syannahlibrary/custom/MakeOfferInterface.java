package com.dravemex.syannahlibrary.custom;

import android.widget.ImageView;

/**
 * Photo-grid callbacks from the image adapters to the screen that hosts them.
 */
public interface MakeOfferInterface {

    /** The add/empty tile at position was tapped: the host opens the camera/gallery chooser. */
    void SelectOptionImage(int position, ImageView addImage);

    /** The delete button of the photo at position was tapped. */
    void removePhoto(int position);
}
