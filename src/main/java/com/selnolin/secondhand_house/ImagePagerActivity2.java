/*
 * Shows a full-screen, swipeable gallery of a listing's images, grouped into named categories,
 * with a horizontal strip of category tabs below it. initview flattens the nested groups of the
 * serialized XinFangInfoM into parallel per-page arrays of URLs, captions and owning group
 * indexes, and stores on each group the page where it starts. The pager and the tab strip then
 * drive each other through these arrays. Selecting a page updates the counter and caption and
 * moves the single check mark to that page's group, while tapping a tab jumps to the group's first
 * page.
 */
package com.selnolin.secondhand_house;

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

import com.selnolin.demo.HackyViewPager;
import com.selnolin.demo.ImageDetailFragment2;
import com.selnolin.mobile.XinFangInfoM;
import com.selnolin.view.HorizontalListView;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

public class ImagePagerActivity2 extends FragmentActivity {

    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";

    private HackyViewPager mPager;
    /**
     * Starting page. It is read from the intent's data and replaced by the saved page after a
     * restore.
     */
    private int pagerPosition;
    private TextView indicator, num;
    ImageView img_3d;
    private static final String STATE_POSITION = "STATE_POSITION";
    HorizontalListView list_t;
    TuAdapter adapter;
    XinFangInfoM xinFangInfoM;

    /**
     * Running image count while flattening; each image takes slot nums before it is incremented.
     */
    int nums;
    /**
     * Index of the group being flattened, copied into position for each of its images.
     */
    int pos;

    /**
     * Parallel arrays indexed by page: caption, image URL and index of the group that owns the
     * image.
     */
    String[] names;
    String[] urls;
    Integer[] position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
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
                // Arguments are the 1-based page and the pager's page count, so page index 2 of 5
                // passes 3 and 5.
                CharSequence text = getString(R.string.viewpager_indicator, arg0 + 1, mPager.getAdapter().getCount());
                num.setText(text);
                indicator.setText(names[arg0]);

                // Every group's mark is cleared before one is set, so exactly one tab is
                // highlighted; notifyDataSetChanged repaints the strip through TuAdapter.convert.
                for (int i = 0; i < xinFangInfoM.getData().getSmeta().size(); i++) {
                    xinFangInfoM.getData().getSmeta().get(i).setCheck(0);
                }

                xinFangInfoM.getData().getSmeta().get(position[arg0]).setCheck(1);
                adapter.notifyDataSetChanged();

                // The 3D button is toggled only when the panorama status is "1"; otherwise its
                // visibility stays as initview left it.
                if (xinFangInfoM.getData().getPanorama_status().equals("1")) {
                    if (arg0 == 0) {
                        img_3d.setVisibility(View.VISIBLE);
                    } else {
                        img_3d.setVisibility(View.GONE);
                    }
                }

            }
        });
        // The listener is registered before this, so moving to the saved page here also updates
        // the labels and the tab mark.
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


        // msgcode is parsed as the index of the image to open first and msg as the total image
        // count; either one being non-numeric makes parseInt throw.
        pagerPosition = Integer.parseInt(xinFangInfoM.getMsgcode());

        mPager = (HackyViewPager) findViewById(R.id.hv_imagepager_img);
        // The loop below writes one slot per image across all groups, so msg must be at least that
        // total.
        urls = new String[Integer.parseInt(xinFangInfoM.getMsg())];
        position = new Integer[Integer.parseInt(xinFangInfoM.getMsg())];
        names = new String[Integer.parseInt(xinFangInfoM.getMsg())];

        // Example: group A with 3 images and group B with 2 gives captions A1/3, A2/3, A3/3, B1/2,
        // B2/2, positions 0,0,0,1,1, and start pages 0 for A and 3 for B.
        for (int i = 0; i < xinFangInfoM.getData().getSmeta().size(); i++) {
            xinFangInfoM.getData().getSmeta().get(i).setNum(nums);
            for (int j = 0; j < xinFangInfoM.getData().getSmeta().get(i).getSmeta().size(); j++) {
                urls[nums] = xinFangInfoM.getData().getSmeta().get(i).getSmeta().get(j).getUrl();
                names[nums] = xinFangInfoM.getData().getSmeta().get(i).getSmeta_name() + (j + 1) + "/" + xinFangInfoM.getData().getSmeta().get(i).getSmeta().size();
                position[nums] = pos;
                nums++;
            }
            pos++;
        }

        // Each page's fragment is built from its URL by ImageDetailFragment2 when the pager asks
        // for it.
        ImagePagerAdapters mAdapter = new ImagePagerAdapters(getSupportFragmentManager(), urls);
        mPager.setAdapter(mAdapter);
        mPager.setCurrentItem(pagerPosition);

        // These labels are set by hand because the page listener is not registered until initview
        // returns.
        CharSequence text = getString(R.string.viewpager_indicator, pagerPosition + 1, mPager.getAdapter().getCount());
        num.setText(text);
        // The first group is marked before TuAdapter is built, so the first draw of the strip
        // already shows it.
        xinFangInfoM.getData().getSmeta().get(position[pagerPosition]).setCheck(1);
        indicator.setText(names[pagerPosition]);


        adapter = new TuAdapter(this, R.layout.item_tu, xinFangInfoM.getData().getSmeta());
        list_t.setAdapter(adapter);
        list_t.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tab's position is its index in the group list, and that group's num is the
                // page where its images begin.
                mPager.setCurrentItem(xinFangInfoM.getData().getSmeta().get(position).getNum());
            }
        });
        img_3d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the panorama viewer with the panorama URL and the building name as title;
                // the tap does nothing unless the status is "1".
                if (xinFangInfoM.getData().getPanorama_status().equals("1")) {
                    Intent intent = new Intent(ImagePagerActivity2.this, QuanJingActivity.class);
                    intent.putExtra("url", xinFangInfoM.getData().getPanorama_url());
                    intent.putExtra("title", xinFangInfoM.getData().getBuilding_name());
                    startActivity(intent);
                }
            }
        });

        // Covers the starting page, since onPageSelected only handles later page changes.
        if (pagerPosition == 0 && xinFangInfoM.getData().getPanorama_status().equals("1")) {
            img_3d.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreate can return to the same page.
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }


    public void back(View view) {
        finish();
    }

    public void tvright(View view) {
        // Opens the screen with all pictures, passing the whole listing object under "info".
        Intent intent = new Intent(this, QuanBuPicActivity.class);
        intent.putExtra("info", xinFangInfoM);
        startActivity(intent);
    }

    /**
     * Serves one page per entry of fileList; a null array gives zero pages.
     */
    private class ImagePagerAdapters extends FragmentStatePagerAdapter {

        public String[] fileList;

        public ImagePagerAdapters(FragmentManager fm, String[] fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            return fileList == null ? 0 : fileList.length;
        }

        @Override
        public Fragment getItem(int position) {
            String url = fileList[position];
            return ImageDetailFragment2.newInstance(url);
        }

    }

    public class TuAdapter extends CommonAdapter<XinFangInfoM.DataBean.SmetaBean> {

        public TuAdapter(Context context, int layoutId, List<XinFangInfoM.DataBean.SmetaBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, XinFangInfoM.DataBean.SmetaBean s) {
            TextView name = holder.getView(R.id.tv_tu);
            // The group whose check is 1 gets the accent color, and all others get the navigation
            // bar color.
            if (s.getCheck() == 1) {
                name.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            } else {
                name.setBackgroundColor(getResources().getColor(R.color.navigationBarColor));
            }
            name.setText(s.getSmeta_name());
        }
    }

}
