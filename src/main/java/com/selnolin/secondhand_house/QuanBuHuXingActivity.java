/*
 * Reads the building data from the serializable info extra and lists its layouts. A tap passes
 * both the chosen layout and the whole building data to HuXingInfoActivity. Nothing is fetched;
 * everything shown comes from the extra.
 */
package com.selnolin.secondhand_house;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.selnolin.base.BaseActivity;
import com.selnolin.mobile.XinFangInfoM;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

/**
 * All layouts of the building in "info"; a row opens the layout.
 */
public class QuanBuHuXingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinfang_list);
        final XinFangInfoM info = (XinFangInfoM) getIntent().getSerializableExtra("info");
        final List<XinFangInfoM.DataBean.LayoutBean> layouts = info.getData().getLayout();
        // The title carries the count; three layouts give 全部户型(3).
        init_title("全部户型(" + layouts.size() + ")");
        ListView list = (ListView) findViewById(R.id.lv_xinfang_list);
        list.setAdapter(new CommonAdapter<XinFangInfoM.DataBean.LayoutBean>(this, R.layout.item_infohuxing, layouts) {
            @Override
            public void convert(ViewHolder holder, XinFangInfoM.DataBean.LayoutBean l) {
                holder.setText(R.id.tv_item_huxing, l.getLayout_name() + "-");
                // Rooms, halls and area are joined into one line; 3 rooms, 2 halls and 120 give
                // 3室2厅 建面:120平.
                holder.setText(R.id.tv_item_type, l.getRoom_num() + "室" + l.getHall_num() + "厅 建面:" + l.getLayout_area() + "平");
                holder.setText(R.id.tv_item_zhuangtai, l.getLayout_price() + "万/套");
                // Glide fetches the image address into the row's ImageView, using the adapter's
                // context.
                Glide.with(mContext).load(l.getLayout_logo()).into((ImageView) holder.getView(R.id.img_huxing));
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(QuanBuHuXingActivity.this, HuXingInfoActivity.class);
                // position indexes layouts because the adapter was built on that same list; info
                // goes along too, so the next screen gets the whole building.
                intent.putExtra("info", layouts.get(position));
                intent.putExtra("infos", info);
                startActivity(intent);
            }
        });
    }
}
