/*
 * Loads one balance record by the "id" intent extra and fills the detail view with it. onCreate
 * binds the views and calls getData, which posts a User.BalanceDetail request for the stored uid.
 * The response sets the amount's sign and color by record type, fills the other fields and saves
 * the record's tid. doClick later passes that tid to MyTuiJianDetailActivity.
 */
package com.selnolin.secondhand_house;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnolin.Application;
import com.selnolin.base.BaseActivity;
import com.selnolin.config.AppConfig;
import com.selnolin.mobile.SimpleM;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.utils.CommonUtil;
import com.yolanda.nohttp.NoHttp;

public class MoneyMingMiActivity extends BaseActivity {

    @BindView(R.id.tv_zd2)
    TextView tv_Zd2;
    @BindView(R.id.tv_zd4)
    TextView tv_Zd4;
    @BindView(R.id.tv_zd6)
    TextView tv_Zd6;

    @BindView(R.id.tv_zd5)
    TextView tv_Zd5;
    @BindView(R.id.tv_zd8)
    TextView tv_Zd8;
    @BindView(R.id.tv_zd10)
    TextView tv_Zd10;

    @BindView(R.id.btn_money_mingxi)
    Button btn_Mingxi;


    /**
     * Holds the tid from the last response and stays empty until a response arrives.
     */
    private String id="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_detail);
        ButterKnife.bind(this);
        init_title("收支详情");

        getData();
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        switch (v.getId()) {
            // After a response, the button is visible only for type "1" records, so the source
            // details can be opened only for those.
            case R.id.btn_money_mingxi:
                CommonUtil.showToask(MoneyMingMiActivity.this,"查看来源");
                Intent intent=new Intent(MoneyMingMiActivity.this,MyTuiJianDetailActivity.class);
                intent.putExtra("id",id);
                    startActivity(intent);

                break;

        }
    }

    @Override
    public void getData() {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "User.BalanceDetail")
                .add("uid", AppConfig.getInstance().getString("uid", ""))
                .add("bid", getIntent().getStringExtra("id"));
        getRequest(new CustomHttpListener<SimpleM>(baseContext, true, SimpleM.class) {
            @Override
            public void doWork(SimpleM data, String code) {
                id=data.getData().getTid();
                String type=data.getData().getType();
                // For a type other than "1", "2" or "3", stype stays empty and tv_Zd6 keeps its
                // previous text.
                String stype="";
                // Type "1" shows a plus amount in orange and is the only type that shows the
                // button; the else branch hides it for every other type.
                if (TextUtils.equals(type,"1")){
                    stype="收益";
                    tv_Zd6.setText("+"+data.getData().getAmount());
                    tv_Zd6.setTextColor(getResources().getColor(R.color.orange));
                    btn_Mingxi.setVisibility(View.VISIBLE);
                }else {
                    btn_Mingxi.setVisibility(View.GONE);
                }
                if (TextUtils.equals(type,"2")){
                    stype="提现";
                    tv_Zd6.setText("-"+data.getData().getAmount());
                    tv_Zd6.setTextColor(getResources().getColor(R.color.black));
                }

                // Type "3" also shows a plus sign but in the accent color, while type "2" shows a
                // minus sign in black.
                if (TextUtils.equals(type,"3")){
                    stype="退款";
                    tv_Zd6.setText("+"+data.getData().getAmount());
                    tv_Zd6.setTextColor(getResources().getColor(R.color.colorAccent));
                }
                tv_Zd2.setText(data.getData().getOrderid());
                tv_Zd4.setText(stype);
                tv_Zd5.setText(stype);
                tv_Zd8.setText(data.getData().getCreate_time());
                tv_Zd10.setText(data.getData().getBalance());
            }
        }, "User.BalanceDetail");
    }
}
