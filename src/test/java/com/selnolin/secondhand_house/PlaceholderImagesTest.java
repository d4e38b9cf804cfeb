/*
 * Inflates each listed layout in a bare Activity and checks that each listed ImageView already has
 * a drawable from the layout alone, since no screen code runs to set one.
 */
package com.selnolin.secondhand_house;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class PlaceholderImagesTest {

    /** The images that only the layouts give (the code never sets them): each layout, then its images. */
    @Test
    public void buttonsAndMarksThatTheCodeLeavesAloneShowAnImage() {
        // A plain Activity gives the context and theme for inflation; the screens' own classes are
        // never started.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // In each row, index 0 is the layout and every later entry is the id of an ImageView
        // inside it.
        int[][] layouts = {
                {R.layout.activity_house, R.id.iv_xifang_map, R.id.iv_nav_right, R.id.iv_hint},
                {R.layout.activity_xin_fang, R.id.iv_xifang_map},
                {R.layout.activity_di_tu_zhao_fang, R.id.iv_xifang_map},
                {R.layout.activity_image_pager2, R.id.img_3d},
                {R.layout.activity_community_detail, R.id.iv_communityDetail_zan},
                {R.layout.activity_house_detail, R.id.iv_houseDetail_share_white, R.id.iv_houseDetail_state},
                {R.layout.activity_zu_fang_info, R.id.iv_houseDetail_share_white, R.id.tv_houseDetail_around_guide},
                {R.layout.activity_xin_fang_info, R.id.tv_houseDetail_around_guide},
                {R.layout.activity_personinfo, R.id.img_psinfo_attest},
                {R.layout.activity_register, R.id.iv_register},
                {R.layout.activity_verified, R.id.iv_verified_add1, R.id.iv_verified_add2, R.id.iv_verified_add3},
                {R.layout.activity_house_sort, R.id.iv_hint},
                {R.layout.activity_information, R.id.iv_hint},
                {R.layout.activity_mysell_house, R.id.iv_hint},
                {R.layout.activity_pghistory, R.id.iv_hint},
                {R.layout.activity_search_community, R.id.iv_hint},
        };
        for (int[] l : layouts) {
            // Inflating with a null parent is enough here, as only the drawables are read.
            View root = LayoutInflater.from(a).inflate(l[0], null);
            // The id's resource entry name is the failure message, so a missing image names its
            // view; starting at 1 skips the layout id.
            for (int i = 1; i < l.length; i++)
                assertNotNull(a.getResources().getResourceEntryName(l[i]), ((ImageView) root.findViewById(l[i])).getDrawable());
        }
    }
}
