/*
 * Robolectric test of the community detail screen. open() starts it with a community_id extra and
 * waits until the title text is filled, which marks that the data is shown. The test then checks
 * the count and fee lines, the sizes of the two lists, and the intents that the rental count and
 * the neighbours row start. It also checks the fee text of a community with no fee.
 */
package com.selnolin.secondhand_house;

import android.content.Intent;

import com.selnolin.TestApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.selnolin.secondhand_house.HouseDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommunityDetailActivityTest {

    @Before
    public void setUp() {
        TestApi.start();
    }

    static CommunityDetailActivity open(String id) throws Exception {
        final CommunityDetailActivity a = Robolectric.buildActivity(CommunityDetailActivity.class, new Intent().putExtra("community_id", id)).setup().get();
        // A non-empty title shows the load finished; the other fields are read only after it.
        TestApi.waitFor(() -> text(a, R.id.tv_communityDetail_title).length() > 0);
        return a;
    }

    @Test
    public void theCommunityShowsItsHousesRentalsAndNeighbours() throws Exception {
        CommunityDetailActivity a = open("1");
        assertEquals("王城花园", text(a, R.id.tv_communityDetail_title));
        assertEquals("在售二手房：5套", text(a, R.id.tv_communityDetail_num));
        assertEquals("在租房源：2套", text(a, R.id.tv_communityzufang_num));
        assertEquals("1.2元/平米/月", text(a, R.id.tv_communityDetail_fee));
        assertEquals("(2套）", text(a, R.id.tv_communityDetail_nearNum));
        assertEquals(3, a.lvCommunityDetailOther.getAdapter().getItemCount());
        assertEquals(2, a.lvCommunityDetailNear.getAdapter().getItemCount());

        a.findViewById(R.id.tv_communityzufang_num).performClick();
        Intent rentals = shadowOf(a).getNextStartedActivity();
        assertEquals(ZuFangTuiJianActivity.class.getName(), rentals.getComponent().getClassName());
        assertEquals("1", rentals.getStringExtra("xiaoQuId"));
        a.findViewById(R.id.ll_communityDetail_near).performClick();
        Intent near = shadowOf(a).getNextStartedActivity();
        // The neighbours row passes tag 7 and a title in its intent; the class it starts is not
        // checked.
        assertEquals(7, near.getIntExtra("tag", 0));
        assertEquals("附近小区", near.getStringExtra("title"));

        // Community 5 has no fee, so its fee line shows a fixed text instead of a price.
        assertEquals("暂无资料", text(open("5"), R.id.tv_communityDetail_fee));
    }
}
