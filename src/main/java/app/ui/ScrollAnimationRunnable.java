/*
 * Drives one AutoScroller frame by frame. Each run reads the scroller's flags and ScrollState,
 * scrolls the list and reposts itself on the target's animation timeline. The animating flag is
 * the only switch: once it is cleared, the loop stops at the next frame. animationStarted makes
 * the first run reset the speed ramp.
 */
package app.ui;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.core.view.ViewCompat;
import androidx.core.widget.ListViewCompat;

/**
 * The animation step of an AutoScroller: scrolls its list by the distance for the time since the
 * last step and posts itself again until the scroll ends or the list can go no further.
 */
public final class ScrollAnimationRunnable implements Runnable {
    private final AutoScroller scroller;

    public ScrollAnimationRunnable(AutoScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public void run() {
        AutoScroller s = scroller;
        // Once animating is cleared, here or at the end check below, nothing reposts and the loop
        // ends.
        if (!s.animating)
            return;
        ScrollState state = s.scrollState;
        if (s.animationStarted) {
            // Cleared first, so the ramp restarts only on the first frame after the scroller asks
            // for it.
            s.animationStarted = false;
            state.start();
        }
        // Stops when the ramp-down time has passed or the list is at its end; in both cases the
        // list is not scrolled this frame.
        if (state.isFinished() || !s.canScrollFurther()) {
            s.animating = false;
            return;
        }
        if (s.touchDown) {
            // Once scrolling starts, the list's own handling of the touch (a press on an item) is
            // cancelled.
            s.touchDown = false;
            long now = SystemClock.uptimeMillis();
            MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0F, 0F, 0);
            // The fresh CANCEL event goes to target, not listView, and is recycled right after
            // use.
            s.target.onTouchEvent(cancel);
            cancel.recycle();
        }
        state.computeScrollDelta();
        ListViewCompat.scrollListBy(s.listView, state.deltaY);
        // Posted for the next animation frame; the loop lasts until a run returns early.
        ViewCompat.postOnAnimation(s.target, this);
    }
}
