package com.eltavik.syaanhagent.DateTimeWheel.TimeWheel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The time picker's wheel: the date picker's wheel, telling its own listener type.
 */
public class LoopView extends com.eltavik.syaanhagent.DateTimeWheel.DateWheel.LoopView {

    public LoopView(Context context) {
        super(context);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(LoopListener listener) {
        super.setListener(listener == null ? null : listener::onItemSelect);
    }
}
