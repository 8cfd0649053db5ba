/*
 * Draws a list as a vertical wheel whose position is a single pixel offset. Drags change that
 * offset directly, while flings and taps hand it to an OverScroller that computeScroll reads each
 * frame. When motion stops, settle snaps the offset to a whole row and reports the index if it
 * changed. In loop mode the offset may run past either end and is wrapped onto the list by
 * floorMod. Otherwise clamp holds it between the first and last row.
 */
package com.eltavik.syaanhagent.DateTimeWheel.DateWheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of strings. It scrolls by drag and fling, always comes to rest on one item,
 * and tells the listener the index of that item. The selected item sits on the middle row.
 */
public class LoopView extends View {

    /**
     * onMeasure asks for this many rows of height.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;

    private List<?> items = new ArrayList<>();
    private boolean loop = true;
    private LoopListener listener;
    /**
     * Kept at 1 or more because every row index is found by dividing the offset by it.
     */
    private int itemHeight;
    // Scroll position in pixels; item i is on the middle row when offset == i * itemHeight.
    private int offset;
    /**
     * The index last set or settled on. settle tells the listener only when a new index differs
     * from this one.
     */
    private int selected;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerPaint.setColor(0xFF313131);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(0xFFAFAFAF);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFD5D5D5);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running fling so the wheel follows the finger from where
                // it is. Blocking the parent's intercept keeps a scrolling container from taking
                // the drag.
                scroller.forceFinished(true);
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which raises the offset and
                // brings later items toward the middle.
                offset = clamp(offset + (int) distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // In loop mode the bounds are half the int range, which leaves room for later
                // offset sums. Otherwise the fling stops at the first and last rows.
                int min = loop ? Integer.MIN_VALUE / 2 : 0;
                int max = loop ? Integer.MAX_VALUE / 2 : maxOffset();
                scroller.fling(0, offset, 0, (int) -velocityY, 0, 0, min, max);
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap above or below the middle row moves that item to the middle.
                int rows = Math.round((e.getY() - getHeight() / 2f) / itemHeight);
                // Example: itemHeight 40 and a tap 85 px below the centre give round(2.125) = 2,
                // so the wheel scrolls two rows down.
                scrollTo(offset + rows * itemHeight);
                return true;
            }
        });
        setTextSize(18);
    }

    public void setNotLoop() {
        loop = false;
        // Switching off looping pulls an out-of-range offset back inside the list.
        offset = clamp(offset);
        invalidate();
    }

    /**
     * Text size in sp. The row height follows it.
     */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        centerPaint.setTextSize(px);
        outerPaint.setTextSize(px * 0.85f);
        // Example: 18 sp at a density of 2 gives 36 px text and 79 px rows. The offset is rebuilt
        // from selected so the same item stays centred.
        itemHeight = Math.max(1, (int) (px * 2.2f));
        offset = selected * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setListener(LoopListener listener) {
        this.listener = listener;
    }

    /**
     * Each item is shown as its String.valueOf (the time picker's lists are raw).
     */
    public void setArrayList(ArrayList<String> list) {
        items = list != null ? list : new ArrayList<String>();
        setInitPosition(selected);
    }

    /**
     * Puts item `position` on the middle row without telling the listener. A position outside the
     * list is moved to its nearest end, and the listener is told the index actually shown.
     */
    public void setInitPosition(int position) {
        scroller.forceFinished(true);
        // Clamps to the list: on an empty list min gives -1 and max turns it into 0, and the empty
        // check below then keeps the listener quiet.
        int shown = Math.max(0, Math.min(position, items.size() - 1));
        selected = shown;
        offset = shown * itemHeight;
        invalidate();
        // The listener hears only when the requested position was changed by clamping, so the
        // caller learns the index actually shown.
        if (shown != position && listener != null && !items.isEmpty()) {
            listener.onItemSelect(shown);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Five rows plus padding is the wanted height; resolveSize gives way to an exact or
        // smaller limit from the parent.
        int height = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = items.size();
        if (size == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);

        // Example: itemHeight 40 and offset 90 give first 2 and shift 10. Row i = 0 is then drawn
        // 10 px above the centre and counts as the middle one. floorDiv keeps this right for
        // negative offsets in loop mode.
        int first = Math.floorDiv(offset, itemHeight);
        int shift = offset - first * itemHeight;
        // Enough rows above and below the centre, with two extra, to cover the view while a row is
        // only partly scrolled in.
        int rows = getHeight() / itemHeight / 2 + 2;
        for (int i = -rows; i <= rows; i++) {
            int index = first + i;
            if (loop) {
                // Wraps into range, so in a loop of 12 items row -1 shows item 11.
                index = Math.floorMod(index, size);
            } else if (index < 0 || index >= size) {
                continue;
            }
            float rowCenter = centerY + i * itemHeight - shift;
            boolean middle = Math.abs(rowCenter - centerY) < itemHeight / 2f;
            Paint paint = middle ? centerPaint : outerPaint;
            // ascent is negative, so this baseline puts the text's vertical centre on the row's
            // centre line.
            float baseline = rowCenter - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(String.valueOf(items.get(index)), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // A fling keeps the scroller running, and then computeScroll settles once it ends. A plain
        // drag or a cancel settles here instead.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // The scroller drives the offset each frame. When a fling or snap ends, settle runs,
            // which may start one more short snap.
            offset = scroller.getCurrY();
            invalidate();
            if (scroller.isFinished()) {
                settle();
            }
        }
    }

    private void scrollTo(int target) {
        target = clamp(target);
        scroller.forceFinished(true);
        // A fixed 250 ms animation from the current offset. Targets are clamped first, so a tap
        // past either end of a non-looping list stops at that end.
        scroller.startScroll(0, offset, 0, target - offset, 250);
        invalidate();
    }

    /**
     * Snaps to the nearest item, then reports it once the wheel is at rest on it.
     */
    private void settle() {
        if (items.isEmpty()) {
            return;
        }
        // Example: itemHeight 40 and offset 93 give a nearest of 80, so the wheel animates there
        // and settle runs again once it arrives.
        int nearest = Math.round((float) offset / itemHeight) * itemHeight;
        if (nearest != offset) {
            scrollTo(nearest);
            return;
        }
        // Example in loop mode: 12 items and offset -80 give row -2 and index 10, and the offset
        // becomes 400. The wheel looks the same but the offset is brought back inside the list.
        int index = loop ? Math.floorMod(offset / itemHeight, items.size()) : offset / itemHeight;
        offset = index * itemHeight;
        if (index != selected) {
            selected = index;
            if (listener != null) {
                listener.onItemSelect(index);
            }
        }
        invalidate();
    }

    private int maxOffset() {
        // An empty list gives 0, so clamp then pins the offset to 0.
        return Math.max(0, items.size() - 1) * itemHeight;
    }

    private int clamp(int value) {
        return loop ? value : Math.max(0, Math.min(value, maxOffset()));
    }
}
