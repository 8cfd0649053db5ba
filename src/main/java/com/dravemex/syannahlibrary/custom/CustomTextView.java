package com.dravemex.syannahlibrary.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.lorlerex.ShopCustomTextView;

/**
 * The library's TextView in the app's font (the same as the shared module's ShopCustomTextView).
 */
public class CustomTextView extends ShopCustomTextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
