package com.selnolin.secondhand_house;

import com.selnolin.base.BaseActivity;

public class LouPanDongTaiActivity extends BaseActivity {
}
