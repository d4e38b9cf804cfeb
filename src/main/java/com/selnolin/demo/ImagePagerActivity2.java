/*
 * Shows a swipeable gallery of every image in a serialized XinFangInfoM taken from the intent,
 * with its image categories listed in a horizontal strip. initview flattens the nested category
 * and image lists into parallel arrays indexed by pager page, and stores on each category the page
 * of its first image, so tapping a category jumps there. Each page change updates the counter, the
 * caption and the one highlighted category, and shows the panorama button on page 0 when panorama
 * status is "1". The current page is kept across recreation through the saved-state bundle.
 */
package com.selnolin.demo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnolin.mobile.XinFangInfoM;
import com.selnolin.secondhand_house.QuanBuPicActivity;
import com.selnolin.secondhand_house.QuanJingActivity;
import com.selnolin.secondhand_house.R;
import com.selnolin.view.HorizontalListView;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class ImagePagerActivity2 extends FragmentActivity {

    /**
     * Bundle key under which onSaveInstanceState stores the current page and onCreate reads it
     * back.
     */
    private static final String STATE_POSITION = "STATE_POSITION";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";

    private HackyViewPager mPager;
    private int pagerPosition;
    private TextView indicator, num;
    private ImageView img_3d;
    private HorizontalListView list_t;
    TuAdapter adapter;
    XinFangInfoM xinFangInfoM;
    /**
     * The arrays urls, names and position are parallel and indexed by pager page: image URL,
     * caption, and index of the owning category.
     */
    String[] urls;
    String[] names;
    Integer[] position;
    /**
     * While flattening, pos counts categories and nums counts images, so afterwards nums equals
     * the number of images placed.
     */
    int pos,nums;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_image_pager2);
        initview();
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // The counter is one-based: on page 0 of 12 pages the format string gets 1 and 12.
                CharSequence text = getString(R.string.viewpager_indicator, arg0 + 1, mPager.getAdapter().getCount());
                num.setText(text);
                indicator.setText(names[arg0]);
                // Clears every category's check flag before setting the one that owns this page,
                // so exactly one strip item is highlighted after notifyDataSetChanged.
                for (int i = 0; i < xinFangInfoM.getData().getSmeta().size(); i++) {
                    xinFangInfoM.getData().getSmeta().get(i).setCheck(0);
                }
                xinFangInfoM.getData().getSmeta().get(position[arg0]).setCheck(1);
                adapter.notifyDataSetChanged();
                if (xinFangInfoM.getData().getPanorama_status().equals("1")) {
                    if (arg0 == 0) {
                        img_3d.setVisibility(View.VISIBLE);
                    } else {
                        img_3d.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Runs after initview has already moved to the intent's start page, so a restored position
        // overrides it.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
            mPager.setCurrentItem(pagerPosition);
        }
    }

    private void initview() {

        xinFangInfoM = (XinFangInfoM) getIntent().getSerializableExtra("urls");
        indicator = (TextView) findViewById(R.id.tv_imagepager_indicator);
        img_3d = (ImageView) findViewById(R.id.img_3d);
        num = (TextView) findViewById(R.id.tv_imagepager_num);
        list_t = (HorizontalListView) findViewById(R.id.list_t);
        // msgcode carries the start page, msg the total number of images
        pagerPosition = Integer.parseInt(xinFangInfoM.getMsgcode());

        mPager = (HackyViewPager) findViewById(R.id.hv_imagepager_img);

        // The arrays must hold every nested image, so msg must be at least the total image count
        // or urls[nums] throws ArrayIndexOutOfBoundsException.
        urls = new String[Integer.parseInt(xinFangInfoM.getMsg())];
        position = new Integer[Integer.parseInt(xinFangInfoM.getMsg())];
        names = new String[Integer.parseInt(xinFangInfoM.getMsg())];
        for (int i = 0; i < xinFangInfoM.getData().getSmeta().size(); i++) {
            // Set before the inner loop, so each category records the page of its first image:
            // categories of 3 and 2 images get 0 and 3, and pages 0–2 map to category 0, pages 3–4
            // to category 1.
            xinFangInfoM.getData().getSmeta().get(i).setNum(nums);
            for (int j = 0; j < xinFangInfoM.getData().getSmeta().get(i).getSmeta().size(); j++) {
                urls[nums] = xinFangInfoM.getData().getSmeta().get(i).getSmeta().get(j).getUrl();
                // Caption is the category name plus a one-based index and the category size, e.g.
                // the name followed by "2/3" for its second of three images.
                names[nums] = xinFangInfoM.getData().getSmeta().get(i).getSmeta_name() + (j + 1) + "/" + xinFangInfoM.getData().getSmeta().get(i).getSmeta().size();
                position[nums] = pos;

                nums++;
            }
            pos++;
        }

        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);

        mPager.setAdapter(mAdapter);
        mPager.setCurrentItem(pagerPosition);

        CharSequence text = getString(R.string.viewpager_indicator, pagerPosition + 1, mPager.getAdapter().getCount());
        num.setText(text);
        // Highlights the starting page's category before the strip adapter exists, since
        // onPageSelected does not fire for the initial page.
        xinFangInfoM.getData().getSmeta().get(position[pagerPosition]).setCheck(1);
        indicator.setText(names[pagerPosition]);

        adapter = new TuAdapter(this, R.layout.item_tu, xinFangInfoM.getData().getSmeta());
        list_t.setAdapter(adapter);
        list_t.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position indexes the category list, and getNum gives the pager page of
                // that category's first image.
                mPager.setCurrentItem(xinFangInfoM.getData().getSmeta().get(position).getNum());
            }
        });
        img_3d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (xinFangInfoM.getData().getPanorama_status().equals("1")) {
                    Intent intent = new Intent(ImagePagerActivity2.this, QuanJingActivity.class);
                    intent.putExtra("url", xinFangInfoM.getData().getPanorama_url());
                    intent.putExtra("title", xinFangInfoM.getData().getBuilding_name());
                    startActivity(intent);
                }
            }
        });
        // Sets the initial visibility because onPageSelected only runs on later page changes.
        if (pagerPosition == 0 && xinFangInfoM.getData().getPanorama_status().equals("1")) {
            img_3d.setVisibility(View.VISIBLE);
        }
    }




    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }

    /**
     * Creates one ImageDetailFragment2 per URL on demand; the state adapter may destroy off-screen
     * fragments and save their state.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public String[] fileList;

        public ImagePagerAdapter(FragmentManager fm, String[] fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            // A null URL array yields zero pages.
            return fileList == null ? 0 : fileList.length;
        }

        @Override
        public Fragment getItem(int position) {
            String url = fileList[position];
            return ImageDetailFragment2.newInstance(url);
        }

    }

    public void back(View view) {

        finish();
    }

    /**
     * Opens the all-pictures screen, passing the same model under the "info" key.
     */
    public void tvright(View view) {
        Intent intent = new Intent(ImagePagerActivity2.this, QuanBuPicActivity.class);
        intent.putExtra("info", xinFangInfoM);
        startActivity(intent);
    }

    /**
     * Renders each category name in the strip, with highlighted or plain background chosen by its
     * check flag.
     */
    public class TuAdapter extends CommonAdapter<XinFangInfoM.DataBean.SmetaBean> {

        public TuAdapter(Context context, int layoutId, List<XinFangInfoM.DataBean.SmetaBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, XinFangInfoM.DataBean.SmetaBean xinFangInfoM) {
            TextView name = holder.getView(R.id.tv_tu);
            if (xinFangInfoM.getCheck() == 1) {
                name.setBackgroundColor(getResources().getColor(com.dalong.flowlayout.R.color.colorAccent));
            } else {
                name.setBackgroundColor(getResources().getColor(R.color.navigationBarColor));
            }
            name.setText(xinFangInfoM.getSmeta_name());
        }
    }
}
