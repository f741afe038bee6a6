/*
 * Checks that CustomVideoView takes its measured size from exact or at-most specs, while
 * unspecified specs leave it at zero.
 */
package com.renvolia.login;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomVideoViewTest {

    @Test
    public void measuresToTheOfferedSize() {
        CustomVideoView view = new CustomVideoView(RuntimeEnvironment.getApplication());
        // With AT_MOST 180 the view still takes the full 180, not a smaller height.
        view.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(180, MeasureSpec.AT_MOST));
        assertEquals(320, view.getMeasuredWidth());
        assertEquals(180, view.getMeasuredHeight());

        view.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(180, MeasureSpec.UNSPECIFIED));
        // With UNSPECIFIED specs the offered 320 and 180 are ignored and both sides measure zero.
        assertEquals(0, view.getMeasuredWidth());
        assertEquals(0, view.getMeasuredHeight());
    }
}
