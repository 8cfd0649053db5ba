/*
 * Reuses two typefaces loaded from assets, held in static fields, for every instance. The
 * constructor picks one based on whether the inflated style is bold, and it skips this step in the
 * layout editor's preview.
 */
package com.lorlerex;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView in the app's font: Poppins from assets/font, the bold cut when the layout asks for
 * bold text.
 */
public class ShopCustomTextView extends AppCompatTextView {

    /**
     * Loaded on first use and then shared, so inflating many views does not read the font asset
     * again.
     */
    private static Typeface regular;
    private static Typeface bold;

    public ShopCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
        // The style from the layout's attributes is already applied by the superclass at this
        // point, so isBold reflects a bold textStyle.
        boolean isBold = getTypeface() != null && getTypeface().isBold();
        setTypeface(font(context, isBold));
    }

    private static Typeface font(Context context, boolean isBold) {
        if (isBold) {
            if (bold == null) {
                bold = Typeface.createFromAsset(context.getAssets(), "font/Poppins-Bold.ttf");
            }
            return bold;
        }
        if (regular == null) {
            regular = Typeface.createFromAsset(context.getAssets(), "font/Poppins-Regular.ttf");
        }
        return regular;
    }
}
