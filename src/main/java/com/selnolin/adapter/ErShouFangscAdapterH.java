/*
 * Binds a SimpleListM.DataBean into the item_ershoufangsc row the same way as the plain house row,
 * and adds a delete button and a tap area that opens HouseDetailActivity. The delete button sends
 * a POST to HttpIP.IP whose service name depends on Params.TYPESS. When the response arrives, it
 * broadcasts an intent; the row itself is not removed here. Listeners are set again on every bind
 * with the current item captured, so a reused holder acts on the item it is showing.
 */
package com.selnolin.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selnolin.Application;
import com.selnolin.config.AppConfig;
import com.selnolin.mobile.CommonM;
import com.selnolin.mobile.SimpleListM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.recycle.BaseViewHolder;
import com.selnolin.secondhand_house.HouseDetailActivity;
import com.selnolin.secondhand_house.R;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.share.Params;
import com.selnolin.utils.MD5Utils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

public class ErShouFangscAdapterH extends BaseViewHolder<SimpleListM.DataBean> {
    /**
     * Reassigned on each delete call, so only the most recent request is held.
     */
    private Request<String> mRequest;

    ImageView img;
    Context context;
    ErShouFangscAdapter adapter;

    public ErShouFangscAdapterH(Context context, ViewGroup parent,ErShouFangscAdapter adapter) {
        super(parent, R.layout.item_ershoufangsc);
        this.context = context;
        this.adapter=adapter;
    }

    @Override
    public void setData(final SimpleListM.DataBean data) {
        super.setData(data);

        ImageView img_house = (ImageView) findViewById(R.id.iv_house_lv_pic);
        ImageView img_sale = (ImageView) findViewById(R.id.iv_house_lv_sale);
        ImageView view = (ImageView) findViewById(R.id.iv_house_lv_du);

        TextView tv_name = (TextView) findViewById(R.id.tv_house_lv_name);
        TextView tv_type = (TextView) findViewById(R.id.tv_house_lv_type);
        TextView tv_addre = (TextView) findViewById(R.id.tv_house_lv_addr);
        TextView tv_any = (TextView) findViewById(R.id.tv_house_lv_any);
        TextView tv_tran = (TextView) findViewById(R.id.tv_house_lv_tran);
        TextView tv_jing = (TextView) findViewById(R.id.tv_house_lv_jing);
        TextView tv_total = (TextView) findViewById(R.id.tv_house_lv_total);
        TextView tv_price = (TextView) findViewById(R.id.tv_house_lv_price);

        Glide.with(context)
                .load(data.getHouse_logo())
                .placeholder(R.mipmap.icon_moren)
                .error(R.mipmap.icon_moren)
                .centerCrop()
                .into(img_house);

        // Only status "1" hides the overlay; null or any other value shows it.
        if ("1".equals(data.getSale_status())) {
            img_sale.setVisibility(View.GONE);
        } else {
            img_sale.setVisibility(View.VISIBLE);
        }

        tv_name.setText(data.getHouse_title());
        tv_type.setText(data.getHouse_room() + "  " + data.getHouse_area() + "㎡  " + data.getHouse_facing());
        tv_addre.setText(data.getCommunity_name());
        tv_total.setText(data.getHouse_price() + "万");
        tv_price.setText(data.getHouse_price_single() + "元/㎡");

        // Reset before the switch so a reused row keeps no chips from a prior item.
        tv_jing.setVisibility(View.GONE);
        tv_tran.setVisibility(View.GONE);
        tv_any.setVisibility(View.GONE);

        if (data.getHouse_label() != null) {
            // Cases fall through until case 1: size 3 fills the chips from indexes 2, 1 and 0,
            // size 2 from 1 and 0, and size 1 from 0.
            switch (data.getHouse_label().size()) {
                case 3:
                    tv_jing.setVisibility(View.VISIBLE);
                    tv_jing.setText(data.getHouse_label().get(2).getName());
                case 2:
                    tv_tran.setVisibility(View.VISIBLE);
                    tv_tran.setText(data.getHouse_label().get(1).getName());
                case 1:
                    tv_any.setVisibility(View.VISIBLE);
                    tv_any.setText(data.getHouse_label().get(0).getName());
                    break;
            }
        }
        findViewById(R.id.house_line).setVisibility(View.VISIBLE);
        findViewById(R.id.house_line1).setVisibility(View.GONE);

        // data is final so these anonymous listeners can capture the item of this bind.
        findViewById(R.id.bt_er_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete(true, data.getHouse_id());
            }
        });

        findViewById(R.id.ll_eee).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, HouseDetailActivity.class);
                intent.putExtra("id", data.getHouse_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void onItemViewClick(SimpleListM.DataBean object) {
        super.onItemViewClick(object);

    }

    private void delete(boolean showLoading, String id) {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        // TYPESS 1 picks the history delete service and 2 picks the collect delete service; id is
        // the house id of the bound item.
        if (Params.TYPESS == 1){
            mRequest.add("service", "Index.HistoryDelete");
        }
        if (Params.TYPESS == 2){
            mRequest.add("service", "Index.CollectDelete");
        }
        mRequest.add("id", id);
        mRequest.add("type", "2");
        mRequest.add("cate", 1);
        mRequest.add("uid", AppConfig.getInstance().getString("uid", ""));
        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", Params.app_timestamp + "");
        // The signature is the MD5 of nonce, timestamp and token concatenated as strings in that
        // order, built from the same nonce and timestamp sent in the two fields above.
        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token));
        CallServer.getRequestInstance().add(context, 1, mRequest, new CustomHttpListener2<CommonM>(context, true,
                CommonM.class) {
            @Override
            public void doWork(CommonM bean, boolean isCode) {
                // On a response, an intent with action com.servicedemo4 and extra refrech set to
                // "2" is broadcast. This holder changes no adapter data, so any refresh of the
                // list depends on a receiver of that broadcast.
                try {
                    Intent intent = new Intent();
                    intent.setAction("com.servicedemo4");
                    intent.putExtra("refrech", "2");
                    context.sendBroadcast(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, false, showLoading);
    }
}
