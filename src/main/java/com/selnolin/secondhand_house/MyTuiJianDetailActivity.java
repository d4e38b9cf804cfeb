/*
 * Shows the details of one recommendation record and a four-step progress track for its status.
 * onCreate inflates the layout, binds the views and then calls getData, which posts a
 * User.IntentDetail request carrying the "id" intent extra as tid. The response arrives in the
 * listener's doWork, which fills the text fields and then recolours the step labels, circles and
 * connecting lines according to the numeric status. doClick handles the two buttons and sends the
 * user either to RecommendActivity or to MyYJJiLuActivity. The views must be bound before any
 * response arrives, because doWork writes straight to the bound fields.
 */
package com.selnolin.secondhand_house;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnolin.Application;
import com.selnolin.base.BaseActivity;
import com.selnolin.mobile.MyTuiJianDetailM;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.yolanda.nohttp.NoHttp;

public class MyTuiJianDetailActivity extends BaseActivity {

    @BindView(R.id.tv_tuijiandetail_name)
    TextView tvTuijiandetailName;
    @BindView(R.id.tv_tuijiandetail_sex)
    TextView tvTuijiandetailSex;
    @BindView(R.id.tv_tuijiandetail_phone)
    TextView tvTuijiandetailPhone;
    @BindView(R.id.tv_tuijiandetail_ju)
    TextView tvTuijiandetailJu;
    @BindView(R.id.tv_tuijiandetail_qu)
    TextView tvTuijiandetailQu;
    @BindView(R.id.et_tuijiandetail_memo)
    TextView etTuijiandetailMemo;
    /**
     * yuanLv01–04 are the four step circles and the xian views are the lines between them. Only
     * xian02–xian07 are recoloured by status; xian01 and xian08 keep their layout colours.
     */
    @BindView(R.id.yuan_lv01)
    ImageView yuanLv01;
    @BindView(R.id.xian_01)
    View xian01;
    @BindView(R.id.xian_02)
    View xian02;
    @BindView(R.id.yuan_lv02)
    ImageView yuanLv02;
    @BindView(R.id.xian_03)
    View xian03;
    @BindView(R.id.xian_04)
    View xian04;
    @BindView(R.id.yuan_lv03)
    ImageView yuanLv03;
    @BindView(R.id.xian_05)
    View xian05;
    @BindView(R.id.xian_06)
    View xian06;
    @BindView(R.id.yuan_lv04)
    ImageView yuanLv04;
    @BindView(R.id.xian_07)
    View xian07;
    @BindView(R.id.xian_08)
    View xian08;
    @BindView(R.id.btn_continue_tuijian)
    Button btnContinueTuijian;
    @BindView(R.id.btn_look_yongjing)
    Button btnLookYongjing;
    @BindView(R.id.tv_daikan)
    TextView tvDaikan;
    @BindView(R.id.tv_qianyue)
    TextView tvQianyue;
    @BindView(R.id.tv_jieyong)
    TextView tvJieyong;
    String id = "";
    /**
     * Holds the data part of the latest response. It stays null until doWork runs.
     */
    MyTuiJianDetailM.DataBean tuijianDetail;
    @BindView(R.id.tv_baobei)
    TextView tv_baobei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mytuijian_detail);
        // ButterKnife.bind has to come after setContentView, because the required lookups search
        // the layout that has just been inflated.
        ButterKnife.bind(this);
        init_title("推荐朋友买房详情");
        // Both this field and the request built in getData read the same "id" extra.
        id = getIntent().getStringExtra("id");
        getData();
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        // Only the two button ids are handled here, and any other id falls through without effect.
        switch (view.getId()) {
            case R.id.btn_continue_tuijian://继续推荐
                startActivity(RecommendActivity.class);
                break;
            case R.id.btn_look_yongjing://查看佣金记录
                Intent yongJ = new Intent(this, MyYJJiLuActivity.class);
                // "type" is put as an int and "time" as a String, so MyYJJiLuActivity has to read
                // each one with the matching typed getter.
                yongJ.putExtra("type", 4);
                yongJ.putExtra("time", "2");
                startActivity(yongJ);
                break;
        }
    }

    @Override
    public void getData() {
        super.getData();
        // A new POST request is built on every call. It carries the current city id as a header,
        // and the "service" parameter selects the endpoint by name.
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "User.IntentDetail");
        mRequest.add("tid", getIntent().getStringExtra("id"));

        // The listener is given MyTuiJianDetailM.class so that it can hand doWork an already
        // parsed result.
        getRequest(new CustomHttpListener<MyTuiJianDetailM>(baseContext, true, MyTuiJianDetailM.class) {
            @Override
            public void doWork(MyTuiJianDetailM result, String code) {
                tuijianDetail = result.getData();
                tvTuijiandetailName.setText(tuijianDetail.getRecommend_name());
                // TextUtils.equals tolerates null, so a null or unrecognised sex code such as "0"
                // falls through both tests and is shown as "未知".
                if (TextUtils.equals("1", tuijianDetail.getUser_sex())) {
                    tvTuijiandetailSex.setText("男");
                } else if (TextUtils.equals("2", tuijianDetail.getUser_sex())) {
                    tvTuijiandetailSex.setText("女");
                } else {
                    tvTuijiandetailSex.setText("未知");
                }

                tvTuijiandetailPhone.setText(tuijianDetail.getUser_tel());
                // The three counts are joined into one label; for example, 3 rooms, 2 halls and 1
                // toilet give "3室2厅1卫".
                tvTuijiandetailJu.setText(tuijianDetail.getRoom_num() + "室" + tuijianDetail.getHall_num() + "厅" + tuijianDetail.getToilet_num() + "卫");
                tvTuijiandetailQu.setText(tuijianDetail.getArea_name());
                etTuijiandetailMemo.setText(tuijianDetail.getRemark());

                // The status is turned into an int so that it can be sorted into four bands. Every
                // band sets all four labels, all four circles and lines xian02–07, so the display
                // never depends on what was shown before.
                int s = Integer.valueOf(tuijianDetail.getStatus());
                //根据状态显示进度
                if (s >= 10) {
                    tv_baobei.setTextColor(getResources().getColor(R.color.colorAccent));
                    tvDaikan.setTextColor(getResources().getColor(R.color.colorAccent));
                    tvQianyue.setTextColor(getResources().getColor(R.color.colorAccent));
                    tvJieyong.setTextColor(getResources().getColor(R.color.colorAccent));
                    yuanLv01.setImageResource(R.mipmap.yuan_lv);
                    yuanLv02.setImageResource(R.mipmap.yuan_lv);
                    yuanLv03.setImageResource(R.mipmap.yuan_lv);
                    yuanLv04.setImageResource(R.mipmap.yuan_lv);
                    xian02.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    xian03.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    xian04.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    xian05.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    xian06.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    xian07.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                } else if (s >= 4 && s <= 9) {
                    tv_baobei.setTextColor(getResources().getColor(R.color.colorAccent));
                    tvDaikan.setTextColor(getResources().getColor(R.color.colorAccent));
                    tvQianyue.setTextColor(getResources().getColor(R.color.colorAccent));
                    tvJieyong.setTextColor(getResources().getColor(R.color.black));
                    yuanLv01.setImageResource(R.mipmap.yuan_lv);
                    yuanLv02.setImageResource(R.mipmap.yuan_lv);
                    yuanLv03.setImageResource(R.mipmap.yuan_lv);
                    yuanLv04.setImageResource(R.mipmap.icon_yuanlight);
                    xian02.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    xian03.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    xian04.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    xian05.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    xian06.setBackgroundColor(getResources().getColor(R.color.jindu_line));
                    xian07.setBackgroundColor(getResources().getColor(R.color.jindu_line));
                } else if (s == 3) {
                    tv_baobei.setTextColor(getResources().getColor(R.color.colorAccent));
                    tvDaikan.setTextColor(getResources().getColor(R.color.colorAccent));
                    tvQianyue.setTextColor(getResources().getColor(R.color.black));
                    tvJieyong.setTextColor(getResources().getColor(R.color.black));
                    yuanLv01.setImageResource(R.mipmap.yuan_lv);
                    yuanLv02.setImageResource(R.mipmap.yuan_lv);
                    yuanLv03.setImageResource(R.mipmap.icon_yuanlight);
                    yuanLv04.setImageResource(R.mipmap.icon_yuanlight);
                    xian02.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    xian03.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    xian04.setBackgroundColor(getResources().getColor(R.color.jindu_line));
                    xian05.setBackgroundColor(getResources().getColor(R.color.jindu_line));
                    xian06.setBackgroundColor(getResources().getColor(R.color.jindu_line));
                    xian07.setBackgroundColor(getResources().getColor(R.color.jindu_line));
                } else {
                    tv_baobei.setTextColor(getResources().getColor(R.color.colorAccent));
                    tvDaikan.setTextColor(getResources().getColor(R.color.black));
                    tvQianyue.setTextColor(getResources().getColor(R.color.black));
                    tvJieyong.setTextColor(getResources().getColor(R.color.black));
                    yuanLv01.setImageResource(R.mipmap.yuan_lv);
                    yuanLv02.setImageResource(R.mipmap.icon_yuanlight);
                    yuanLv03.setImageResource(R.mipmap.icon_yuanlight);
                    yuanLv04.setImageResource(R.mipmap.icon_yuanlight);
                    xian02.setBackgroundColor(getResources().getColor(R.color.jindu_line));
                    xian03.setBackgroundColor(getResources().getColor(R.color.jindu_line));
                    xian04.setBackgroundColor(getResources().getColor(R.color.jindu_line));
                    xian05.setBackgroundColor(getResources().getColor(R.color.jindu_line));
                    xian06.setBackgroundColor(getResources().getColor(R.color.jindu_line));
                    xian07.setBackgroundColor(getResources().getColor(R.color.jindu_line));
                }
            }
        }, "User.IntentDetail", false);

    }
}
