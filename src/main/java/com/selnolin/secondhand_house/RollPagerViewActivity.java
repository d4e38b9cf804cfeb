/*
 * Shows four colored text pages in a looping RollPagerView and moves to the page the caller chose.
 * The adapter builds each page as a fresh TextView from the same index into GUIDES and COLOURS.
 * onCreate then shifts the pager by the "position" extra.
 */
package com.selnolin.secondhand_house;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.selnolin.base.BaseActivity;

/**
 * The home page's four guides (buying, selling, renting, loans) as fixed pages, opened at the
 * extra "position" (0 to 3).
 */
public class RollPagerViewActivity extends BaseActivity {

    /**
     * Indexed in step with COLOURS and counted by getRealCount, so both arrays must keep the same
     * length and order.
     */
    static final String[] GUIDES = {"买房指南", "卖房指南", "租房指南", "贷款指南"};
    static final int[] COLOURS = {R.color.b1, R.color.b2, R.color.b3, R.color.b4};
    RollPagerView rpGuide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roll_pager_view);
        init_title("指南");
        rpGuide = (RollPagerView) findViewById(R.id.rp_guide);
        rpGuide.setAdapter(new LoopPagerAdapter(rpGuide) {
            @Override
            public View getView(ViewGroup container, int position) {
                TextView page = new TextView(baseContext);
                page.setGravity(Gravity.CENTER);
                page.setTextSize(24);
                page.setTextColor(getResources().getColor(R.color.white));
                page.setBackgroundResource(COLOURS[position]);
                page.setText(GUIDES[position]);
                return page;
            }

            @Override
            public int getRealCount() {
                return GUIDES.length;
            }
        });
        // Moves forward "position" pages from wherever the adapter put the pager, without
        // animation. A missing extra adds 0 and leaves the pager where it started.
        rpGuide.getViewPager().setCurrentItem(rpGuide.getViewPager().getCurrentItem() + getIntent().getIntExtra("position", 0), false);
    }
}
