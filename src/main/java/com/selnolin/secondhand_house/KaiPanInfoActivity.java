/*
 * Builds a fixed three-row table of label and value pairs from the serialized building data and
 * shows it through a list adapter; no request is made.
 */
package com.selnolin.secondhand_house;

import android.os.Bundle;
import android.widget.ListView;

import com.selnolin.base.BaseActivity;
import com.selnolin.mobile.XinFangInfoM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.Arrays;

/**
 * The opening and handover dates of the building in "info".
 */
public class KaiPanInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinfang_list);
        XinFangInfoM.DataBean info = ((XinFangInfoM) getIntent().getSerializableExtra("info")).getData();
        init_title("开盘信息");
        // Each row is {label, value}; a row added here appears without other changes, since the
        // adapter reads row[0] and row[1].
        String[][] rows = {{"开盘时间", info.getOpen_date()}, {"交房时间", info.getHand_date()}, {"预售证", info.getPre_sale_number()}};
        ((ListView) findViewById(R.id.lv_xinfang_list)).setAdapter(new CommonAdapter<String[]>(this, R.layout.item_loupaninfo, Arrays.asList(rows)) {
            @Override
            public void convert(ViewHolder holder, String[] row) {
                // The full-width colon is appended here, so labels are stored without it.
                holder.setText(R.id.tv_infot, row[0] + "：");
                holder.setText(R.id.tv_infoc, row[1]);
            }
        });
    }
}
