/*
 * Tests the mapping in WidgetUtils between View visibility and its numeric effect states, and its
 * code-to-name lookups. Codes 2, 3 and 4 round-trip through applyVisibility and back. Alpha 0
 * reads as state 4, and code 1 removes the view from its parent. An unknown visibility is refused
 * with a fixed message.
 */
package app.clock.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetUtilsTest {

    @Test
    public void visibilityCodesRoundTrip() {
        // The view gets a parent, so applying code 1 has something to remove it from.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = new View(RuntimeEnvironment.getApplication());
        parent.addView(view);

        WidgetUtils.applyVisibility(3, view);
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(3, WidgetUtils.getViewEffectState(view));
        WidgetUtils.applyVisibility(4, view);
        assertEquals(4, WidgetUtils.toEffectState(view.getVisibility()));
        WidgetUtils.applyVisibility(2, view);
        assertEquals(2, WidgetUtils.getViewEffectState(view));

        // A visible view drawn fully transparent counts as invisible.
        view.setAlpha(0f);
        // Alpha overrides the visible state: after code 2 the view is visible, yet it reads as 4
        // once it is fully transparent.
        assertEquals(4, WidgetUtils.getViewEffectState(view));

        WidgetUtils.applyVisibility(1, view);
        assertEquals(0, parent.getChildCount());
    }

    @Test
    public void unknownVisibilityIsRefused() {
        // 12345 is not one of View's visibility constants, so toEffectState throws instead of
        // picking a state.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> WidgetUtils.toEffectState(12345));
        assertEquals("Unknown visibility 12345", e.getMessage());
    }

    @Test
    public void nameLookups() {
        assertEquals("QUEUED", WidgetUtils.getWorkStateName(3));
        assertEquals("BASELINE", WidgetUtils.getSizeTypeName(8));
        assertEquals("INVALID_PAYLOAD", WidgetUtils.getResultCodeName(4));
        assertEquals("REMOVING", WidgetUtils.getChangeTypeName(3));
        assertEquals("INVISIBLE", WidgetUtils.getFragmentStateName(4));
        assertEquals("TRANSFORMED", WidgetUtils.getSourceName(2));
        // Code 0 has no work-state name, and the lookup gives the string "null" instead of
        // throwing.
        assertEquals("null", WidgetUtils.getWorkStateName(0));
    }
}
