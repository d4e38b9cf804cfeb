/*
 * Renders second-hand house listings in a RecyclerView through CommonAdapter's convert callback.
 * Each row shows the photo, title, layout summary, total and unit prices and up to three labels.
 * The sale badge is hidden when the status is "1", the last row gets a different divider, and a
 * tap opens HouseDetailActivity with the house id.
 */
package com.selnolin.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selnolin.mobile.HouseItemM;
import com.selnolin.secondhand_house.HouseDetailActivity;
import com.selnolin.secondhand_house.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HouseAdapter extends CommonAdapter<HouseItemM> {
    private Context mContext;
    /**
     * This list is handed to the superclass too; convert reads its size to spot the last row, so
     * it must hold the adapter's current items.
     */
    private List<HouseItemM> datas;

    public HouseAdapter(Context context, int layoutId, List<HouseItemM> datas) {
        super(context, layoutId, datas);
        mContext = context;
        this.datas = datas;
    }

    @Override
    protected void convert(ViewHolder holder, final HouseItemM s, int position) {
        ImageView img_house = holder.getView(R.id.iv_house_lv_pic);
        ImageView img_sale = holder.getView(R.id.iv_house_lv_sale);
        ImageView img = holder.getView(R.id.iv_house_lv_du);
        TextView tv_name = holder.getView(R.id.tv_house_lv_name);
        TextView tv_type = holder.getView(R.id.tv_house_lv_type);
        TextView tv_addre = holder.getView(R.id.tv_house_lv_addr);
        TextView tv_any = holder.getView(R.id.tv_house_lv_any);
        TextView tv_tran = holder.getView(R.id.tv_house_lv_tran);
        TextView tv_jing = holder.getView(R.id.tv_house_lv_jing);
        TextView tv_total = holder.getView(R.id.tv_house_lv_total);
        TextView tv_price = holder.getView(R.id.tv_house_lv_price);

        Glide.with(mContext).load(s.getHouse_logo()).placeholder(R.mipmap.icon_moren).error(R.mipmap.icon_moren).centerCrop().into(img_house);

        // "1".equals keeps a null status from throwing and treats it like any other non-"1"
        // status, which shows the badge.
        if ("1".equals(s.getSale_status())) {
            img_sale.setVisibility(View.GONE);
        } else {
            img_sale.setVisibility(View.VISIBLE);
        }

        tv_name.setText(s.getHouse_title());
        tv_type.setText(s.getHouse_room() + "  " + s.getHouse_area() + "㎡  " + s.getHouse_facing());
        tv_addre.setText(s.getCommunity_name());
        tv_total.setText( s.getHouse_price() + "万" );
        tv_price.setText(s.getHouse_price_single() + "元/㎡");
        // All three label views are hidden first so a recycled row keeps no labels from the
        // previous house; the switch below reopens only as many as there are labels.
        tv_jing.setVisibility(View.GONE);
        tv_tran.setVisibility(View.GONE);
        tv_any.setVisibility(View.GONE);

        if(s.getHouse_label() != null) {
            // No case breaks before case 1, so a size of 3 fills jing, tran and any, 2 fills tran
            // and any, and 1 fills only any. A size of 0, or more than 3, leaves all three hidden.
            switch (s.getHouse_label().size()) {
                case 3:
                    tv_jing.setVisibility(View.VISIBLE);
                    tv_jing.setText(s.getHouse_label().get(2).getName());
                case 2:
                    tv_tran.setVisibility(View.VISIBLE);
                    tv_tran.setText(s.getHouse_label().get(1).getName());
                case 1:
                    tv_any.setVisibility(View.VISIBLE);
                    tv_any.setText(s.getHouse_label().get(0).getName());
                    break;
            }
        }

        // Only the last row, e.g. position 9 in a list of 10, shows house_line1 instead of
        // house_line.
        if (position == datas.size()-1) {
            holder.setVisible(R.id.house_line, false);
            holder.setVisible(R.id.house_line1, true);
        } else {
            holder.setVisible(R.id.house_line, true);
            holder.setVisible(R.id.house_line1, false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HouseDetailActivity.class);
                intent.putExtra("id", s.getId());
                mContext.startActivity(intent);
            }
        });
    }

}
