/*
 * Shows one house listing's details on a single screen, filling one fixed set of bound views from
 * either of two sources. onCreate binds the views. When the intent's tag extra equals "1", it
 * copies values straight from intent extras and relabels the button, price caption and title.
 * Otherwise it calls getData, which posts a Record.SaleInfo request and fills the views in the
 * response callback. Pressing the cancel button opens a dialog through CommonUtil, passing the
 * stored phone number and the same tag, so the tag decides both the data source and what the
 * dialog receives.
 */
package com.selnolin.secondhand_house;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnolin.Application;
import com.selnolin.adapter.PicturAdapter;
import com.selnolin.base.BaseActivity;
import com.selnolin.config.AppConfig;
import com.selnolin.mobile.MessageDetailM;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.utils.CommonUtil;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

public class MySellHouseDetailActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate; reading any of them before that
     * call gives null.
     */
    @BindView(R.id.tv_shoujia)
    TextView tvShoujia;
    @BindView(R.id.tv_danwei)
    TextView tvDanwei;
    @BindView(R.id.tv_myselldetail_area)
    TextView tvMyselldetailArea;
    @BindView(R.id.tv_myselldetai_quname)
    TextView tvMyselldetaiQuname;
    @BindView(R.id.tv_myselldetai_idlou)
    TextView tvMyselldetaiIdlou;
    @BindView(R.id.tv_myselldetai_hu)
    TextView tvMyselldetaiHu;
    @BindView(R.id.tv_myselldetai_face)
    TextView tvMyselldetaiFace;
    @BindView(R.id.tv_myselldetai_mianji)
    TextView tvMyselldetaiMianji;
    @BindView(R.id.myselldetai_flow_new)
    TextView myselldetaiFlowNew;
    @BindView(R.id.myselldetai_flow_all)
    TextView myselldetaiFlowAll;
    @BindView(R.id.tv_myselldetai_price)
    TextView tvMyselldetaiPrice;
    @BindView(R.id.tv_myselldetai_renname)
    TextView tvMyselldetaiRenname;
    @BindView(R.id.tv_publish_renphone01)
    TextView tvPublishRenphone01;
    @BindView(R.id.tv_publish_renphone02)
    TextView tvPublishRenphone02;
    @BindView(R.id.tv_myselldetai_taname)
    TextView tvMyselldetaiTaname;
    @BindView(R.id.tv_myselldetai_tarela)
    TextView tvMyselldetaiTarela;
    @BindView(R.id.lay_ta_myselldetai)
    LinearLayout layTaMyselldetai;
    @BindView(R.id.btn_publish_canclemai)
    Button btnPublishMai;
    private PicturAdapter adapter;
    private ArrayList<String> mSelectPath = new ArrayList<String>();

    int flag = 1;
    /**
     * Holds the data from the last server response; it stays null on the tag "1" path, which never
     * calls getData.
     */
    MessageDetailM.DataBean messageDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mysellhouse_detail);
        // This must follow setContentView, since binding looks up the ids in the inflated layout,
        // and it must precede every field use below.
        ButterKnife.bind(this);
        init_title("卖房需求");

        // Falls back to 1 when the intent carries no flag extra.
        flag = this.getIntent().getIntExtra("flag", 1);

        tvPublishRenphone01.setText("手机号");

        // Hidden on both paths; neither branch below makes it visible again.
        layTaMyselldetai.setVisibility(View.GONE);

        // tag "1": rental request, shown from the intent extras instead of the server
        if (this.getIntent().getStringExtra("tag").equals("1")) {
            tvMyselldetailArea.setText(this.getIntent().getStringExtra("quyu"));
            tvMyselldetaiQuname.setText(this.getIntent().getStringExtra("xiaoquname"));
            tvMyselldetaiIdlou.setText(this.getIntent().getStringExtra("loudong"));
            tvMyselldetaiHu.setText(this.getIntent().getStringExtra("huxing"));
            tvMyselldetaiFace.setText(this.getIntent().getStringExtra("chaoxiang"));
            tvMyselldetaiMianji.setText(this.getIntent().getStringExtra("mianji"));
            myselldetaiFlowNew.setText(this.getIntent().getStringExtra("louceng"));
            myselldetaiFlowAll.setText(this.getIntent().getStringExtra("zonglouceng"));
            tvMyselldetaiPrice.setText(this.getIntent().getStringExtra("zujin"));
            tvMyselldetaiRenname.setText(this.getIntent().getStringExtra("name"));
            tvPublishRenphone02.setText(this.getIntent().getStringExtra("dianhua"));
            // Only this branch changes these labels, so the server path keeps the texts set in the
            // layout.
            btnPublishMai.setText("取消租房");
            tvShoujia.setText("租金");
            tvDanwei.setText("月/元");
            init_title("租房需求");
        } else {
            getData();
        }
    }

    /**
     * Builds a POST to HttpIP.IP with the city id as a header and the service name, listing id and
     * user id as parameters. It stores the request in the inherited mRequest field and then calls
     * getRequest with a listener, repeating the service name as the second argument.
     */
    @Override
    public void getData() {
        super.getData();
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Record.SaleInfo");
        mRequest.add("id", this.getIntent().getStringExtra("id"));
        // An empty uid is sent when AppConfig has no uid saved.
        mRequest.add("uid", AppConfig.getInstance().getString("uid", ""));
        getRequest(new CustomHttpListener<MessageDetailM>(baseContext, true, MessageDetailM.class) {
            @Override
            public void doWork(MessageDetailM data, String code) {
                // Each view below gets the value of the matching getter; the tag "1" path fills
                // the same views from intent strings instead.
                messageDetail = data.getData();

                tvMyselldetailArea.setText(messageDetail.getArea_name());
                tvMyselldetaiQuname.setText(messageDetail.getCommunity_name());
                tvMyselldetaiIdlou.setText(messageDetail.getHouse_address());
                tvMyselldetaiHu.setText(messageDetail.getHouse_room());
                tvMyselldetaiFace.setText(messageDetail.getHouse_facing());
                tvMyselldetaiMianji.setText(messageDetail.getHouse_area());
                myselldetaiFlowNew.setText(messageDetail.getFloor_num());
                myselldetaiFlowAll.setText(messageDetail.getTotal_floor_num());
                tvMyselldetaiPrice.setText(messageDetail.getHouse_price());
                tvMyselldetaiRenname.setText(messageDetail.getId_name());
                tvPublishRenphone02.setText(messageDetail.getUser_tel());

                // The cancel button stays visible only when sale_status is exactly "1". Any other
                // value, for example "2", hides it, so no cancel dialog can be opened for that
                // listing.
                if (!messageDetail.getSale_status().equals("1")) {
                    btnPublishMai.setVisibility(View.GONE);
                }
            }
        }, "Record.SaleInfo", false);
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        switch (v.getId()) {
            case R.id.btn_publish_canclemai:
                // Passes the tel string from AppConfig (empty if none is stored) and the same
                // intent tag that chose the data source in onCreate.
                CommonUtil.ShowDialog(MySellHouseDetailActivity.this, AppConfig.getInstance().getString("tel", ""), this.getIntent().getStringExtra("tag"));
                break;

            default:
                break;
        }
    }

}
