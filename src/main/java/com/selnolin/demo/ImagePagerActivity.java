/*
 * Full-screen swipeable gallery. The launching intent gives a start index, a type and either a
 * list of ints or a list of SmetaBean objects, and each page is an ImageDetailFragment built from
 * one entry. A text indicator shows the current position out of the page count and is updated on
 * every page change. The current page is saved with the instance state and, on recreation,
 * restored over the intent's index.
 */
package com.selnolin.demo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.selnolin.mobile.SmetaBean;
import com.selnolin.secondhand_house.R;
import com.selnolin.utils.ActivityStack;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerActivity extends FragmentActivity {
	public static final String EXTRA_IMAGE_INDEX = "image_index";
	public static final String EXTRA_IMAGE_URLS = "image_urls";
	/**
	 * TYPE_URL says which list EXTRA_IMAGE_URLS holds: TYPE_URL_INT means an Integer ArrayList and
	 * TYPE_URL_STRING means a serialized SmetaBean list.
	 */
	public static final String TYPE_URL = "type_url";
	private static final String STATE_POSITION = "STATE_POSITION";
	public static final int TYPE_URL_INT = 1;
	public static final int TYPE_URL_STRING = 2;
	private HackyViewPager mPager;
	private TextView indicator;
	private ImagePagerAdapter mAdapter;
	private List<SmetaBean> urls;
	private ArrayList<Integer> urls_int=new ArrayList<Integer>();
	private int type;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_pager);
		ActivityStack.getScreenManager().pushActivity(this);
		int pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
		// A missing or unknown type loads neither list, so getCount returns 0 and the pager has no
		// pages.
		type= getIntent().getIntExtra(TYPE_URL,-1);
		if(type==TYPE_URL_INT){
			urls_int = getIntent().getIntegerArrayListExtra(EXTRA_IMAGE_URLS);
		}
		if(type==TYPE_URL_STRING) {
		 	urls = (List<SmetaBean>) getIntent().getSerializableExtra(EXTRA_IMAGE_URLS);
		}
		mAdapter = new ImagePagerAdapter(getSupportFragmentManager());
		mPager = (HackyViewPager) findViewById(R.id.hv_imagepager_img);
		mPager.setAdapter(mAdapter);
		indicator = (TextView) findViewById(R.id.tv_imagepager_indicator);
		// The indicator starts on the first page. For example, five images pass 1 and 5 to the
		// viewpager_indicator format.
		CharSequence text = getString(R.string.viewpager_indicator, 1, mPager.getAdapter().getCount());
		indicator.setText(text);
		// 更新下标
		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {}
			@Override
			public void onPageSelected(int arg0) {
				CharSequence text = getString(R.string.viewpager_indicator, arg0 + 1, mPager.getAdapter().getCount());
				indicator.setText(text);
			}
		});
		// A saved position takes precedence over the intent index, so a recreated activity stays
		// on the same page.
		if (savedInstanceState != null) {
			pagerPosition = savedInstanceState.getInt(STATE_POSITION);
		}
		mPager.setCurrentItem(pagerPosition);
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(STATE_POSITION, mPager.getCurrentItem());
	}

	private class ImagePagerAdapter extends FragmentStatePagerAdapter {
		public ImagePagerAdapter(FragmentManager fm) {
			super(fm);
		}
		@Override
		public int getCount() {
			// The count comes only from the list that matches type, and a null list counts as 0.
			int count=0;
			if(type==TYPE_URL_INT){
				count= urls_int == null ? 0 : urls_int.size();
			}
			if(type==TYPE_URL_STRING){
				count= urls == null ? 0 : urls.size();
			}
			return count;
		}
		@Override
		public Fragment getItem(int position) {
			ImageDetailFragment fragment = null;
			try {
				if(type==TYPE_URL_INT){
					// An int entry gets a fresh SmetaBean with the int passed as the image value.
					// A string entry passes its own bean with -1, so the fragment reads the bean's
					// URL.
					fragment=ImageDetailFragment.newInstance(new SmetaBean(), urls_int.get(position));
				}
				if(type==TYPE_URL_STRING){
					fragment=ImageDetailFragment.newInstance(urls.get(position), -1);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return fragment;
		}
	}
}
