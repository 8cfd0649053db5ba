package com.dravemex.syannahlibrary.shared;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of the More page: an icon and a label side by side, the whole row clickable. The layout
 * gives the label with android:text and the icon with android:src.
 */
public class CustomLayoutMorePage extends LinearLayout {

    // obtainStyledAttributes needs the ids in ascending order: src (0x01010119) before text.
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    public CustomLayoutMorePage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        int padding = dp(12);
        setPadding(padding, padding, padding, padding);

        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        int icon = a.getResourceId(0, 0);
        CharSequence text = a.getText(1);
        a.recycle();

        if (icon != 0) {
            ImageView iconView = new ImageView(context);
            iconView.setImageResource(icon);
            LayoutParams iconParams = new LayoutParams(dp(24), dp(24));
            iconParams.setMarginEnd(dp(16));
            addView(iconView, iconParams);
        }
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
