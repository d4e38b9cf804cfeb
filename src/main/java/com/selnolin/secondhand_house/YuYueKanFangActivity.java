package com.selnolin.secondhand_house;

import com.selnolin.base.BaseActivity;

public class YuYueKanFangActivity extends BaseActivity {
}
