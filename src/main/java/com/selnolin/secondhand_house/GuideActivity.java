/*
 * Shows the launch screen, fetches guide pages from the server, then either pages through them or
 * goes straight to MainActivity. onCreate starts a 1.5-second delayed message and the guide
 * request together, and the handler acts only on whichever of the two arrives second. Guide pages
 * are kept only when the server's list flag differs from the one stored in AppConfig, so a list
 * already seen leads directly to the main screen. On the last page a three-second countdown leaves
 * by itself, and tapping the skip text leaves at any time.
 */
package com.selnolin.secondhand_house;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnolin.Application;
import com.selnolin.base.BaseActivity;
import com.selnolin.config.AppConfig;
import com.selnolin.mobile.VerifyCodeM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.iv_splish_first)
    ImageView iv_First;
    @BindView(R.id.vp_splish_lunbo)
    ViewPager vp_Lunbo;
    @BindView(R.id.ll_splish_indicator)
    LinearLayout ll_Indicator;
    @BindView(R.id.tv_splish_in)
    TextView tv_In;

    private CountDownTimer timer;
    /**
     * Set by the first of the two handler messages, so the second one does the routing.
     */
    private boolean isReady;
    private List<View> list = new ArrayList<>();
    /**
     * Filled only in doWork when the list flag changes; its size decides between showing the guide
     * and going to the main screen.
     */
    private List<VerifyCodeM.DataBean.InfoBean> arr = new ArrayList<VerifyCodeM.DataBean.InfoBean>();
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // If the request finishes after 800 ms, its message only sets isReady and the delayed
            // message at 1500 ms routes. If the request takes 3 s, the delayed message sets the
            // flag and the response routes.
            if (isReady) {
                if (arr.size() > 0)
                    init_title();
                else
                    toMain();
            } else
                isReady = true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);

        setToolbarVisibility(false);
        handler.sendEmptyMessageDelayed(0, 1500);
        getData();
    }

    @Override
    public void init_title() {
        super.init_title();
        tv_In.setVisibility(View.VISIBLE);

        for (int i = 0; i < arr.size(); i++) {
            ImageView iv = new ImageView(this) ;
            // One full-size image view per guide entry, loaded asynchronously from its logo
            // address.
            ImageLoader.getInstance().displayImage(arr.get(i).getLogo(), iv);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            list.add(iv);
        }

        vp_Lunbo.setAdapter(new ViewPagerAdapter(list));
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A running countdown is stopped on each page change, so swiping away from the
                // last page cancels the automatic exit.
                if (timer != null) {
                    timer.cancel();
                } else {
                    timer = new CountDownTimer(3000, 1000) {
                        @Override
                        public void onTick (long millis){
                            // Rounds up so the label counts 3, 2, 1: with 2999 ms remaining,
                            // ceil(2.999) = 3.
                            tv_In.setText("跳过" + (long) Math.ceil(millis * 1.0 / 1000) + "s");
                        }

                        @Override
                        public void onFinish () {
                            toMain();
                        }
                    };
                }

                // Only the last page starts the countdown; every other page shows the plain skip
                // text.
                if (position == list.size() - 1) {
                    timer.start();
                } else {
                    tv_In.setText("跳过");
                }
            }

            @Override
            public void onPageScrollStateChanged (int state){

            }
        };
        vp_Lunbo.addOnPageChangeListener(listener);
        // A single page is also the last one, and the pager reports no selection of its first page.
        if (list.size() == 1) listener.onPageSelected(0);
    }

    @Override
    public void getData() {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Index.GuidePage");
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<VerifyCodeM>(baseContext, true, VerifyCodeM.class) {
            @Override
            public void doWork(VerifyCodeM data, String msgcode) {
                String flag = AppConfig.getInstance().getString("list_flag", "");
                String flag_data = data.getData().getList_flag();
                if (!TextUtils.equals(flag_data, flag)) {
                    arr.addAll(data.getData().getList());
                    // The new flag is saved at once, so the same list is not shown on the next
                    // launch.
                    AppConfig.getInstance().putString("list_flag", flag_data);
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
                // Sent from onFinally as the second signal the handler waits for; with an empty
                // arr it leads to MainActivity.
                handler.sendEmptyMessage(1);
            }

        }, false);
    }

    @Override
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.tv_splish_in:
                toMain();
                break;
        }
    }

    private void toMain() {
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void finish() {
        // toMain and the skip path both end here, so a countdown still running cannot call toMain
        // again after leaving.
        if (timer != null) timer.cancel();
        super.finish();
    }

    private void initIndicator(int index) {
        ll_Indicator.removeAllViews();
        for (int i = 0; i < arr.size(); i++) {
            ImageView imgView = new ImageView(this);

            LinearLayout.LayoutParams params_linear = new LinearLayout.LayoutParams(20, 20);
            params_linear.setMargins(10, 10, 10, 10);
            imgView.setLayoutParams(params_linear);
            if (i == index)
                imgView.setBackgroundResource(R.drawable.ova_yellow);
            else
                imgView.setBackgroundResource(R.drawable.ova_white);
            ll_Indicator.addView(imgView);
        }
    }

    public class ViewPagerAdapter extends PagerAdapter {
        private List<View> list;// 这里假定对应的view已经准备好，从0~count顺序添加进去

        public ViewPagerAdapter(List<View> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // Returns 0 for a null list instead of failing.
            return list != null ? list.size() : 0;
        }

        @Override
        public Object instantiateItem(View view, int position) {
            ((ViewPager) view).addView(list.get(position), 0);
            return list.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(View view, int position, Object object) {
            ((ViewPager) view).removeView(list.get(position));
        }
    }

    @Override
    protected void onDestroy() {
        if(timer!=null)timer.cancel();
        super.onDestroy();
    }
}
