/*
 * Robolectric test that starts the guide screen with a "position" extra of 2 and reads, through
 * the activity's rpGuide pager, the text of the page it opened on.
 */
package com.selnolin.secondhand_house;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RollPagerViewActivityTest {

    @Test
    public void theGuideOpensAtThePositionItWasGiven() {
        RollPagerViewActivity guide = Robolectric.buildActivity(RollPagerViewActivity.class,
                new Intent().putExtra("position", 2)).setup().get();
        ViewPager pager = guide.rpGuide.getViewPager();
        String shown = null;
        // The page on screen is the child whose left edge equals the pager's horizontal scroll, so
        // only that child's text is kept; if no child lines up, shown stays null and the assertion
        // fails.
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) shown = ((TextView) pager.getChildAt(i)).getText().toString();
        assertEquals("租房指南", shown);
    }
}
