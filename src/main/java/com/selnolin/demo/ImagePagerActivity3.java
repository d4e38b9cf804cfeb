/*
 * Opens a full-screen pager from the URL array in the Intent. It creates one ImageDetailFragment2
 * per URL on demand, starts at the requested index, and keeps a "current of total" label in step
 * with the selected page.
 */
package com.selnolin.demo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.selnolin.secondhand_house.R;

/**
 * Full-screen zoomable pager over the URLs of "image_urls", opened at "image_index".
 */
public class ImagePagerActivity3 extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        final String[] urls = getIntent().getStringArrayExtra("image_urls");
        final TextView indicator = (TextView) findViewById(R.id.tv_imagepager_indicator);
        HackyViewPager pager = (HackyViewPager) findViewById(R.id.hv_imagepager_img);
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // A missing array gives an empty pager rather than a crash.
                return urls == null ? 0 : urls.length;
            }

            @Override
            public Fragment getItem(int position) {
                return ImageDetailFragment2.newInstance(urls[position]);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based and the label is 1-based: page 0 of 5 passes 1 and 5 to
                // viewpager_indicator.
                indicator.setText(getString(R.string.viewpager_indicator, position + 1, urls.length));
            }
        });
        // A missing index defaults to the first page.
        int index = getIntent().getIntExtra("image_index", 0);
        pager.setCurrentItem(index);
        // onPageSelected fires only when the page changes, and with index 0 none does, so the
        // first label is set here.
        if (urls != null) indicator.setText(getString(R.string.viewpager_indicator, index + 1, urls.length));
    }
}
