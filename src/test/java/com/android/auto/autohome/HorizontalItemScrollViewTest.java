package com.android.auto.autohome;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pager sizes its items on the first measure and lays each out at its full measured height. */
@RunWith(RobolectricTestRunner.class)
public class HorizontalItemScrollViewTest {

    @Test
    public void firstMeasureSizesItemsAndLayoutKeepsTheirHeight() {
        Context c = RuntimeEnvironment.getApplication();
        HorizontalItemScrollView pager = new HorizontalItemScrollView(c);
        View item = null;
        for (int i = 0; i < 5; i++) {
            item = new View(c);
            item.setPadding(0, 10, 0, 0);
            pager.addView(item, new ViewGroup.LayoutParams(300, 100));
        }
        pager.measure(MeasureSpec.makeMeasureSpec(900, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
        pager.layout(0, 0, 900, 100);
        assertEquals(300, pager.getItemWidth());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(100, item.getHeight());
    }
}
