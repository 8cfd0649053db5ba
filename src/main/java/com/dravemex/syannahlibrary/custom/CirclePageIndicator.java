/*
 * Draws one dot per page of the attached ViewPager and fills the dot of the selected page.
 * setViewPager registers pageListener, which stores each newly selected position in currentPage
 * and asks for a redraw. onDraw reads the page count from the pager's adapter on every draw, so
 * nothing appears until a pager with an adapter is set. The measured height is the dot diameter
 * plus vertical padding.
 */
package com.dravemex.syannahlibrary.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under a ViewPager, one per page, the current page's dot filled.
 */
public class CirclePageIndicator extends View {

    /**
     * Dot radius of 4 dp in pixels; it also sets the dot spacing in onDraw and the height in
     * onMeasure.
     */
    private final float radius;
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentPage;

    /**
     * A single listener instance is kept so setViewPager can remove exactly the one it added
     * before.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            invalidate();
        }
    };

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 4 * getResources().getDisplayMetrics().density;
        // Alpha 102 of 255 makes unselected dots about 40% opaque white.
        pagePaint.setColor(Color.argb(102, 255, 255, 255));
        currentPaint.setColor(Color.WHITE);
    }

    /**
     * Follows pager from now on; calling it again (or with another pager) replaces the old one.
     */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(pageListener);
        // onPageSelected fires only on later changes, so the current item is read once here.
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    /**
     * Zero without a pager or an adapter, which makes onDraw draw nothing.
     */
    private int pageCount() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return 0;
        }
        return viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example at density 2: radius 8 px gives 16 px plus padding; resolveSize lets an exact or
        // at-most height spec override it.
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pageCount();
        if (count == 0) {
            return;
        }
        // A dot every 3 radii, the whole row centred.
        float step = 3 * radius;
        float rowWidth = (count - 1) * step;
        // Centre of the first dot: 3 pages at radius 8 give step 24 and row 48, so in a 200 px
        // view the dots sit at x 76, 100 and 124.
        float x = (getWidth() - rowWidth) / 2f;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            // A currentPage outside 0..count-1 leaves every dot unfilled.
            canvas.drawCircle(x + i * step, y, radius, i == currentPage ? currentPaint : pagePaint);
        }
    }
}
