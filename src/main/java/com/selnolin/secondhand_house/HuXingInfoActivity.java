/*
 * Shows one floor plan of a new-home listing, read from two serializable intent extras. The plan
 * fills labelled text rows, a looping image pager with a page counter and a row of coloured tag
 * chips. The whole listing supplies the building data for booking a viewing and the phone number
 * to call. onCreate binds the views and creates the wait dialog before init runs, because init
 * writes into those views. Three buttons share onClick: one signs the visitor into a helpdesk
 * chat, registering first if needed, one opens the appointment screen and one shows a call dialog.
 */
package com.selnolin.secondhand_house;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.VisitorInfo;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.selnolin.Application;
import com.selnolin.adapter.SmetaLoopAdapter2;
import com.selnolin.base.BaseActivity;
import com.selnolin.config.AppConfig;
import com.selnolin.demo.ImagePagerActivity3;
import com.selnolin.mobile.XinFangInfoM;
import com.selnolin.nohttp.WaitDialog;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.TelDialogUtil;
import com.selnolin.view.AlignedTextView;

import java.util.ArrayList;

public class HuXingInfoActivity extends BaseActivity {

    @BindView(R.id.rp_fragment_area_xf)
    RollPagerView viewpager;
    @BindView(R.id.ll_biaoqian)
    LinearLayout ll_biaoqian;
    @BindView(R.id.tv_jushit)
    AlignedTextView jushi;
    @BindView(R.id.tv_jushi)
    TextView tv_jushi;
    @BindView(R.id.tv_namehx)
    TextView tv_name;
    @BindView(R.id.tv_mianjit)
    AlignedTextView mianji;
    @BindView(R.id.tv_mianji)
    TextView tv_mianji;
    @BindView(R.id.tv_chaoxiangt)
    AlignedTextView chaoxiang;
    @BindView(R.id.tv_chaoxiang)
    TextView tv_chjaoxiang;
    @BindView(R.id.tv_zongjiat)
    AlignedTextView zongjia;
    @BindView(R.id.tv_zongjia)
    TextView tv_zongjia;
    @BindView(R.id.tv_huxingt)
    AlignedTextView huxing;
    @BindView(R.id.tv_huxing)
    TextView tv_huxing;
    @BindView(R.id.tvxf_banner)
    TextView tv_pagernum;
    @BindView(R.id.rll)
    RelativeLayout rll;

    /**
     * The plan shown on this screen comes from the "info" extra, and the whole listing comes from
     * "infos".
     */
    private XinFangInfoM.DataBean.LayoutBean info;
    private XinFangInfoM xinfanginfo;
    private SmetaLoopAdapter2 loopAdapter;
    /**
     * Image URLs of the plan in server order, shared by the pager adapter, the page counter and
     * the full-screen viewer.
     */
    ArrayList<String> smetaList = new ArrayList<String>();
    private WaitDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hu_xing_info);
        // Binding must come before init, which writes text into the bound fields.
        ButterKnife.bind(this);
        progressDialog = new WaitDialog(this);
        init();
    }

    private void init() {

        info = (XinFangInfoM.DataBean.LayoutBean) getIntent().getSerializableExtra("info");
        xinfanginfo = (XinFangInfoM) getIntent().getSerializableExtra("infos");

        // These are the captions for the five aligned rows, and the values go in the plain
        // TextViews beside them.
        jushi.setText("居室");
        mianji.setText("建筑面积");
        chaoxiang.setText("朝向");
        zongjia.setText("参考总价");
        huxing.setText("户型描述");

        // Builds the room summary from four counts, so counts 3, 2, 1 and 1 give "3室2厅1卫1厨". The
        // title line below repeats the first three counts after the plan name.
        tv_jushi.setText(info.getRoom_num() + "室" + info.getHall_num() + "厅" + info.getToilet_num() + "卫"
                + info.getKitchen_num() + "厨");
        tv_mianji.setText("约" + info.getLayout_area() + "㎡");
        tv_chjaoxiang.setText(info.getLayout_facing());
        init_title(info.getLayout_name());
        tv_name.setText(info.getLayout_name() + " " + info.getRoom_num() + "室" + info.getHall_num() + "厅"
                + info.getToilet_num() + "卫");
        tv_zongjia.setText(info.getLayout_price() + "万/套");
        tv_huxing.setText(info.getLayout_content());

        //图片
        ViewGroup.LayoutParams params2 = rll.getLayoutParams();
        // Sizes the image area to the full app width at a 430:320 ratio plus 10 pixels, using
        // integer division. A width of 1080 gives 1080*320/430 = 803, so the height is 813.
        params2.width = Application.wid;
        params2.height = params2.width * 320 / 430 + 10;
        rll.setLayoutParams(params2);

        for (int i = 0; i < info.getSmeta().size(); i++) {
            smetaList.add(info.getSmeta().get(i).getUrl());
        }
        // The adapter is kept so the URL list can be handed to it on the next line, and the
        // counter starts at the first image.
        viewpager.setAdapter(loopAdapter = new SmetaLoopAdapter2(baseContext, viewpager, 1));
        loopAdapter.setImg(smetaList);
        tv_pagernum.setText("1/" + smetaList.size());
        // Passing null removes the pager's own indicator, and the text counter takes its place.
        viewpager.setHintView(null);
        // The listener goes on the inner ViewPager so the counter updates on every page change.
        viewpager.getViewPager().setOnPageChangeListener(new MyOnPageChangeListener());
        viewpager.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Copies the URLs into an array for the full-screen viewer, which opens at the
                // tapped position.
                String[] aStrings = new String[smetaList.size()];
                for (int j = 0; j < smetaList.size(); j++) {
                    aStrings[j] = smetaList.get(j);
                }
                Intent intent = new Intent(HuXingInfoActivity.this, ImagePagerActivity3.class);
                intent.putExtra("image_urls", aStrings);
                intent.putExtra("image_index", position);
                startActivity(intent);
            }
        });

        //标签
        for (int i = 0; i < info.getLabel_list().size(); i++) {
            View bq = View.inflate(this, R.layout.item_biaoqian2, null);
            TextView tv_bq = (TextView) bq.findViewById(R.id.tv_bq);
            tv_bq.setText(info.getLabel_list().get(i).getLabel_name());
            // Chips cycle through five colour and background pairs. The first tag (i = 0) gets
            // b1/k1, the fifth (i = 4) gets b5/k5, and the sixth starts over with b1/k1. The
            // default branch is never reached because the remainder is always 0 to 4.
            switch ((i + 1) % 5) {
                case 0:
                    tv_bq.setTextColor(getResources().getColor(R.color.b5));
                    tv_bq.setBackgroundResource(R.drawable.k5);
                    break;
                case 1:
                    tv_bq.setTextColor(getResources().getColor(R.color.b1));
                    tv_bq.setBackgroundResource(R.drawable.k1);
                    break;
                case 2:
                    tv_bq.setTextColor(getResources().getColor(R.color.b2));
                    tv_bq.setBackgroundResource(R.drawable.k2);
                    break;
                case 3:
                    tv_bq.setTextColor(getResources().getColor(R.color.b3));
                    tv_bq.setBackgroundResource(R.drawable.k3);
                    break;
                case 4:
                    tv_bq.setTextColor(getResources().getColor(R.color.b4));
                    tv_bq.setBackgroundResource(R.drawable.k4);
                    break;
                default:
                    break;
            }
            ll_biaoqian.addView(bq);
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Skips the update when there are no images, which keeps the modulo below from
            // dividing by zero.
            if (smetaList.size() != 0) {
                // Wraps positions past the end of the list back into range, so with 3 images
                // position 4 shows "2/3".
                tv_pagernum.setText(((position) % smetaList.size()) + 1 + "/" + smetaList.size());
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    @OnClick({R.id.tv_kefu, R.id.tv_yuyue, R.id.tv_call})
    @Override
    public void onClick(View view) {
        // One handler serves all three buttons and dispatches on the view id.
        switch (view.getId()) {
            case R.id.tv_kefu:
                // A signed-in user chats under the stored phone number, and anyone else is
                // identified by the device IMEI.
                if (AppConfig.getInstance().getBoolean("isLogin", false)) {
                    username = AppConfig.getInstance().getString("user_tel", "123456789");
                } else {
                    username = CommonUtil.getIMEI(baseContext);
                }
                pwd = "111111";
                // If the chat client already has a session, the dialog is shown and chat opens at
                // once, skipping registration and login.
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    progressDialog.setMessage("正在联系客服,请稍后...");
                    progressDialog.show();
                    toChatActivity();
                    return;
                } else {
                    // Otherwise registration is tried first, and success leads to login on the UI
                    // thread.
                    ChatClient.getInstance().createAccount(username, pwd, new Callback() {
                        @Override
                        public void onSuccess() {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    login(username, pwd);
                                }
                            });
                        }

                        @Override
                        public void onError(final int errorCode, final String error) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    // Code 203 also goes on to login, the same as success. Codes
                                    // 2, 202 and 205 each show their own message, and any other
                                    // code shows a generic registration failure.
                                    if (errorCode == 2) {
                                        Toast.makeText(getApplicationContext(), "网络不可用", Toast.LENGTH_SHORT).show();
                                    } else if (errorCode == 203) {
                                        login(username, pwd);
                                    } else if (errorCode == 202) {
                                        Toast.makeText(getApplicationContext(), "无开放注册权限", Toast.LENGTH_SHORT).show();
                                    } else if (errorCode == 205) {
                                        Toast.makeText(getApplicationContext(), "用户名非法", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getApplicationContext(), "注册失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }
                    });
                }

                break;

            case R.id.tv_yuyue:
                // Passes the listing's id, logo, name, average price and address to the
                // appointment screen.
                Intent intent = new Intent(HuXingInfoActivity.this, YuYueKanFangActivity.class);
                intent.putExtra("id", xinfanginfo.getData().getId());
                intent.putExtra("img", xinfanginfo.getData().getBuilding_logo());
                intent.putExtra("name", xinfanginfo.getData().getBuilding_name());
                intent.putExtra("junjia", xinfanginfo.getData().getAverage_price());
                intent.putExtra("add", xinfanginfo.getData().getBuilding_address());
                startActivity(intent);

                break;

            case R.id.tv_call://打电话
                // Picks a number in this order: the listing's own phone, then the stored "tel"
                // setting. If both are empty, a toast says no service phone is available.
                if (!TextUtils.isEmpty(xinfanginfo.getData().getTel_number())) {
                    TelDialogUtil.showTelDialog(HuXingInfoActivity.this, xinfanginfo.getData().getTel_number());
                }else if (!TextUtils.isEmpty(AppConfig.getInstance().getString("tel", ""))){
                    TelDialogUtil.showTelDialog(HuXingInfoActivity.this,AppConfig.getInstance().getString("tel", ""));
                }else {
                    CommonUtil.showToask(HuXingInfoActivity.this,"暂时没有客服电话");
                }
                break;
        }
    }

    //登陆
    private void login(String name, String pwd) {

        // Either outcome dismisses the wait dialog, and only success goes on to the chat screen.
        ChatClient.getInstance().login(name, pwd, new Callback() {
            @Override
            public void onSuccess() {
                progressDialog.dismiss();
                toChatActivity();
            }

            @Override
            public void onError(int errorCode, String error) {
                progressDialog.dismiss();
                CommonUtil.showToask(baseContext, "登录失败");
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });

    }

    /**
     * 跳转到聊天页面
     */
    private void toChatActivity() {
        // Dismissed here as well because the already-signed-in path shows the dialog and comes
        // straight to this method.
        progressDialog.dismiss();
        // Sets the visitor details sent with the chat. A signed-in user gets the stored nickname,
        // with username as the phone, and anyone else gets a fixed unknown-name label.
        VisitorInfo info = ContentFactory.createVisitorInfo(null);
        if (AppConfig.getInstance().getBoolean("isLogin", false)) {
            info.name(AppConfig.getInstance().getString("user_nickname", "")).phone(username);
        } else {
            info.name("未知");
        }
        // Opens the chat screen for the service account "kefu2" with visitor nicknames shown.
        Intent intent = new IntentBuilder(this)
                .setServiceIMNumber("kefu2")
                .setVisitorInfo(info)
                .setShowUserNick(true)
                .build();
        startActivity(intent);
    }

    /**
     * Both fields are set in onClick before any registration or login call, then read later inside
     * the callbacks and toChatActivity.
     */
    private String username;
    private String pwd;

}
