/*
 * Shows the detail page of one new-build property whose id arrives in the launching Intent. On
 * create, the view fields are bound, the banner area is sized, and a signed POST request is sent.
 * Its response model is stored in xinFangInfoM and then rendered by showdata and showLunBo into
 * the photo banner, text fields, tag chips, floor-plan rows, album grid and recommended buildings.
 * Most click actions read that same model and stay inert until it has arrived. Other actions
 * toggle the favourite state through a second signed request, open the help-desk chat after
 * creating or logging in an account, and share the page link through a bottom dialog. Scrolling
 * fades the title bar in.
 */
package com.selnolin.secondhand_house;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.dialog.widget.base.BaseDialog;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.VisitorInfo;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnolin.Application;
import com.selnolin.adapter.SmetaLoopAdapter2;
import com.selnolin.base.BaseActivity;
import com.selnolin.config.AppConfig;
import com.selnolin.mobile.CommonM;
import com.selnolin.mobile.XinFangInfoM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.nohttp.WaitDialog;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.share.Params;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.MD5Utils;
import com.selnolin.utils.TelDialogUtil;
import com.selnolin.view.CustomGridView;
import com.selnolin.view.TranslucentScrollView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.yolanda.nohttp.NoHttp;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;

public class XinFangInfoActivity extends BaseActivity implements TranslucentScrollView.OnScrollChangedListener {

    /**
     * Its scroll callbacks drive onScrollChanged, which fades the title bar.
     */
    @BindView(R.id.sc_ll)
    TranslucentScrollView sc_ll;
    //轮播
    @BindView(R.id.rp_fragment_area_xf)
    RollPagerView viewpager;
    @BindView(R.id.tvxf_banner)
    TextView tv_pagernum;
    /**
     * Created in showLunBo each time the banner is filled.
     */
    private SmetaLoopAdapter2 loopAdapter;
    /**
     * Flat list of every photo URL across all albums, in album order. It is filled by showLunBo
     * and read by the page counter and the banner click handler.
     */
    ArrayList<String> smetaList = new ArrayList<String>();
    @BindView(R.id.tv_houseDetail_around_map)
    ImageView img_map;
    @BindView(R.id.tv_xf_name)
    TextView tv_name;
    @BindView(R.id.tv_xf_junjia)
    TextView tv_junjia;
    @BindView(R.id.tv_xf_zhuangtai)
    TextView tv_zhuangtai;
    @BindView(R.id.ll_biaoqian)
    LinearLayout ll_biaoqian;
    @BindView(R.id.tv_xfdizhi)
    TextView tv_dizhi;
    @BindView(R.id.tv_xftime)
    TextView tv_kaipantime;
    @BindView(R.id.tv_xf_dianhua)
    TextView tv_phone;
    @BindView(R.id.tv_dongtai)
    TextView tv_dongtainum;
    @BindView(R.id.tv_dongtai_title)
    TextView tv_dongtaititle;
    @BindView(R.id.tv_dongtai_content)
    TextView tv_dongtaicontent;
    @BindView(R.id.ll_dongtai)
    LinearLayout ll_dongtai;
    @BindView(R.id.ll_huxingt)
    LinearLayout ll_huxingt;
    @BindView(R.id.tv_huxing_num)
    TextView tv_huxingnum;
    @BindView(R.id.ll_huxing_list)
    LinearLayout ll_huxing;
    @BindView(R.id.gv_xiangce)
    CustomGridView gv_xiangce;
    @BindView(R.id.tv_kfs)
    TextView tv_kfs;
    @BindView(R.id.tv_zuixinkaipan)
    TextView tv_zuixinkaipan;
    @BindView(R.id.tv_jiaofangtime)
    TextView tv_jiaofangtime;
    @BindView(R.id.tv_chanquan)
    TextView tv_chanquan;
    @BindView(R.id.ll_tuijianloupan)
    LinearLayout ll_loupan;
    /**
     * Null until the first detail response arrives. Click cases that read it check for null first,
     * so taps made before loading do nothing.
     */
    XinFangInfoM xinFangInfoM;

    @BindView(R.id.toppp)
    View topview;
    @BindView(R.id.ll_xinfang_title)
    View view_title;
    //获取收藏
    CommonM shoucang;
    @BindView(R.id.ll_you)
    LinearLayout ll_you;
    @BindView(R.id.rll)
    RelativeLayout rll;
    /**
     * Replaced by a new dialog on every showShareDialog call. The share listener and the QQ button
     * dismiss whichever dialog is current.
     */
    private BaseDialog shareDialog;
    /**
     * Assigned in the dialog's onCreateView and given listeners in its setUiBeforShow.
     */
    private LinearLayout btn_WX, btn_QQ, btn_CIRCLE;
    private Button btn_cancle;
    private View view_share;
    private WaitDialog progressDialog;
    /**
     * Chat credentials, set in the customer-service click and read later by the account and login
     * callbacks.
     */
    private String username;
    private String pwd;

    /**
     * Created on the first share and reused for later shares.
     */
    private UMImage umImage;
    /**
     * Reports each share result with a toast. Only a successful share also closes the share
     * dialog; errors and cancels leave it open.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            CommonUtil.showToask(baseContext, platform + " 分享成功");
            shareDialog.dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            CommonUtil.showToask(baseContext, platform + " 分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            CommonUtil.showToask(baseContext, platform + " 分享取消了");
        }
    };

    /**
     * ButterKnife.bind must run before init_title, because init_title reads bound views such as
     * sc_ll, topview and rll.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xin_fang_info);

        ButterKnife.bind(this);

        init_title();
    }

    @Override
    public void init_title() {
        super.init_title();
        hideToolBat();

        initSystemBar();

        // Created here so the chat flow in onClick and its callbacks can always use it.
        progressDialog = new WaitDialog(this);
        sc_ll.setOnScrollChangedListener(this);
        // Start invisible. onScrollChanged raises the alpha as the page scrolls.
        topview.setAlpha(0);
        view_title.setAlpha(0);

        // Banner height keeps a 430:320 ratio plus 10 px. With a width of 1080, that is
        // 1080*320/430 = 803 in integer math, plus 10 = 813.
        ViewGroup.LayoutParams params2 = rll.getLayoutParams();
        params2.width = Application.wid;
        params2.height = params2.width * 320 / 430 + 10;
        rll.setLayoutParams(params2);

        // Loads the property detail, passing true so the request runs with its dialog flag on.
        getdata(true);
    }

    //获取网络数据
    private void getdata(boolean isDialog) {
        // mRequest is shared with getshoucang, so each call replaces the previous request object.
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Building.BuildingInfo");
        mRequest.add("id", getIntent().getStringExtra("id"));
        // Sends an empty uid when no user is stored, so the request still goes out for visitors.
        mRequest.add("uid", AppConfig.getInstance().getString("uid", ""));
        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", Params.app_timestamp + "");
        // The signature is the MD5 of nonce, timestamp and token joined in that order. The server
        // can check it against the nonce and timestamp sent alongside.
        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token));

        // Both requests in this class use what = 1. The response is parsed into XinFangInfoM
        // before doWork receives it.
        CallServer.getRequestInstance().add(this, 1, mRequest, new CustomHttpListener2(this, true, XinFangInfoM.class) {
            @Override
            public void doWork(Object code_m, boolean isNext) {
                try {
                    xinFangInfoM = (XinFangInfoM) code_m;

                    // A collect_status of "1" shows the filled heart; any other value shows the
                    // empty one.
                    if (xinFangInfoM.getData().getCollect_status().equals("1")) {
                        ll_you.setBackgroundResource(R.mipmap.icon_love01);
                    } else {
                        ll_you.setBackgroundResource(R.mipmap.icon_love);
                    }

                    // Any exception thrown here or inside showdata is only printed. Rendering
                    // stops at that point, and the sections not yet filled stay as laid out.
                    showdata();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false, isDialog);
    }

    //数据展示
    private void showdata() {

        // Runs first, so the banner is set up even if a later section throws.
        showLunBo();
        XinFangInfoM.DataBean info = xinFangInfoM.getData();
        tv_name.setText(info.getBuilding_name());
        tv_junjia.setText("均价" + info.getAverage_price() + "元/平");
        tv_dizhi.setText("项目地址：" + info.getArea_name() + "-" + info.getBuilding_address());
        tv_kaipantime.setText("开盘时间：" + info.getOpen_date());
        tv_phone.setText(info.getTel_number());
        tv_dongtainum.setText("楼盘动态(" + info.getNews_list_num() + ")");
        // Only the first news item is shown. With no news at all, the whole news block is hidden.
        if (info.getNews_list() == null || info.getNews_list().size() == 0) {
            ll_dongtai.setVisibility(View.GONE);
        } else {
            tv_dongtaititle.setText(info.getNews_list().get(0).getTitle());
            tv_dongtaicontent.setText(info.getNews_list().get(0).getContent());
        }
        tv_kfs.setText("开发商：" + info.getDevelop_company());
        tv_zuixinkaipan.setText("最新开盘：" + info.getOpen_date());
        tv_jiaofangtime.setText("交房时间：" + info.getHand_date());
        tv_chanquan.setText("产权年限：" + info.getProperty_right() + "年");

        // static map image width is capped at 1024
        int iwidth;
        int width = CommonUtil.getScreenWidth(baseContext);
        // For example, a 1440 px screen requests width 1024, while a 720 px screen requests 720.
        if (CommonUtil.getScreenWidth(baseContext) > 1024) {
            iwidth = 1024;
        } else {
            iwidth = width;
        }
        String ss = HttpIP.staticimage + "&center=" + info.getLng() + "," + info.getLat() + "&width=" + String.valueOf(iwidth)
                + "&height=" + String.valueOf(CommonUtil.dip2px(baseContext, 150)) + "&markers=" + info.getLng() + "," + info.getLat();
        // The same default image is used both while loading and on failure.
        Glide.with(baseContext)
                .load(ss)
                .placeholder(R.mipmap.icon_morenmap)
                .error(R.mipmap.icon_morenmap)
                .centerCrop()
                .into(img_map);

        // Any status other than "1", "2" or "3" leaves the status text as it was in the layout.
        switch (info.getSale_status()) {
            case "1":
                tv_zhuangtai.setText("在售");
                break;
            case "2":
                tv_zhuangtai.setText("待售");
                break;
            case "3":
                tv_zhuangtai.setText("售罄");
                break;
        }

        // The loop below also checks for null, so the hidden empty block simply gets no chips.
        if (info.getLabel_list() == null || info.getLabel_list().size() == 0) {
            ll_biaoqian.setVisibility(View.GONE);
        }

        for (int i = 0; info.getLabel_list() != null && i < info.getLabel_list().size(); i++) {
            View bq = View.inflate(this, R.layout.item_biaoqian2, null);
            TextView tv_bq = (TextView) bq.findViewById(R.id.tv_bq);
            tv_bq.setText(info.getLabel_list().get(i).getLabel_name());
            ll_biaoqian.addView(bq);
            // Colors cycle in steps of five. i = 0 gives 1 (b1/k1), i = 4 gives 0 (b5/k5), and i =
            // 5 starts again at b1.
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
            }
        }

        //户型
        if (info.getLayout() != null && info.getLayout().size() != 0) {
            for (int i = 0; i < info.getLayout().size(); i++) {
                // A final copy of the loop index, so the click listener opens the floor plan for
                // this row.
                final int position = i;
                View layou = View.inflate(this, R.layout.item_infohuxing, null);
                TextView huxing = (TextView) layou.findViewById(R.id.tv_item_huxing);
                huxing.setText(info.getLayout().get(i).getLayout_name() + "-");
                TextView zhuangtai = (TextView) layou.findViewById(R.id.tv_item_zhuangtai);
                // Each row shows the building's overall sale status, not a value per floor plan.
                switch (info.getSale_status()) {
                    case "1":
                        zhuangtai.setText("在售");
                        break;
                    case "2":
                        zhuangtai.setText("待售");
                        break;
                    case "3":
                        zhuangtai.setText("售罄");
                        break;
                }
                TextView type = (TextView) layou.findViewById(R.id.tv_item_type);
                type.setText(info.getLayout().get(i).getRoom_num()
                        + "室" + info.getLayout().get(i).getHall_num()
                        + "厅 建面:" + info.getLayout().get(i).getLayout_area() + "平");
                ImageView img = (ImageView) layou.findViewById(R.id.img_huxing);
                Glide.with(this).load(info.getLayout().get(i).getLayout_logo()).into(img);

                LinearLayout biaoqian = (LinearLayout) layou.findViewById(R.id.ll_item_biaoqian);
                // At most three tag chips per floor plan.
                final int num = info.getLayout().get(i).getLabel_list().size() >= 3 ? 3 : info.getLayout().get(i).getLabel_list().size();
                for (int j = 0; j < num; j++) {
                    View bq = LinearLayout.inflate(this, R.layout.item_biaoqian2, null);
                    TextView tv_bq = (TextView) bq.findViewById(R.id.tv_bq);
                    tv_bq.setText(info.getLayout().get(i).getLabel_list().get(j).getLabel_name());
                    biaoqian.addView(bq);
                    // Chips are colored in a cycle of three: j = 0 gets b1, j = 1 gets b2, j = 2
                    // gets b3. Unlike the building tags, only the background color is set.
                    switch ((j + 1) % 3) {
                        case 0:
                            tv_bq.setBackgroundColor(getResources().getColor(R.color.b3));
                            break;
                        case 1:
                            tv_bq.setBackgroundColor(getResources().getColor(R.color.b1));
                            break;
                        case 2:
                            tv_bq.setBackgroundColor(getResources().getColor(R.color.b2));
                            break;
                    }
                }
                ll_huxing.addView(layou);

                // Opens the floor-plan detail with both this floor plan and the whole model as
                // extras.
                layou.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(XinFangInfoActivity.this, HuXingInfoActivity.class);
                        intent.putExtra("info", xinFangInfoM.getData().getLayout().get(position));
                        intent.putExtra("infos", xinFangInfoM);
                        startActivity(intent);
                    }
                });
            }
        } else {
            ll_huxingt.setVisibility(View.GONE);
        }

        //相册
        gv_xiangce.setAdapter(new CommonAdapter<XinFangInfoM.DataBean.SmetaBean>(this, R.layout.item_infoxiangce, info.getSmeta()) {
            @Override
            public void convert(ViewHolder holder, XinFangInfoM.DataBean.SmetaBean o) {
                ImageView img = holder.getView(R.id.img_xiangce);
                RelativeLayout rl = holder.getView(R.id.rl);
                ViewGroup.LayoutParams params = rl.getLayoutParams();
                // Three cells fit across the width from Application.wid. With wid 1080: (1080 -
                // 80) / 3 - 10 = 323 wide, and 323 * 168 / 222 = 244 high.
                params.width = (Application.wid - 80) / 3 - 10;
                params.height = params.width * 168 / 222;
                rl.setLayoutParams(params);
                // Empty albums get no cover image but still show a count of 0.
                if (o.getSmeta().size() != 0) {
                    ImageLoader.getInstance().displayImage(o.getSmeta().get(0).getUrl(), img);
                }
                holder.setText(R.id.tv_tuname, o.getSmeta_name());
                holder.setText(R.id.tv_xiangcenum, "共" + o.getSmeta().size() + "张");
            }
        });

        //楼盘
        for (int i = 0; i < info.getBuilding().size(); i++) {
            final int pos = i;
            View layou = View.inflate(this, R.layout.item_info_loupan, null);
            TextView jiage = (TextView) layou.findViewById(R.id.tv_loupanjiage);
            TextView name = (TextView) layou.findViewById(R.id.tv_loupanname);
            ImageView img = (ImageView) layou.findViewById(R.id.img_loupan);
            jiage.setText("均价" + info.getBuilding().get(i).getAverage_price() + "元/平");
            name.setText(info.getBuilding().get(i).getArea_name() + "-" + info.getBuilding().get(i).getBuilding_name());
            // The logo is only requested when the URL is non-empty; otherwise the layout's image
            // stays.
            if (!TextUtils.isEmpty(info.getBuilding().get(i).getBuilding_logo())) {
                ImageLoader.getInstance().displayImage(info.getBuilding().get(i).getBuilding_logo(), img);
            }
            ll_loupan.addView(layou);
            layou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(XinFangInfoActivity.this, XinFangInfoActivity.class);
                    intent.putExtra("id", xinFangInfoM.getData().getBuilding().get(pos).getId());
                    startActivity(intent);
                }
            });
        }



        // Any album tap opens the full picture screen with the whole model. The tapped position is
        // not passed.
        gv_xiangce.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(XinFangInfoActivity.this, QuanBuPicActivity.class);
                intent.putExtra("info", xinFangInfoM);
                startActivity(intent);
            }
        });

    }


    /**
     * These ids are wired by the ViewBinder. Every case below handles one id or a group of them.
     */
    @OnClick({R.id.img_call, R.id.tv_dongtai_more, R.id.ll_huxing, R.id.ll_xiangce,
            R.id.ll_loupaninfo, R.id.tv_weizhihzoubian, R.id.tv_houseDetail_around_guide,
            R.id.img_infoback, R.id.view_shoucang, R.id.view_share, R.id.tv_kefu,
            R.id.tv_yuyue, R.id.tv_call, R.id.tv_xftime, R.id.tv_xfdizhi,R.id.tv_houseDetail_around_map})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // All four location entries open the surroundings screen with the building's
            // coordinates and address.
            case R.id.tv_houseDetail_around_map:
            case R.id.tv_houseDetail_around_guide:
            case R.id.tv_xfdizhi:
            case R.id.tv_weizhihzoubian:
                if (xinFangInfoM == null) break;
                Intent intent = new Intent(this, AroundActivity.class);
                intent.putExtra("sLat", xinFangInfoM.getData().getLat());
                intent.putExtra("sLng", xinFangInfoM.getData().getLng());
                intent.putExtra("addr", xinFangInfoM.getData().getBuilding_address());
                startActivity(intent);
                break;
            case R.id.tv_xftime:
                if (xinFangInfoM == null) break;
                Intent intent1 = new Intent(this, KaiPanInfoActivity.class);
                // The id is taken from the launching Intent rather than from the model.
                intent1.putExtra("id", getIntent().getStringExtra("id"));
                intent1.putExtra("info", xinFangInfoM);
                startActivity(intent1);
                break;
            case R.id.img_call:
                // Phone fallback order: the building's own number, then the stored "tel" setting,
                // and finally a toast when neither is set. tv_call below uses the same order.
                if (xinFangInfoM != null && !TextUtils.isEmpty(xinFangInfoM.getData().getTel_number())) {
                    TelDialogUtil.showTelDialog(this, xinFangInfoM.getData().getTel_number());
                } else if (!TextUtils.isEmpty(AppConfig.getInstance().getString("tel", ""))) {
                    TelDialogUtil.showTelDialog(this, AppConfig.getInstance().getString("tel", ""));
                } else {
                    CommonUtil.showToask(this, "暂时没有客服电话");
                }
                break;
            case R.id.tv_dongtai_more:
                // Needs only the Intent's id, so unlike most cases it works before the detail has
                // loaded.
                Intent intent3 = new Intent(this, LouPanDongTaiActivity.class);
                intent3.putExtra("id", getIntent().getStringExtra("id"));
                startActivity(intent3);
                break;
            case R.id.ll_huxing:
                if (xinFangInfoM == null) break;
                Intent intent4 = new Intent(this, QuanBuHuXingActivity.class);
                intent4.putExtra("info", xinFangInfoM);
                startActivity(intent4);
                break;
            case R.id.ll_xiangce:
                if (xinFangInfoM == null) break;
                Intent intent5 = new Intent(this, QuanBuPicActivity.class);
                intent5.putExtra("info", xinFangInfoM);
                startActivity(intent5);
                break;
            case R.id.ll_loupaninfo:
                if (xinFangInfoM == null) break;
                Intent intent6 = new Intent(this, LouPanInfoActivity.class);
                intent6.putExtra("info", xinFangInfoM);
                startActivity(intent6);
                break;
            case R.id.img_infoback:
                finish();
                break;
            case R.id.view_shoucang: // 收藏
                // Visitors who are not logged in are sent to the login screen instead of toggling
                // the favourite.
                if (!AppConfig.getInstance().getBoolean("isLogin", false)) {
                    startActivity(LoginActivity.class);
                } else {
                    getshoucang(false);
                }
                break;
            case R.id.view_share: // 分享
                // Sharing needs a loaded model with a non-empty share_url.
                if (xinFangInfoM != null && !TextUtils.isEmpty(xinFangInfoM.getData().getShare_url())) {
                    showShareDialog();
                } else {
                    CommonUtil.showToask(this, "没有分享内容");
                }
                break;
            case R.id.tv_kefu: // 客服
                // Logged-in users chat under their stored phone number, which falls back to
                // "123456789" if none is saved. Visitors chat under the device IMEI. Both use the
                // same fixed password.
                if (AppConfig.getInstance().getBoolean("isLogin", false)) {
                    username = AppConfig.getInstance().getString("user_tel", "123456789");
                } else {
                    username = CommonUtil.getIMEI(baseContext);
                }
                pwd = "111111";

                // If the chat client already has a session, it goes straight to chat. Otherwise it
                // first creates an account, then logs in.
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    progressDialog.setMessage("正在联系客服,请稍后...");
                    progressDialog.show();

                    toChatActivity();
                } else {
                    ChatClient.getInstance().createAccount(username, pwd, new com.hyphenate.helpdesk.callback.Callback() {
                        @Override
                        public void onSuccess() {
                            // The result is posted to the UI thread because login touches
                            // progressDialog and may start an activity.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    login(username, pwd);
                                }
                            });
                        }

                        @Override
                        public void onError(final int errorCode, String arg1) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // The dialog may not be showing on this path, hence the
                                    // isShowing check.
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    // Error 203 is handled like success and goes on to login.
                                    // Codes 2, 202 and 205 each get their own toast, and any other
                                    // code gets a generic failure toast.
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
                if (xinFangInfoM == null) break;
                // The booking screen gets the building's id, logo, name, average price and address
                // as separate extras.
                Intent intent2 = new Intent(this, YuYueKanFangActivity.class);
                intent2.putExtra("id", xinFangInfoM.getData().getId());
                intent2.putExtra("img", xinFangInfoM.getData().getBuilding_logo());
                intent2.putExtra("name", xinFangInfoM.getData().getBuilding_name());
                intent2.putExtra("junjia", xinFangInfoM.getData().getAverage_price());
                intent2.putExtra("add", xinFangInfoM.getData().getBuilding_address());
                startActivity(intent2);
                break;
            case R.id.tv_call:
                if (xinFangInfoM != null && !TextUtils.isEmpty(xinFangInfoM.getData().getTel_number())) {
                    TelDialogUtil.showTelDialog(this, xinFangInfoM.getData().getTel_number());
                } else if (!TextUtils.isEmpty(AppConfig.getInstance().getString("tel", ""))) {
                    TelDialogUtil.showTelDialog(this, AppConfig.getInstance().getString("tel", ""));
                } else {
                    CommonUtil.showToask(this, "暂时没有客服电话");
                }
                break;
        }
    }

    //收藏的网络请求
    private void getshoucang(boolean isDialog) {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Index.CollectHouse");
        mRequest.add("id", getIntent().getStringExtra("id"));
        mRequest.add("type", 2);
        mRequest.add("uid", AppConfig.getInstance().getString("uid", ""));
        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", Params.app_timestamp + "");
        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token));

        CallServer.getRequestInstance().add(this, 1, mRequest, new CustomHttpListener2(this, true, CommonM.class) {
            @Override
            public void doWork(Object code_m, boolean isNext) {
                try {
                    shoucang = (CommonM) code_m;

                    if (shoucang.getData().getCollect_status().equals("1")) {
                        ll_you.setBackgroundResource(R.mipmap.icon_love01);
                    } else {
                        ll_you.setBackgroundResource(R.mipmap.icon_love);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false, isDialog);
    }


    /**
     * Title alpha grows linearly with the vertical scroll position. On a 1920 px tall screen, a
     * third is 640, so y = 320 gives alpha 0.5 and y = 640 gives 1.
     */
    @Override
    public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
        // title bar fades in over a third of the screen height
        float hei = getResources().getDisplayMetrics().heightPixels;
        float alpha = y / (hei / 3.0F);
        view_title.setAlpha(alpha);
        topview.setAlpha(alpha);
    }

    //轮播
    private void showLunBo() {
        for (int i = 0; i < xinFangInfoM.getData().getSmeta().size(); i++) {
            for (int j = 0; j < xinFangInfoM.getData().getSmeta().get(i).getSmeta().size(); j++) {
                smetaList.add(xinFangInfoM.getData().getSmeta().get(i).getSmeta().get(j).getUrl());
            }
        }

        viewpager.setAdapter(loopAdapter = new SmetaLoopAdapter2(baseContext, viewpager, 2));
        loopAdapter.setImg(smetaList);

        if (smetaList.size() != 0) {
            tv_pagernum.setText("1/" + smetaList.size());
        } else {
            tv_pagernum.setVisibility(View.GONE);
        }

        // No built-in hint view is set; the text counter tv_pagernum shows the position instead.
        viewpager.setHintView(null);
        // The listener goes on the inner ViewPager so every page change updates the counter.
        viewpager.getViewPager().setOnPageChangeListener(new MyOnPageChangeListener());

        viewpager.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked index and the total photo count are written into the model's msgcode
                // and msg fields. The whole model is then passed on as the "urls" extra.
                xinFangInfoM.setMsgcode(position + "");
                xinFangInfoM.setMsg(smetaList.size() + "");

                Intent intent = new Intent(XinFangInfoActivity.this, ImagePagerActivity2.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("urls", xinFangInfoM);
                intent.putExtras(bundle);
                intent.putExtra("image_index", position);
                startActivity(intent);
            }
        });
    }

    /**
     * Only page selection matters here; it keeps the counter text in step with the banner.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {//滑动状态改变

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {//当前页面被滑动时

        }

        @Override
        public void onPageSelected(int position) {
            //当前新的页面被选择时
            //这个position增长的数字是一直的递增下去的，在这里应该对他求余
            if (smetaList.size() != 0) {
                // With 5 photos and position 12: 12 % 5 = 2, plus 1, gives "3/5". The size check
                // avoids a division by zero.
                tv_pagernum.setText((position % smetaList.size()) + 1 + "/" + smetaList.size());
            }
        }

    }

    /**
     * Logs the chat client in, then opens the chat on success. Any failure closes the wait dialog
     * and shows a toast.
     */
    private void login(String admin, String psw) {
        ChatClient.getInstance().login(admin, psw, new com.hyphenate.helpdesk.callback.Callback() {
            @Override
            public void onSuccess() {
                progressDialog.dismiss();
                toChatActivity();
            }

            @Override
            public void onProgress(int arg0, String arg1) {

            }

            @Override
            public void onError(int arg0, String arg1) {
                progressDialog.dismiss();
                CommonUtil.showToask(baseContext, "登录失败");
            }
        });
    }

    private void toChatActivity() {
        // Dismissed here too, because the already-logged-in path reaches this method without going
        // through login.
        progressDialog.dismiss();
        VisitorInfo info = ContentFactory.createVisitorInfo(null);
        // Logged-in users are identified by nickname and the phone number used as username.
        // Visitors get a fixed placeholder name.
        if (AppConfig.getInstance().getBoolean("isLogin", false)) {
            info.name(AppConfig.getInstance().getString("user_nickname", "")).phone(username);
        } else {
            info.name("未知");
        }
        Intent intent = new IntentBuilder(this)
                .setServiceIMNumber("kefu2")
                .setVisitorInfo(info)
                .setShowUserNick(true)
                .build();
        startActivity(intent);
    }

    //分享对话框
    private void showShareDialog() {
        // Views are found in onCreateView, and setUiBeforShow then attaches their listeners. That
        // step relies on the button fields already being set.
        shareDialog = new BaseDialog(this) {
            @Override
            public View onCreateView() {
                showAnim(new SlideBottomEnter());
                // Slides in from the bottom; no dismiss animation is set.
                dismissAnim(null);
                View inflate = View.inflate(mContext, R.layout.share_popuwindow, null);

                btn_QQ = (LinearLayout) inflate.findViewById(R.id.ll_share_qq);
                btn_WX = (LinearLayout) inflate.findViewById(R.id.ll_share_weixin);
                btn_CIRCLE = (LinearLayout) inflate.findViewById(R.id.ll_share_circle);
                btn_cancle = (Button) inflate.findViewById(R.id.btn_share_cancle);
                view_share = inflate.findViewById(R.id.view_share);

                return inflate;
            }

            @Override
            public void setUiBeforShow() {
                btn_QQ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // QQ closes the dialog right away. The two WeChat targets leave it open
                        // until the share listener reports success.
                        shareContent(SHARE_MEDIA.QQ);
                        shareDialog.dismiss();
                    }
                });
                btn_WX.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareContent(SHARE_MEDIA.WEIXIN);
                    }
                });
                btn_CIRCLE.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareContent(SHARE_MEDIA.WEIXIN_CIRCLE);
                    }
                });
                btn_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareDialog.dismiss();
                    }
                });
                // Tapping the dialog's backdrop view also closes it.
                view_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareDialog.dismiss();
                    }
                });
            }
        };
        // The dialog can also be closed with back or by touching outside it.
        shareDialog.setCancelable(true);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
    }

    //分享的内容
    private void shareContent(SHARE_MEDIA platform) {
        if (umImage == null) {
            umImage = new UMImage(baseContext, BitmapFactory.decodeResource(getResources(), R.mipmap.logo_share));
        }
        new ShareAction(this).setPlatform(platform).withTitle(getResources().getString(R.string.app_name))
                .withMedia(umImage).withText(getResources().getString(R.string.share_content))
                .withTargetUrl(xinFangInfoM.getData().getShare_url()).setCallback(umShareListener).share();
    }
}
