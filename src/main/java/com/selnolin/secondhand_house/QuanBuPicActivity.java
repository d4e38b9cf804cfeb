/*
 * Shows a building's photos as a list of groups, each row a titled grid, from the XinFangInfoM
 * passed as "info". A tap in any grid turns the group and the position within it into one index
 * across all groups. That index and the overall photo count are written into the same info object,
 * which is then handed to ImagePagerActivity2.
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
import com.selnolin.mobile.SmetaBean;
import com.selnolin.mobile.XinFangInfoM;
import com.selnolin.view.CustomGridView;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.List;

/**
 * The album of the building in "info" by groups; a photo opens the pager at it.
 */
public class QuanBuPicActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinfang_list);
        init_title("全部图片");
        // The "info" extra is required: without it, or without its data, the next line throws.
        final XinFangInfoM info = (XinFangInfoM) getIntent().getSerializableExtra("info");
        final List<XinFangInfoM.DataBean.SmetaBean> groups = info.getData().getSmeta();
        ((ListView) findViewById(R.id.lv_xinfang_list)).setAdapter(new CommonAdapter<XinFangInfoM.DataBean.SmetaBean>(this, R.layout.item_pic_group, groups) {
            @Override
            public void convert(ViewHolder holder, XinFangInfoM.DataBean.SmetaBean group) {
                // Each row works out its group's offset by walking all groups. start is the photo
                // count before this group and total is the count over every group. With group
                // sizes 3, 5 and 2, the second row gets start 3 and total 10.
                int start = 0, total = 0;
                for (XinFangInfoM.DataBean.SmetaBean g : groups) {
                    if (g == group) start = total;
                    total += g.getSmeta().size();
                }
                // Final copies so the click listener below can read the values this row computed.
                final int first = start, count = total;
                holder.setText(R.id.tv_pic_group, group.getSmeta_name() + "(" + group.getSmeta().size() + ")");
                CustomGridView grid = holder.getView(R.id.gv_pic_group);
                grid.setAdapter(new CommonAdapter<SmetaBean>(mContext, R.layout.item_img, group.getSmeta()) {
                    @Override
                    public void convert(ViewHolder holder, SmetaBean photo) {
                        Glide.with(mContext).load(photo.getUrl()).error(R.mipmap.icon_moren).into((ImageView) holder.getView(R.id.iv_pic_item_img));
                    }
                });
                grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // the pager reads the start page from msgcode and the number of photos from msg
                        info.setMsgcode(first + position + "");
                        info.setMsg(count + "");
                        // The same info object is sent on every tap, so each tap overwrites the
                        // two values set just above. Tapping position 1 in the second group of the
                        // 3, 5, 2 example sends msgcode "4" and msg "10".
                        startActivity(new Intent(QuanBuPicActivity.this, ImagePagerActivity2.class).putExtra("urls", info));
                    }
                });
            }
        });
    }
}
