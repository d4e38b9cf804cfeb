package com.selnolin.secondhand_house;

import android.os.Bundle;
import android.view.View;

import com.selnolin.base.BaseActivity;

/**
 * 我要卖房: the landing page for selling or letting a house. It leads to the listing form and, from
 * the title bar, to the user's own listings.
 */
public class SellActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell);
        init_title("我要卖房", "我的房源");
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        switch (v.getId()) {
            case R.id.btn_sell_publish:
                startActivity(PulishSellActivity.class);
                break;
            case R.id.tv_nav_right:
                startActivity(MySellHouseActivity.class);
                break;
        }
    }
}
