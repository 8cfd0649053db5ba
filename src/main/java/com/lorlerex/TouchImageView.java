/*
 * Two gesture detectors feed one matrix. Pinching switches the view from its XML scale type to
 * MATRIX, copying the fitted image matrix as the starting point. Later pinches scale that matrix
 * about the fingers and drags translate it. After each change, applyMatrix moves the image so it
 * leaves no gaps, or centres it along any axis where it is smaller than the view. Dropping back to
 * zoom 1, a double tap or a new drawable restores the original scale type.
 */
package com.lorlerex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that zooms with two fingers (up to 4x), pans while zoomed and goes back to its fitted
 * size on a double tap or a new image.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;

    /**
     * The scale type from XML, restored whenever zoom returns to 1.
     */
    private final ScaleType fitScaleType;
    private final Matrix zoomMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * Total zoom relative to the fitted image; at exactly 1 the view uses fitScaleType and
     * zoomMatrix is not in use.
     */
    private float zoom = 1f;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fitScaleType = getScaleType();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamped to 1..4, so for example zoom 3.5 with a scale factor of 1.5 gives 5.25,
                // which becomes 4.
                float newZoom = Math.max(1f, Math.min(zoom * detector.getScaleFactor(), MAX_ZOOM));
                if (zoom == 1f && newZoom > 1f) {
                    // start from what the fitted image looks like now
                    zoomMatrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                if (newZoom == 1f) {
                    resetZoom();
                } else {
                    // The matrix already holds the old zoom, so only the ratio is applied: going
                    // from 2 to 3 posts a scale of 1.5 around the focus point.
                    float factor = newZoom / zoom;
                    zoom = newZoom;
                    zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    applyMatrix();
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (zoom == 1f) {
                    // Returning false at fit size leaves the drag unconsumed.
                    return false;
                }
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                resetZoom();
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed or pinching the gesture is ours, not the surrounding pager's.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(zoom > 1f || scaleDetector.isInProgress());
        }
        // Always claiming the event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // null while the ImageView constructor sets android:src
        if (scaleDetector != null) {
            resetZoom();
        }
    }

    private void resetZoom() {
        zoom = 1f;
        setScaleType(fitScaleType);
    }

    /** Keeps the zoomed image covering the view where it can, centred where it is smaller. */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            zoomMatrix.mapRect(rect);
            // The image bounds after the matrix give how far to shift each axis; posting the shift
            // keeps the correction within the same matrix.
            zoomMatrix.postTranslate(correction(rect.left, rect.right, getWidth()),
                    correction(rect.top, rect.bottom, getHeight()));
        }
        setImageMatrix(zoomMatrix);
    }

    private static float correction(float start, float end, int size) {
        // When the image fits, it is centred: view 1000, span 100..700 gives (1000-600)/2-100 =
        // 100. When larger, a gap is closed: start 50 gives -50, and span -400..900 gives +100.
        if (end - start <= size) {
            return (size - (end - start)) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
