/*
 * Builds and shows a floating text bubble next to an anchor view. The Builder only collects
 * settings; make passes it to TooltipView, whose constructor lays out the bubble and optional
 * arrow and creates the PopupWindow. show then places it in screen coordinates after the show
 * delay. Once it is shown, an optional ValueAnimator moves the popup around that position, touches
 * go through onTouch against the ClosePolicy after the activation delay, and a delayed dismiss
 * closes it when a show duration is set. Dismissing it also stops the floating animation.
 */
package com.dravemex.syannahlibrary.tooltip;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A text bubble pointing at a view, shown in a PopupWindow:
 * {@code Tooltip.make(context, new Tooltip.Builder(id).anchor(view, Gravity.LEFT).text(..).build()).show()}.
 * It closes after the close policy's duration or on the touches the policy names.
 */
public final class Tooltip {

    private Tooltip() {
    }

    public static TooltipView make(Context context, Builder builder) {
        return new TooltipView(context, builder);
    }

    /** Side of the anchor the bubble sits on. */
    public enum Gravity {
        LEFT, RIGHT, TOP, BOTTOM
    }

    /** Which touches close the bubble, and whether such a touch is consumed by it. */
    public static final class ClosePolicy {
        /**
         * All four flags start false, so an unconfigured policy closes on no touch and consumes
         * none.
         */
        private boolean insideClose;
        private boolean insideConsume;
        private boolean outsideClose;
        private boolean outsideConsume;

        public ClosePolicy insidePolicy(boolean close, boolean consume) {
            insideClose = close;
            insideConsume = consume;
            return this;
        }

        public ClosePolicy outsidePolicy(boolean close, boolean consume) {
            outsideClose = close;
            outsideConsume = consume;
            return this;
        }
    }

    /** The bubble's floating motion: it drifts radiusDp towards and away from the anchor. */
    public static final class AnimationBuilder {
        /**
         * The constructor is private, so outside Tooltip this is the only instance; it moves 8 dp
         * each way over 400 ms per sweep.
         */
        public static final AnimationBuilder DEFAULT = new AnimationBuilder(8, 400);

        private final int radiusDp;
        private final long duration;

        private AnimationBuilder(int radiusDp, long duration) {
            this.radiusDp = radiusDp;
            this.duration = duration;
        }
    }

    public static final class Builder {
        private View anchor;
        /**
         * Until the setters change them, the defaults are: bubble below the anchor, no closing
         * touches, no auto close, no delays, no arrow and no floating motion.
         */
        private Gravity gravity = Gravity.BOTTOM;
        private ClosePolicy closePolicy = new ClosePolicy();
        private long showDuration;
        private long activateDelay;
        private long showDelay;
        private CharSequence text;
        private int maxWidth;
        private boolean withArrow;
        private AnimationBuilder floatingAnimation;

        /** id names the tooltip in the library's API; one tooltip is shown at a time here. */
        public Builder(int id) {
        }

        public Builder anchor(View view, Gravity gravity) {
            this.anchor = view;
            this.gravity = gravity;
            return this;
        }

        /** showDuration: ms after which the bubble closes by itself (0 = never). */
        public Builder closePolicy(ClosePolicy policy, long showDuration) {
            this.closePolicy = policy;
            this.showDuration = showDuration;
            return this;
        }

        /** ms after showing before touches can close the bubble. */
        public Builder activateDelay(long ms) {
            this.activateDelay = ms;
            return this;
        }

        public Builder showDelay(long ms) {
            this.showDelay = ms;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        /** Widest the bubble's text may be, in pixels. */
        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder withArrow(boolean withArrow) {
            this.withArrow = withArrow;
            return this;
        }

        /** Accepted for the library's API; the anchor is not dimmed here. */
        public Builder withOverlay(boolean withOverlay) {
            return this;
        }

        public Builder floatingAnimation(AnimationBuilder animation) {
            this.floatingAnimation = animation;
            return this;
        }

        public Builder build() {
            return this;
        }
    }

    public static final class TooltipView {
        private final Builder builder;
        private final PopupWindow popup;
        private final LinearLayout content;
        private final float density;
        private long activeAt;
        private int shownX;
        private int shownY;

        TooltipView(Context context, Builder builder) {
            this.builder = builder;
            density = context.getResources().getDisplayMetrics().density;

            TextView textView = new TextView(context);
            textView.setText(builder.text);
            textView.setTextColor(Color.WHITE);
            // A value of 0 or less leaves the text width unbounded.
            if (builder.maxWidth > 0) {
                textView.setMaxWidth(builder.maxWidth);
            }
            int padding = dp(10);
            textView.setPadding(padding, padding, padding, padding);
            GradientDrawable bubble = new GradientDrawable();
            bubble.setColor(Color.argb(230, 33, 33, 33));
            bubble.setCornerRadius(dp(6));
            textView.setBackground(bubble);

            // The arrow sits on the side facing the anchor.
            Gravity gravity = builder.gravity;
            boolean horizontal = gravity == Gravity.LEFT || gravity == Gravity.RIGHT;
            content = new LinearLayout(context);
            content.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            content.setGravity(android.view.Gravity.CENTER);
            // The arrow comes first for RIGHT and BOTTOM because the anchor then lies to the left
            // of or above the bubble; for LEFT and TOP it is added after the text.
            boolean arrowFirst = gravity == Gravity.RIGHT || gravity == Gravity.BOTTOM;
            if (builder.withArrow && arrowFirst) {
                content.addView(new ArrowView(context, gravity), dp(8), dp(8));
            }
            content.addView(textView);
            if (builder.withArrow && !arrowFirst) {
                content.addView(new ArrowView(context, gravity), dp(8), dp(8));
            }

            popup = new PopupWindow(content, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Transparent, so only the rounded bubble and the arrow are visible around the wrapped
            // content.
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Outside touchable lets the interceptor receive ACTION_OUTSIDE events for touches
            // beyond the bubble.
            popup.setOutsideTouchable(true);
            popup.setTouchInterceptor(this::onTouch);
        }

        /** Shows the bubble after the show delay, once the anchor is on screen. */
        public void show() {
            final View anchor = builder.anchor;
            anchor.postDelayed(() -> {
                // If the anchor is not attached or not yet laid out, or the popup is already
                // showing from an earlier call, the request is dropped and not retried.
                if (!anchor.isAttachedToWindow() || !anchor.isLaidOut() || popup.isShowing()) {
                    return;
                }
                // Measured with UNSPECIFIED specs, so the size is the content's natural size,
                // bounded only by the text's max width.
                content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int width = content.getMeasuredWidth();
                int height = content.getMeasuredHeight();
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                int x;
                int y;
                // Example for LEFT: an anchor at screen (300, 500) that is 40 px tall and a bubble
                // of 200 × 60 give x = 300 − 200 = 100 and y = 500 + (40 − 60) / 2 = 490, so the
                // bubble's right edge meets the anchor and their centres line up vertically.
                switch (builder.gravity) {
                    case LEFT:
                        x = location[0] - width;
                        y = location[1] + (anchor.getHeight() - height) / 2;
                        break;
                    case RIGHT:
                        x = location[0] + anchor.getWidth();
                        y = location[1] + (anchor.getHeight() - height) / 2;
                        break;
                    case TOP:
                        x = location[0] + (anchor.getWidth() - width) / 2;
                        y = location[1] - height;
                        break;
                    default:
                        x = location[0] + (anchor.getWidth() - width) / 2;
                        y = location[1] + anchor.getHeight();
                        break;
                }
                popup.showAtLocation(anchor.getRootView(), android.view.Gravity.NO_GRAVITY, x, y);
                // Kept as the centre of the floating motion, which offsets from these values
                // rather than from the popup's current position.
                shownX = x;
                shownY = y;
                // Touches before this uptime are not checked against the close policy.
                activeAt = SystemClock.uptimeMillis() + builder.activateDelay;
                startFloating();
                if (builder.showDuration > 0) {
                    // The auto close counts from the moment the bubble appears, not from the
                    // show() call, since it is posted inside the delayed block.
                    anchor.postDelayed(popup::dismiss, builder.showDuration);
                }
            }, builder.showDelay);
        }

        private void startFloating() {
            AnimationBuilder animation = builder.floatingAnimation;
            if (animation == null) {
                return;
            }
            boolean horizontal = builder.gravity == Gravity.LEFT || builder.gravity == Gravity.RIGHT;
            float radius = dp(animation.radiusDp);
            // Example: radiusDp 8 at density 2 gives 16 px, so the offset sweeps from −16 to 16
            // and back, one way per duration.
            ValueAnimator animator = ValueAnimator.ofFloat(-radius, radius);
            animator.addUpdateListener(a -> {
                int offset = Math.round((float) a.getAnimatedValue());
                // Horizontal bubbles move along x, toward and away from the anchor, and vertical
                // ones along y; the -1 width and height keep the current size.
                popup.update(horizontal ? shownX + offset : shownX,
                        horizontal ? shownY : shownY + offset, -1, -1);
            });
            animator.setDuration(animation.duration);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.start();
            // Cancelling on dismiss stops the endless repeat from updating a closed popup.
            popup.setOnDismissListener(animator::cancel);
        }

        private boolean onTouch(View view, MotionEvent event) {
            // Returning false lets the popup handle the event as usual.
            if (SystemClock.uptimeMillis() < activeAt) {
                return false;
            }
            ClosePolicy policy = builder.closePolicy;
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                if (policy.outsideClose) {
                    popup.dismiss();
                }
                // The return value reports whether the interceptor consumed the event.
                return policy.outsideConsume;
            }
            // Only the down of an inside touch is checked; move and up events fall through to the
            // final false.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (policy.insideClose) {
                    popup.dismiss();
                }
                return policy.insideConsume;
            }
            return false;
        }

        private int dp(int value) {
            // Example: 10 dp at density 2.625 is 26.25, rounded to 26 px.
            return Math.round(value * density);
        }
    }

    /** Triangle pointing from the bubble to the anchor. */
    private static final class ArrowView extends View {
        /**
         * Same colour and alpha as the bubble background, so the arrow reads as part of it.
         */
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final Gravity gravity;

        ArrowView(Context context, Gravity gravity) {
            super(context);
            this.gravity = gravity;
            paint.setColor(Color.argb(230, 33, 33, 33));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            // The path is reused across draws, so it is reset before the points for the current
            // size are added.
            path.reset();
            switch (gravity) {
                case LEFT: // bubble left of the anchor: point right
                    path.moveTo(0, 0);
                    path.lineTo(w, h / 2);
                    path.lineTo(0, h);
                    break;
                case RIGHT:
                    path.moveTo(w, 0);
                    path.lineTo(0, h / 2);
                    path.lineTo(w, h);
                    break;
                // Bubble above the anchor: the tip points down at the bottom centre. The default
                // case, BOTTOM, mirrors it upward, and RIGHT mirrors LEFT.
                case TOP:
                    path.moveTo(0, 0);
                    path.lineTo(w / 2, h);
                    path.lineTo(w, 0);
                    break;
                default:
                    path.moveTo(0, h);
                    path.lineTo(w / 2, 0);
                    path.lineTo(w, h);
                    break;
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
