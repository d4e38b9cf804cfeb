/*
 * Fills six TextViews from six string extras, pairing KEYS and IDS by index.
 */
package com.selnolin.secondhand_house;

import android.os.Bundle;
import android.widget.TextView;

import com.selnolin.base.BaseActivity;

/**
 * 房源介绍: the rental's six texts as ZuFangInfoActivity hands them on.
 */
public class ZuFangJieShaoActivity extends BaseActivity {
    /**
     * KEYS[i] fills the view IDS[i], so "chuzuyuanyin" goes to tv_jieshao_yuanyin; both arrays
     * must keep the same length and order.
     */
    private static final String[] KEYS = {"liangdian", "jiaotong", "peitao", "jieshao", "chuzuyuanyin", "zhuangxiumiaoshu"};
    private static final int[] IDS = {R.id.tv_jieshao_liangdian, R.id.tv_jieshao_jiaotong, R.id.tv_jieshao_peitao,
            R.id.tv_jieshao_jieshao, R.id.tv_jieshao_yuanyin, R.id.tv_jieshao_zhuangxiu};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zu_fang_jie_shao);
        init_title("房源介绍");
        for (int i = 0; i < KEYS.length; i++) ((TextView) findViewById(IDS[i])).setText(getIntent().getStringExtra(KEYS[i]));
    }
}
