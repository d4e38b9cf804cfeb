/*
 * Binds a rental listing in a saved list and shows the same price, image, summary and up to four
 * tag chips as ZuFangAdapterH, plus a tap area for details and a delete button. Delete posts a
 * signed request whose service name depends on the global Params.TYPESS. On the doWork callback it
 * sends a broadcast instead of changing any adapter data. The request is held in mRequest and
 * replaced on each delete.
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
import com.selnolin.mobile.ZuFangListM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.recycle.BaseViewHolder;
import com.selnolin.secondhand_house.R;
import com.selnolin.secondhand_house.ZuFangInfoActivity;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.share.Params;
import com.selnolin.utils.MD5Utils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

public class ZuFangscAdapterH extends BaseViewHolder<ZuFangListM.DataBean.ListBean> {

    ImageView img;
    Context context;
    ZuFangscAdapter adapter;
    private Request<String> mRequest;
    public ZuFangscAdapterH(Context parent, ViewGroup con, ZuFangscAdapter adapter) {
        super(con, R.layout.item_xinfangsc);
        context = parent;
        this.adapter = adapter;
    }

    @Override
    public void setData(final ZuFangListM.DataBean.ListBean object) {
        super.setData(object);

        img = (ImageView) findViewById(R.id.img_xinfang_item);
        LinearLayout layout = (LinearLayout) findViewById(R.id.ll_biaoqian) ;

        TextView tv_qian =(TextView) findViewById(R.id.tv_xinfangqian) ;

        // The price gets a per-month suffix, so 1800 becomes 1800元/月.
        tv_qian.setText(object.getHouse_price()+"元/月");
        Glide.with(context).load(object.getHouse_logo()).placeholder(R.mipmap.icon_moren).error(R.mipmap.icon_moren).centerCrop().into(img);
        settext(R.id.tv_xinfangname, object.getHouse_name());
        settext(R.id.tv_xinfangadd, object.getRoom_num()+"室"+object.getHall_num()+"厅/"+object.getHouse_area()+"㎡/"+object.getHouse_facing());
        settext(R.id.tv_xinfangfangtype, object.getCommunity_name());

        // Clearing first keeps chips from a listing bound earlier off a reused row.
        layout.removeAllViews();
        int num;
        // At most the first four labels become chips, and an empty list adds none.
        if(object.getLabel_list().size()>4){
            num=4;
        }else
        {
            num= object.getLabel_list().size();
        }
        layout.removeAllViews();
        for(int i=0;i<num;i++){
            View bq=View.inflate(context,R.layout.item_biaoqian2,null);
            TextView tv_bq=bq.findViewById(R.id.tv_bq);
            tv_bq.setText(object.getLabel_list().get(i).getLabel_name());
            layout.addView(bq);
            // (i+1)%4 gives the chips styles 1, 2 and 3 in order, then style 4 at remainder 0, so
            // each of the up to four chips looks different.
            switch ((i+1)%4){
                case 0:tv_bq.setTextColor(context.getResources().getColor(R.color.b4));tv_bq.setBackgroundResource(R.drawable.k4);break;
                case 1:tv_bq.setTextColor(context.getResources().getColor(R.color.b1));tv_bq.setBackgroundResource(R.drawable.k1);break;
                case 2:tv_bq.setTextColor(context.getResources().getColor(R.color.b2));tv_bq.setBackgroundResource(R.drawable.k2);break;
                case 3:tv_bq.setTextColor(context.getResources().getColor(R.color.b3));tv_bq.setBackgroundResource(R.drawable.k3);break;
            }
        }
        // The listeners are set again on every bind so they capture the current object. Otherwise
        // a recycled row could open or delete the listing it showed before.
        findViewById(R.id.ll_xinfang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ZuFangInfoActivity.class);
                intent.putExtra("id", object.getId());
                context.startActivity(intent);
            }
        });
        findViewById(R.id.bt_xinfang_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               delete(true,object.getId());
            }
        });

    }
    @Override
    public void onItemViewClick(ZuFangListM.DataBean.ListBean object) {
        super.onItemViewClick(object);

    }

    /**
     * Posts a delete for the given id. showLoading is passed through unchanged as the last
     * argument to CallServer.
     */
    private void delete(boolean showLoading,String id) {
        // The request is a POST to the HttpIP.IP endpoint, and the city id goes in a header rather
        // than a parameter.
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        // TYPESS 1 picks Index.HistoryDelete and 2 picks Index.CollectDelete. With any other value
        // no service parameter is added.
        if(Params.TYPESS==1)
        {
            mRequest.add("service", "Index.HistoryDelete");
        }
        if(Params.TYPESS==2)
        {
            mRequest.add("service", "Index.CollectDelete");
        }

        mRequest.add("id", id);
        // type is fixed at 2 and cate at 3 for every delete sent from this holder.
        mRequest.add("type", "2");
        mRequest.add("cate", 3);
        mRequest.add("uid", AppConfig.getInstance().getString("uid", ""));
        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", Params.app_timestamp + "");
        // The signature is the MD5 of the nonce, timestamp and token joined in that order, using
        // the same values sent as app_nonce and app_timestamp.
        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token));


        CallServer.getRequestInstance().add(context, 1, mRequest, new CustomHttpListener2(context, true, CommonM.class) {
            @Override
            public void doWork(Object data,boolean b) {
                try{
                    // The row is not removed here. Any receiver registered for the
                    // com.servicedemo4 action gets refrech set to 3 and is left to reload the
                    // list.
                    Intent intent1 = new Intent();
                    intent1.setAction("com.servicedemo4");
                    intent1.putExtra("refrech","3");
                    context.sendBroadcast(intent1);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }, false, showLoading);

    }
}
