/*
 * Binds one saved new-development listing to a list row and lets the user open or remove it.
 * setData fills in the texts, the logo and up to four coloured tag chips from the bean. It then
 * wires two click handlers: the row opens XinFangInfoActivity with the listing id, and the delete
 * button calls delete. delete posts a signed removal request and, when the call completes,
 * broadcasts a refresh. Params.TYPESS picks which service the removal request names.
 */
package com.selnolin.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selnolin.Application;
import com.selnolin.config.AppConfig;
import com.selnolin.mobile.CommonM;
import com.selnolin.mobile.XinFangListM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.recycle.BaseViewHolder;
import com.selnolin.secondhand_house.R;
import com.selnolin.secondhand_house.XinFangInfoActivity;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.share.Params;
import com.selnolin.utils.MD5Utils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

public class FangYuanscAdapterH extends BaseViewHolder<XinFangListM.DataBean.ListBean> {
    Context context;
    FangYuanscAdapter adapter;
    ImageView img;
    /**
     * Replaced on every delete call, so it holds only the most recent request.
     */
    private Request<String> mRequest;

    public FangYuanscAdapterH(Context context, ViewGroup parent, FangYuanscAdapter adapter) {
        super(parent, R.layout.item_xinfangsc);
        this.context = context;
        this.adapter = adapter;

    }

    @Override
    public void setData(final XinFangListM.DataBean.ListBean object) {
        super.setData(object);

        // img is a field but is looked up again on every bind, so it points at the view of the row
        // now being shown.
        img = (ImageView) findViewById(R.id.img_xinfang_item);
        LinearLayout layout = (LinearLayout) findViewById(R.id.ll_biaoqian);

        TextView tv_qian = (TextView)findViewById(R.id.tv_xinfangqian);
        tv_qian.setText(object.getAverage_price()+"元/平");

        Glide.with(context).load(object.getBuilding_logo()).placeholder(R.mipmap.icon_moren).error(R.mipmap.icon_moren).centerCrop().into(img);
        settext(R.id.tv_xinfangname, object.getBuilding_name());
        settext(R.id.tv_xinfangadd, "户型:"+object.getRoom_num_list_string());
        settext(R.id.tv_xinfangfangtype, object.getArea_name()+"-"+object.getBuilding_address());

        // Rows are recycled, so chips from an earlier listing must be cleared before new ones are
        // added.
        layout.removeAllViews();
        int s;
        // Caps the chips at four: a listing with six labels shows only the first four, and one
        // with two shows both.
        if (object.getLabel_list().size() > 4) {
            s = 4;
        } else {
            s = object.getLabel_list().size();
        }
        layout.removeAllViews();
        for (int i = 0; i < s; i++) {
            View bq = View.inflate(context, R.layout.item_biaoqian2, null);
            TextView tv_bq = (TextView) bq.findViewById(R.id.tv_bq);
            tv_bq.setText(object.getLabel_list().get(i).getLabel_name());
            layout.addView(bq);

            // Styles follow the position: i=0 gives (0+1)%4=1 and style set 1, i=1 gives set 2,
            // i=2 gives set 3, and i=3 gives 0, which picks set 4. With the four-chip cap, each
            // chip gets a distinct style.
            switch ((i + 1) % 4) {
                case 0:
                    tv_bq.setTextColor(context.getResources().getColor(R.color.b4));
                    tv_bq.setBackgroundResource(R.drawable.k4);
                    break;
                case 1:
                    tv_bq.setTextColor(context.getResources().getColor(R.color.b1));
                    tv_bq.setBackgroundResource(R.drawable.k1);
                    break;
                case 2:
                    tv_bq.setTextColor(context.getResources().getColor(R.color.b2));
                    tv_bq.setBackgroundResource(R.drawable.k2);
                    break;
                case 3:
                    tv_bq.setTextColor(context.getResources().getColor(R.color.b3));
                    tv_bq.setBackgroundResource(R.drawable.k3);
                    break;
            }
        }

        // object is final so these listeners capture the bean of this bind; a later bind installs
        // new listeners in their place.
        findViewById(R.id.ll_xinfang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, XinFangInfoActivity.class);
                intent.putExtra("id", object.getId());
                intent.putExtra("type", "xinfang");
                context.startActivity(intent);

            }
        });

        findViewById(R.id.bt_xinfang_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete(true, object.getId());
            }
        });

    }

    @Override
    public void onItemViewClick(XinFangListM.DataBean.ListBean object) {
        super.onItemViewClick(object);

    }

    /**
     * Builds a POST to HttpIP.IP with the city id as a header, and the item id, fixed type and
     * cate values and the stored uid as form fields. If TYPESS is neither 1 nor 2, no service
     * field is added.
     */
    private void delete(boolean showLoading, String id) {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        if(Params.TYPESS == 1){ mRequest.add("service", "Index.HistoryDelete");}
        if(Params.TYPESS == 2){ mRequest.add("service", "Index.CollectDelete");}
        mRequest.add("id", id);
        mRequest.add("type","2");
        mRequest.add("cate",2);
        // uid falls back to an empty string when none is stored.
        mRequest.add("uid", AppConfig.getInstance().getString("uid",""));

        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", Params.app_timestamp + "");
        // The signature is the MD5 of nonce, timestamp and token joined in that order, built from
        // the same nonce and timestamp values sent above.
        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token));

        // The row is not removed here: on completion doWork only sends a broadcast with action
        // com.servicedemo4 and refrech set to "1". Any change to the list has to come from
        // whatever handles that broadcast.
        CallServer.getRequestInstance().add(context, 1, mRequest, new CustomHttpListener2(context, true, CommonM.class) {
            @Override
            public void doWork(Object o, boolean isOne) {
                // Wrapped so that an exception while sending is printed instead of escaping the
                // network callback.
                try {
                    Intent intent = new Intent();
                    intent.setAction("com.servicedemo4");
                    intent.putExtra("refrech","1");
                    context.sendBroadcast(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }, false, showLoading);
    }


}
