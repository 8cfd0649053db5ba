package com.dravemex.syannahlibrary.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.dravemex.syannahlibrary.shared.RoundRectCornerImageView;

/**
 * ImageView with rounded corners for the images sent in the comment chat; a wider radius than the
 * avatars.
 */
public class RoundCornerImageview extends RoundRectCornerImageView {

    public RoundCornerImageview(Context context, AttributeSet attrs) {
        super(context, attrs, 16);
    }
}
