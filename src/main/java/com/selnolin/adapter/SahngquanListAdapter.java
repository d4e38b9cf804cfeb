/*
 * Lists selectable labels in an AbsListView. A label is coloured with the flow-layout library's
 * accent colour when its check value is 1, and black otherwise.
 */
package com.selnolin.adapter;

import android.content.Context;
import android.widget.TextView;

import com.selnolin.mobile.SearchAllM;
import com.selnolin.secondhand_house.R;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;

public class SahngquanListAdapter extends CommonAdapter<SearchAllM.DataBean.MoreListBean.ListBean> {
    Context context;
    ArrayList<SearchAllM.DataBean.MoreListBean.ListBean> datas;

    public SahngquanListAdapter(Context context, int layoutId, ArrayList<SearchAllM.DataBean.MoreListBean.ListBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
        this.datas = datas;

    }

    @Override
    public void convert(ViewHolder holder, SearchAllM.DataBean.MoreListBean.ListBean data) {
        TextView t = holder.getView(R.id.tv_one_text);
        t.setText(data.getLabel_name());


        // Any check value other than 1, such as 0, shows as unselected. Every bind sets the colour
        // again, so a recycled view keeps no stale highlight.
        if (data.getCheck() == 1) {
            t.setTextColor(context.getResources().getColor(com.dalong.flowlayout.R.color.colorAccent));
        } else {
            t.setTextColor(context.getResources().getColor(R.color.black));
        }

    }
}
