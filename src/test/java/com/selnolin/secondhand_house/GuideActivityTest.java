/*
 * Tests GuideActivity's two start paths, chosen by the saved list_flag. Without the flag, the
 * guide pager shows three pages, the first page's image loads, list_flag becomes "1", and the
 * enter button opens MainActivity. With list_flag already "1", the activity finishes on its own,
 * the enter button stays gone, and MainActivity is started.
 */
package com.selnolin.secondhand_house;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.selnolin.TestApi;
import com.selnolin.config.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Before
    public void setUp() {
        TestApi.start();
    }

    @Test
    public void newGuidePagesAreShownThenSkipLeadsToMain() throws Exception {
        final GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The enter button becomes visible only once the guide pages are set up.
        TestApi.waitFor(() -> guide.tv_In.getVisibility() == View.VISIBLE);
        assertEquals(3, guide.vp_Lunbo.getAdapter().getCount());
        // The pager's first child is the first page's image view.
        final ImageView page = (ImageView) guide.vp_Lunbo.getChildAt(0);
        TestApi.waitFor(() -> page.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) page.getDrawable()).getBitmap().getPixel(0, 0) == 0xFF3A7BD5); // img/guide.png
        // Showing the guide saves the flag, so the next start takes the path of the second test.
        assertEquals("1", AppConfig.getInstance().getString("list_flag", ""));

        guide.findViewById(R.id.tv_splish_in).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void seenGuidePagesGoStraightToMain() throws Exception {
        AppConfig.getInstance().putString("list_flag", "1");
        final GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Waits for the activity to finish by itself, without any click.
        TestApi.waitFor(guide::isFinishing);
        assertEquals(View.GONE, guide.tv_In.getVisibility());
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }
}
