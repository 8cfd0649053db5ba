/*
 * Clips an AppCompatImageView's drawing to a rounded rectangle the size of the view. The radius is
 * fixed in pixels at construction, and every onDraw rebuilds the clip path from the current width
 * and height before the image is drawn.
 */
package com.dravemex.syannahlibrary.shared;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose picture is clipped to a rectangle with rounded corners (chat avatars).
 */
public class RoundRectCornerImageView extends AppCompatImageView {

    private final float radius;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        // Views inflated from layouts get a 10 dp radius; subclasses can choose another through
        // the protected constructor.
        this(context, attrs, 10);
    }

    protected RoundRectCornerImageView(Context context, AttributeSet attrs, int radiusDp) {
        super(context, attrs);
        // dp to pixels: 10 dp on a screen of density 3.0 gives a 30 px radius.
        radius = radiusDp * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        // The path is reset before adding the shape, otherwise each frame would add another
        // rounded rectangle to it.
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save and restore keep the clip limited to this view's drawing, so the canvas is
        // unclipped again for whatever draws after it.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
