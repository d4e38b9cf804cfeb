/*
 * Shows one buy-demand record. onCreate binds the ten text views and calls getData, which posts
 * service User.BuyDemandDetail with the stored uid and the id from the launching intent, then
 * fills the views from the response's data object.
 */
package com.selnolin.secondhand_house;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnolin.Application;
import com.selnolin.base.BaseActivity;
import com.selnolin.config.AppConfig;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/*
* 购房需求详情
* */
public class MyBuyDetailActivity extends BaseActivity {
    @BindView(R.id.tv_buy_detail_area)
    TextView tv_Area;
    @BindView(R.id.tv_buy_detail_hu)
    TextView tv_Hu;
    @BindView(R.id.tv_buy_detail_towards)
    TextView tv_Towards;
    @BindView(R.id.et_buy_detail_te)
    TextView et_Te;
    @BindView(R.id.et_buy_detail_floor)
    TextView et_Floor;
    @BindView(R.id.et_buy_detail_ceng)
    TextView et_Ceng;
    @BindView(R.id.et_buy_detail_yu)
    TextView et_Yu;
    @BindView(R.id.et_buy_detail_name)
    TextView et_Name;
    @BindView(R.id.et_buy_detail_phone)
    TextView et_Phone;
    @BindView(R.id.et_buy_detail_memo)
    TextView et_Memo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_buy_detail);
        ButterKnife.bind(this);
        init_title("发布买房需求");
      getData();
    }

    @Override
    public void getData() {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "User.BuyDemandDetail")
                .add("uid", AppConfig.getInstance().getString("uid",""))
                .add("tid",getIntent().getStringExtra("id"));
        getRequest(new CustomHttpListener<JSONObject>(this, true, null) {
            @Override
            public void doWork(JSONObject data, String code) {
            try{
                // Each value is read from the data object with getString, which throws on a
                // missing key. The catch then stops the filling, so views before the missing field
                // are set and the rest keep whatever text they had.
                tv_Area.setText(data.getJSONObject("data").getString("area"));
                // Joins three counts with unit suffixes: room_num 3, hall_num 2 and toilet_num 1
                // show as 3室2厅1卫.
                tv_Hu.setText(data.getJSONObject("data").getString("room_num")+"室"+data.getJSONObject("data").getString("hall_num")+"厅"+data.getJSONObject("data").getString("toilet_num")+"卫");
                tv_Towards.setText(data.getJSONObject("data").getString("house_facing"));
                et_Floor.setText(data.getJSONObject("data").getString("total_floor_num")+"层");
                et_Ceng.setText(data.getJSONObject("data").getString("floor_num"));
                et_Te.setText(data.getJSONObject("data").getString("house_tese"));
                // The price is shown with 万 appended, as total floors are shown with 层.
                et_Yu.setText(data.getJSONObject("data").getString("intent_price")+"万");
                et_Name.setText(data.getJSONObject("data").getString("id_name"));
                et_Phone.setText(data.getJSONObject("data").getString("user_tel"));
                et_Memo.setText(data.getJSONObject("data").getString("remark"));
            }catch (Exception ex){
                ex.printStackTrace();
            }
            }
        }, "User.BuyDemandDetail");

    }

}
