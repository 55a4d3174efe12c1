/*
 * Turns a finger held near the top or bottom edge of a ListView into a scroll velocity. On each
 * down or move, handleTouch converts the touch position into a velocity for each axis and stores
 * it in scrollState. If the list can still move in the vertical direction, it starts a
 * ScrollAnimationRunnable: after the tap timeout on the first start of a gesture, at once
 * otherwise. On up or cancel, updateScroll ends the animating flag. Edge zones are 20% of the
 * view's size, and speeds scale with the list's size and are clamped by limits derived from screen
 * density.
 */
package app.ui;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import androidx.core.view.ViewCompat;

public final class AutoScroller implements View.OnTouchListener {
    public final ScrollState scrollState;
    public final AccelerateInterpolator interpolator;

    /**
     * The delay before the first scroll step, so a plain tap does not start scrolling.
     */
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();
    public boolean animating;
    public boolean animationStarted;
    public boolean enabled;
    /**
     * Edge types 0 and 1 react inside an edge zone. Type 1 also gives full strength beyond the
     * view while animating. Type 2 reacts only beyond the start edge.
     */
    public int edgeType;
    public boolean runnablePosted;
    public final float[] relativeVelocityMin;
    public final float[] relativeVelocityMax;
    public final float[] accelerationDelta;
    public final float[] minVelocity;
    public final float[] maxVelocity;
    public int delay;
    public boolean touchDown;
    public final View target;
    public final ListView listView;
    public ScrollAnimationRunnable animationRunnable;

    public AutoScroller(ListView listView) {
        scrollState = new ScrollState();
        interpolator = new AccelerateInterpolator();
        relativeVelocityMin = new float[]{0F, 0F};
        relativeVelocityMax = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        accelerationDelta = new float[]{0F, 0F};
        minVelocity = new float[]{0F, 0F};
        maxVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        target = listView;
        // Velocity limits scale with the screen density.
        float density = Resources.getSystem().getDisplayMetrics().density;
        // With density 2, the maximum is (int)3150.5 / 1000 = 3.15 and the minimum below is
        // (int)630.5 / 1000 = 0.63.
        float maxValue = (int) (1575.0F * density + 0.5F) / 1000.0F;
        maxVelocity[0] = maxValue;
        maxVelocity[1] = maxValue;
        float minValue = (int) (density * 315.0F + 0.5F) / 1000.0F;
        minVelocity[0] = minValue;
        minVelocity[1] = minValue;
        edgeType = 1;
        float[] fArr2 = relativeVelocityMax;
        float f = 0;
        fArr2[0] = Float.MAX_VALUE;
        fArr2[1] = Float.MAX_VALUE;
        float[] fArr3 = relativeVelocityMin;
        // The edge zone on each axis is 20% of the touched view's size; relativeVelocityMax caps
        // it, and that cap is unlimited here.
        fArr3[0] = 0F + 0.2F;
        fArr3[1] = 0 + 0.2F;
        float[] fArr4 = accelerationDelta;
        // Base speed is 0.001 times the list's size; a list 1000 pixels tall gives 1.0.
        fArr4[0] = 0.001F;
        fArr4[1] = f + 0.001F;
        delay = tapTimeout;
        scrollState.rampUpDuration = 500;
        scrollState.rampDownDuration = 500;
        this.listView = listView;
    }

    public static float clamp(float value, float min, float max) {
        if (value > max)
            return max;
        if (value < min)
            return min;
        return value;
    }

    public final float computeAxisScroll(float coordinate, float srcSize, float dstSize, int axis) {
        float scale;
        float relativeEdge = relativeVelocityMin[axis];
        float maximumEdge = relativeVelocityMax[axis];
        // For a view 1000 tall, the zone is 200 at each end.
        float edgeSize = clamp(relativeEdge * srcSize, 0.0F, maximumEdge);
        float startFactor = computeEdgeFactor(coordinate, edgeSize);
        float endFactor = computeEdgeFactor(srcSize - coordinate, edgeSize);
        // A touch in the start zone makes this negative, which scrolls backward; a touch in the
        // end zone makes it positive. For y=50 with a zone of 200, the start factor is
        // 1-50/200=0.75, the end factor is 0, and the result is -0.75.
        float edgeFactor = endFactor - startFactor;
        if (edgeFactor < 0.0F) {
            // The accelerating curve makes speed grow faster near the edge; with the default
            // factor, -0.75 becomes -0.5625.
            scale = clamp(-interpolator.getInterpolation(-edgeFactor), -1.0F, 1.0F);
        } else {
            if (edgeFactor > 0.0F) {
                scale = clamp(interpolator.getInterpolation(edgeFactor), -1.0F, 1.0F);
            } else {
                scale = 0.0F;
            }
        }
        if (scale == 0.0F) {
            return 0.0F;
        }
        // Continuing the example with a list 1000 tall and density 2, 0.5625 times 1.0 is raised
        // to the minimum 0.63, so the result is -0.63.
        float targetVelocity = accelerationDelta[axis] * dstSize;
        float velocity = clamp(scale * targetVelocity, minVelocity[axis], maxVelocity[axis]);
        if (scale > 0.0F)
            return velocity;
        // The magnitude is clamped before the sign is restored, so the limits bound speed in both
        // directions.
        return -clamp(-scale * targetVelocity, minVelocity[axis], maxVelocity[axis]);
    }

    public final float computeEdgeFactor(float f, float f1) {
        float f2 = 0.0F;
        // A zone of size zero gives factor 0, which also avoids dividing by zero.
        if (f1 != f2) {
            int i = edgeType;
            if (i != 0 && i != 1) {
                if (i == 2 && f < f2)
                    return f / -f1;
            } else if (f < f1) {
                if (f >= f2)
                    return 1.0F - f / f1;
                // A negative distance means the finger has left the view past this edge.
                if (animating && i == 1)
                    return 1.0F;
            }
        }

        return f2;
    }

    /**
     * Always returns false.
     */
    public final boolean handleTouch(View view, MotionEvent motionevent) {
        if (!enabled)
            return false;
        int action = motionevent.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                updateScroll();
                return false;
            }
            if (action != MotionEvent.ACTION_MOVE)
                return false;
        } else {
            // A new gesture clears runnablePosted, so its first start waits for the delay.
            touchDown = true;
            runnablePosted = false;
        }
        float f = computeAxisScroll(motionevent.getX(), view.getWidth(), target.getWidth(), 0);
        float f1 = computeAxisScroll(motionevent.getY(), view.getHeight(), target.getHeight(), 1);
        ScrollState scrollinfo = scrollState;
        scrollinfo.xVelocity = f;
        scrollinfo.yVelocity = f1;
        // Only one animation runs at a time, and none starts when the list cannot move that way.
        if (animating || !canScrollFurther())
            return false;
        if (animationRunnable == null)
            animationRunnable = new ScrollAnimationRunnable(this);
        animating = true;
        animationStarted = true;
        // Runs at once if this gesture already waited once, or if no delay is set.
        if (runnablePosted || delay <= 0) {
            animationRunnable.run();
        } else {
            ScrollAnimationRunnable runnable = animationRunnable;
            View view1 = target;
            ViewCompat.postOnAnimationDelayed(view1, runnable, delay);
        }
        runnablePosted = true;
        return false;
    }

    public final void updateScroll() {
        // Once an animation has started, only animating is cleared, so a later touch can start it
        // again.
        if (animationStarted) {
            animating = false;
            return;
        }
        ScrollState scrollinfo = scrollState;
        long l = AnimationUtils.currentAnimationTimeMillis();
        int i = (int) (l - scrollinfo.startTime);
        int j = scrollinfo.rampDownDuration;
        // Keeps the elapsed ramp-down time within 0 to rampDownDuration.
        if (i > j) {
            i = j;
        } else if (i < 0) {
            i = 0;
        }

        scrollinfo.elapsed = i;
        scrollinfo.delta = scrollinfo.computeDelta(l);
        scrollinfo.lastUpdateTime = l;
    }

    public final boolean canScrollFurther() {
        ScrollState scrollinfo = scrollState;
        float f = scrollinfo.yVelocity;
        // This is the sign of the vertical velocity; a velocity of 0 gives 0/0 = NaN, which casts
        // to 0, and then the list counts as unable to scroll.
        int i = (int) (f / Math.abs(f));
        Math.abs(scrollinfo.xVelocity);
        boolean flag = false;
        boolean flag1 = false;
        if (i != 0) {
            ListView listview = listView;
            int j = listview.getCount();
            if (j != 0) {
                int k = listview.getChildCount();
                int l = listview.getFirstVisiblePosition();
                if (i > 0) {
                    // Downward scrolling is possible when rows remain after the visible ones or
                    // the last visible row extends past the bottom.
                    if (l + k < j || listview.getChildAt(k - 1).getBottom() > listview.getHeight())
                        flag1 = true;
                } else {
                    flag1 = false;
                    if (i < 0) {
                        boolean flag3;
                        if (l > 0) {
                            flag3 = true;
                        } else {
                            flag3 = false;
                            // At the first position, upward scrolling is possible only if the top
                            // row is partly above the view.
                            if (listview.getChildAt(0).getTop() < 0)
                                flag3 = true;
                        }
                        flag1 = flag3;
                    }
                }
            } else {
                flag1 = false;
            }

            if (flag1)
                flag = true;
        }
        return flag;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        handleTouch(view, motionevent);
        // Returns false so that the ListView still handles the event itself.
        return false;
    }
}
