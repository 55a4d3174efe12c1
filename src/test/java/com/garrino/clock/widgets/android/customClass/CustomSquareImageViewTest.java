/*
 * Measures a CustomSquareImageView with exact specs of 300 by 120 and checks that both sides come
 * out as the shorter one, 120, so the view stays square inside the space it is given.
 */
package com.garrino.clock.widgets.android.customClass;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomSquareImageViewTest {

    @Test
    public void measuresToTheShorterSide() {
        CustomSquareImageView view = new CustomSquareImageView(RuntimeEnvironment.getApplication(), null);
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        assertEquals(120, view.getMeasuredWidth());
        assertEquals(120, view.getMeasuredHeight());
    }
}
