/*
 * Collects three fields locally, without a network call. The OK button checks that all three are
 * non-empty after trimming, then returns them as the activity result and closes.
 */
package com.selnolin.secondhand_house;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.selnolin.base.BaseActivity;
import com.selnolin.share.Params;
import com.selnolin.utils.CommonUtil;

/**
 * 楼栋号: the building, unit and door of the house, returned with Params.res_fangyuan as
 * address_block, address_unit and address_number.
 */
public class FangYuanActivity extends BaseActivity {

    EditText etBlock, etUnit, etNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fang_yuan);
        init_title("楼栋号");
        etBlock = (EditText) findViewById(R.id.et_fangyuan_block);
        etUnit = (EditText) findViewById(R.id.et_fangyuan_unit);
        etNumber = (EditText) findViewById(R.id.et_fangyuan_number);
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        if (v.getId() != R.id.btn_fangyuan_ok) return;
        String block = etBlock.getText().toString().trim();
        String unit = etUnit.getText().toString().trim();
        String number = etNumber.getText().toString().trim();
        // One blank field refuses the whole address, so the result carries all three extras or is
        // not set at all.
        if (TextUtils.isEmpty(block) || TextUtils.isEmpty(unit) || TextUtils.isEmpty(number)) {
            CommonUtil.showToask(this, "请填写楼栋、单元和门牌号");
            return;
        }
        // The result code is Params.res_fangyuan, not RESULT_OK, so the caller must compare
        // against that value.
        setResult(Params.res_fangyuan, new Intent().putExtra("address_block", block)
                .putExtra("address_unit", unit).putExtra("address_number", number));
        finish();
    }
}
