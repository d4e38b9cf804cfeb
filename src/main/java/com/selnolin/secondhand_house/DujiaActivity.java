/*
 * Shows the activity_dujia layout under a fixed title and loads no data.
 */
package com.selnolin.secondhand_house;

import android.os.Bundle;

import com.selnolin.base.BaseActivity;

/**
 * 功能：独家房源
 */
public class DujiaActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dujia);
        init_title("独家房源");
    }
}
