/*
 * Drives AutoScroller on a 200-item ListView with synthetic touches and checks the vertical speed
 * it stores in scrollState.yVelocity. A finger in the bottom edge zone sets a positive speed that
 * grows toward the edge. The list scrolls while the main looper runs, and ACTION_UP stops the
 * animation. The middle of the view gives zero speed, the top of the list doesn't start an upward
 * animation, computeAxisScroll clamps to the limits, and a disabled scroller ignores touches.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AutoScrollerTest {
    private ListView list;
    private AutoScroller scroller;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // 200 rows are far more than fit on screen, so the list can scroll down from the top.
        String[] items = new String[200];
        for (int i = 0; i < items.length; i++)
            items[i] = "item " + i;
        list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        activity.setContentView(list);
        // Idling the main looper lets the list lay out, so it has a nonzero height before the edge
        // zones are measured against it.
        shadowOf(Looper.getMainLooper()).idle();
        scroller = new AutoScroller(list);
        // The scroller is enabled explicitly; the last test shows that touches are ignored while
        // this is false.
        scroller.enabled = true;
    }

    /** Sends a touch at height y and returns the vertical speed it set. */
    private float touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 10F, y, 0);
        // Each touch must go unconsumed: onTouch returns false, so the list's own touch handling
        // still runs.
        assertFalse(scroller.onTouch(list, event));
        event.recycle();
        return scroller.scrollState.yVelocity;
    }

    private void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void fingerNearTheBottomScrollsDownFasterNearerTheEdge() {
        int h = list.getHeight();
        // 85% of the height is inside the bottom zone but farther from the edge than h − 1, so it
        // must give the smaller positive speed.
        float far = touch(MotionEvent.ACTION_DOWN, h * 0.85F);
        float near = touch(MotionEvent.ACTION_MOVE, h - 1F);
        assertTrue(far > 0F && near > far);
        // A second of looper time runs the scrolling frames.
        idle(1000);
        assertTrue(list.getFirstVisiblePosition() > 0);
        touch(MotionEvent.ACTION_UP, h - 1F);
        // After UP the animation ends, and the first visible row then stays put through another
        // second.
        idle(1000);
        assertFalse(scroller.animating);
        int stopped = list.getFirstVisiblePosition();
        idle(1000);
        assertEquals(stopped, list.getFirstVisiblePosition());
    }

    @Test
    public void edgeZonesSpeedLimitsAndListEnds() {
        int h = list.getHeight();
        // Outside the edge zones the speed is 0, not the minimum speed.
        assertEquals(0F, touch(MotionEvent.ACTION_DOWN, h / 2F), 0F);
        // A touch in the middle zone starts no animation.
        assertFalse(scroller.animating);
        // At the top of the list a finger near the top edge asks to go up, but nothing starts.
        assertTrue(touch(MotionEvent.ACTION_MOVE, 1F) < 0F);
        assertFalse(scroller.animating);
        // Speeds are clamped between the minimum and maximum, whatever the size of the view.
        assertEquals(-scroller.maxVelocity[1], scroller.computeAxisScroll(0F, 100F, 100000F, 1), 0F);
        assertEquals(scroller.minVelocity[1], scroller.computeAxisScroll(99F, 100F, 1F, 1), 0F);
        // A disabled scroller ignores touches.
        scroller.enabled = false;
        // The speed from the previous touch must stay: a disabled scroller leaves scrollState as
        // it was.
        float before = scroller.scrollState.yVelocity;
        assertEquals(before, touch(MotionEvent.ACTION_MOVE, h - 1F), 0F);
    }
}
