/*
 * Shows the detail of one of the user's house transactions, as a buy or a sell depending on the
 * "flag" intent extra, together with a timeline of its steps. onCreate reads flag, sets the title
 * and calls getData, which posts a Record.TransactionInfo request. In the response, doWork fills
 * the house summary, the contact names and up to three labels, stores the two phone numbers for
 * doClick, and appends the steps to list. onFinally then redraws MySellHouseAdapter, which colours
 * each step by its is_finish value and by comparing it with the status kept from the response.
 */
package com.selnolin.secondhand_house;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selnolin.Application;
import com.selnolin.base.BaseActivity;
import com.selnolin.config.AppConfig;
import com.selnolin.mobile.SimpleM;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.TelDialogUtil;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyShopDetailActivity extends BaseActivity {

    @BindView(R.id.iv_house_lv_pic)
    ImageView ivHouseLvPic;
    @BindView(R.id.iv_house_lv_du)
    ImageView ivHouseLvDu;
    @BindView(R.id.iv_house_lv_sale)
    ImageView ivHouseLvSale;
    @BindView(R.id.tv_house_lv_name)
    TextView tvHouseLvName;
    @BindView(R.id.tv_house_lv_type)
    TextView tvHouseLvType;
    @BindView(R.id.tv_house_lv_addr)
    TextView tvHouseLvAddr;
    @BindView(R.id.tv_house_lv_total)
    TextView tvHouseLvTotal;
    @BindView(R.id.tv_house_lv_price)
    TextView tvHouseLvPrice;
    @BindView(R.id.tv_house_lv_any)
    TextView tvHouseLvAny;
    @BindView(R.id.tv_house_lv_tran)
    TextView tvHouseLvTran;
    @BindView(R.id.tv_house_lv_jing)
    TextView tvHouseLvJing;
    @BindView(R.id.house_line)
    View houseLine;
    @BindView(R.id.lv_house)
    RecyclerView lvHouse;
    @BindView(R.id.ll_house_lv_tag)
    LinearLayout ll_Tag;

    @BindView(R.id.house_line1)
    View houseLine1;

    @BindView(R.id.tv_shop_houseDetail_payType)
    TextView tv_PayType;

    @BindView(R.id.tv_shop_houseDetail_tel1)
    TextView tv_Tel1;

    @BindView(R.id.tv_shop_houseDetail_tel2)
    TextView tv_Tel2;

    // 经纪人电话
    private String tel1;
    // 权证人电话
    private String tel2;

    /**
     * Current status of the whole transaction, taken from the response; convert compares each
     * step's status with it to decide where the coloured timeline stops.
     */
    private String status;
    /**
     * Backing list of the timeline adapter, shared by reference. getData only appends to it, and
     * onFinally notifies the adapter.
     */
    private ArrayList<SimpleM.DataBean.InfoBean> list = new ArrayList<>();
    MySellHouseAdapter mySellHouseAdapter;
    /**
     * 1 selects the buy view and any other value the sell view; the same value is sent as the
     * request's type parameter.
     */
    private int flag = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_housedetail);
        ButterKnife.bind(this);

        // If the extra is missing, this falls back to 1, the buy title.
        flag = getIntent().getIntExtra("flag", 1);

        if (flag == 1) {
            init_title("我的交易-买房详情");
        } else {
            init_title("我的交易-卖房详情");
        }
        getData();
    }

    /**
     * Sets up lvHouse as a vertical list with the default animator and attaches an adapter over
     * list. This must have run before a response arrives, since onFinally calls
     * notifyDataSetChanged on mySellHouseAdapter.
     */
    @Override
    public void init_title() {
        super.init_title();
        linearLayoutManager = new LinearLayoutManager(baseContext);
        lvHouse.setLayoutManager(linearLayoutManager);
        lvHouse.setItemAnimator(new DefaultItemAnimator());
        mySellHouseAdapter = new MySellHouseAdapter(baseContext, R.layout.item_shopdetail_jindu, list);
        lvHouse.setAdapter(mySellHouseAdapter);
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);

        // Each contact row opens a call dialog for its stored number. When that number is null or
        // empty it shows a toast instead, which is also what happens before the response has set
        // it.
        switch (v.getId()) {
            case R.id.ll_shop_houseDetail_tel1:
                if (!TextUtils.isEmpty(tel1)) {
                    TelDialogUtil.showTelDialog(MyShopDetailActivity.this, tel1);
                } else {
                    CommonUtil.showToask(MyShopDetailActivity.this, "暂时没有经纪人电话");
                }
                break;
            case R.id.ll_shop_houseDetail_tel2:
                if (!TextUtils.isEmpty(tel2)) {
                    TelDialogUtil.showTelDialog(MyShopDetailActivity.this, tel2);
                } else {
                    CommonUtil.showToask(MyShopDetailActivity.this, "暂时没有权证人电话");
                }
                break;

            case R.id.btn_shop_houseDetail :
                // The service number comes from AppConfig under "tel", not from this transaction's
                // response.
                if (!TextUtils.isEmpty(AppConfig.getInstance().getString("tel", ""))) {
                    CommonUtil.ShowDialog(this, AppConfig.getInstance().getString("tel", ""), "0");
                } else {
                    CommonUtil.showToask(MyShopDetailActivity.this, "暂时没有客服电话");
                }
                break;
        }
    }

    @Override
    public void getData() {
        // The request carries the city id as a header, and the user id, flag and the "id" intent
        // extra as parameters. It is passed to getRequest with the listener below under the name
        // Record.TransactionInfo.
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Record.TransactionInfo")
                .add("uid", AppConfig.getInstance().getString("uid", ""))
                .add("type", flag)
                .add("id", getIntent().getStringExtra("id"));
        getRequest(new CustomHttpListener<SimpleM>(this, true, SimpleM.class) {
            @Override
            public void doWork(SimpleM data, String code) {
                status = data.getData().getStatus();
                tvHouseLvName.setText(data.getData().getHouse_title());
                // Example: room "A", area "89" and facing "S" give "A  89㎡  S", with two spaces
                // between the parts.
                tvHouseLvType.setText(data.getData().getHouse_room() + "  " + data.getData().getHouse_area() + "㎡  " + data.getData().getHouse_facing());
                tvHouseLvTotal.setText(data.getData().getHouse_price() + "万");
                tvHouseLvPrice.setText(data.getData().getHouse_price_single() + "元/㎡");
                tvHouseLvAddr.setText(data.getData().getCommunity_name());
                tel1 = data.getData().getAgent_tel();
                tel2 = data.getData().getWarrant_tel();

                tv_Tel1.setText("经纪人 : " + data.getData().getAgent_name());
                tv_Tel2.setText("权证人 : " + data.getData().getWarrant_name());

                // Only the exact string "1" means full payment; any other value, null included,
                // shows loan purchase.
                if (TextUtils.equals("1", data.getData().getPay_type())) {
                    tv_PayType.setText("付款方式 : 全款购买");
                } else {
                    tv_PayType.setText("付款方式 : 贷款购买");
                }

                // The house logo loads centre-cropped and without animation, and the same
                // placeholder image shows both while loading and on failure.
                Glide.with(baseContext).load(data.getData().getHouse_logo())
                        .dontAnimate().centerCrop()
                        .placeholder(R.mipmap.pic_shouye).error(R.mipmap.pic_shouye)
                        .into(ivHouseLvPic);

                // Up to three labels are shown, one per text view, and any beyond that are
                // ignored. Example: two labels show tvHouseLvAny and tvHouseLvTran with their
                // names and hide tvHouseLvJing. With no labels, the whole ll_Tag row is hidden.
                ArrayList<SimpleM.DataBean.InfoBean> label = new ArrayList<>();
                label.addAll(data.getData().getHouse_label());

                if (label.size() > 0) {
                    ll_Tag.setVisibility(View.VISIBLE);
                    tvHouseLvAny.setVisibility(View.VISIBLE);
                    tvHouseLvAny.setText(label.get(0).getName());
                } else {
                    ll_Tag.setVisibility(View.GONE);
                }

                if (label.size() > 1) {
                    ll_Tag.setVisibility(View.VISIBLE);
                    tvHouseLvAny.setVisibility(View.VISIBLE);
                    tvHouseLvTran.setVisibility(View.VISIBLE);
                    tvHouseLvTran.setText(label.get(1).getName());
                } else {
                    tvHouseLvTran.setVisibility(View.GONE);
                }

                if (label.size() > 2) {
                    ll_Tag.setVisibility(View.VISIBLE);
                    tvHouseLvJing.setVisibility(View.VISIBLE);
                    tvHouseLvJing.setText(label.get(2).getName());
                } else {
                    tvHouseLvJing.setVisibility(View.GONE);
                }

                // Steps are only appended here; the redraw happens in onFinally.
                list.addAll(data.getData().getList());
            }

            // Receives isSucceed but refreshes the adapter whatever its value, so the timeline is
            // redrawn with whatever list holds at that point.
            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
                mySellHouseAdapter.notifyDataSetChanged();
            }
        }, "Record.TransactionInfo");
    }

    /**
     * Binds each InfoBean step to a timeline row: title and time text, a state label, a dot icon,
     * and the two vertical lines above and below it.
     */
    public class MySellHouseAdapter extends CommonAdapter<SimpleM.DataBean.InfoBean> {

        public MySellHouseAdapter(Context context, int layoutId, List<SimpleM.DataBean.InfoBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, SimpleM.DataBean.InfoBean s, int position) {
            // item竖线
            View Line01 = holder.getView(R.id.xian_01);
            // item竖线
            View Line02 = holder.getView(R.id.xian_02);

            holder.setText(R.id.tv_shopjindu_title, s.getStatus_name());
            holder.setText(R.id.tv_shopjindu_date, s.getCreate_time());

            // is_finish "1" marks a finished step, shown in the accent colour with the yuan_lv
            // dot. "2" is a pending step and any other value one in progress. Pending and
            // in-progress rows differ only in the state label colour, gray versus orange.
            if (TextUtils.equals("1", s.getIs_finish())) {
                holder.setBackgroundRes(R.id.xian_01, R.color.colorAccent);
                holder.setImageResource(R.id.yuan_lv, R.mipmap.yuan_lv);

                holder.setText(R.id.tv_shopjindu_state, "已完成");
                holder.setBackgroundRes(R.id.tv_shopjindu_state, R.color.colorAccent);

                // The bottom line of the finished step whose status equals the transaction's
                // status stays gray, so the coloured line ends there. Example: with status "3",
                // finished steps "1" and "2" get accent lines below them, and step "3" gets a gray
                // one.
                if (TextUtils.equals(s.getStatus(), status)) {
                    holder.setBackgroundRes(R.id.xian_02, R.color.grayb);
                } else {
                    holder.setBackgroundRes(R.id.xian_02, R.color.colorAccent);
                }

            } else if (TextUtils.equals("2", s.getIs_finish())) {
                holder.setText(R.id.tv_shopjindu_state, "待办中");
                holder.setBackgroundRes(R.id.tv_shopjindu_state, R.color.grayb);

                holder.setBackgroundRes(R.id.xian_01, R.color.grayb);
                holder.setBackgroundRes(R.id.xian_02, R.color.grayb);
                holder.setImageResource(R.id.yuan_lv, R.mipmap.hui_lv);
            } else {
                holder.setText(R.id.tv_shopjindu_state, "进行中");
                holder.setBackgroundRes(R.id.tv_shopjindu_state, R.color.orange);

                holder.setBackgroundRes(R.id.xian_01, R.color.grayb);
                holder.setBackgroundRes(R.id.xian_02, R.color.grayb);
                holder.setImageResource(R.id.yuan_lv, R.mipmap.hui_lv);
            }

            // The iv_shopjindu_bao marker appears only on a finished step whose status is "5". It
            // is set in both branches because rows are reused.
            if (TextUtils.equals(s.getStatus(), "5") && TextUtils.equals("1", s.getIs_finish())) {
                holder.setVisible(R.id.iv_shopjindu_bao, true);
            } else {
                holder.setVisible(R.id.iv_shopjindu_bao, false);
            }

            // The first row drops its top line and the last row its bottom line, so the timeline
            // has open ends. With a single row only the top line is hidden. Both lines are shown
            // first, as rows are reused.
            Line01.setVisibility(View.VISIBLE);
            Line02.setVisibility(View.VISIBLE);
            if (position == 0) {
                Line01.setVisibility(View.INVISIBLE);
            } else if (position == (list.size() - 1)) {
                Line02.setVisibility(View.INVISIBLE);
            }
        }
    }
}
