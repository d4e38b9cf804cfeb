/*
 * Shows the details of one building from the XinFangInfoM passed under "info". Property type,
 * average price, addresses, developer and pre-sale number appear as text, the labels as colored
 * chips and the parameters as a name/value list. onCreate binds the views, takes the listing's
 * data, uses the building name as the title and then fills everything in through showdata.
 */
package com.selnolin.secondhand_house;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnolin.base.BaseActivity;
import com.selnolin.mobile.XinFangInfoM;
import com.selnolin.view.MyListView;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

public class LouPanInfoActivity extends BaseActivity {

    @BindView(R.id.tv_wuye_leixing)
    TextView tvWuyeLeixing;
    @BindView(R.id.ll_biaoqian)
    LinearLayout llBiaoqian;
    @BindView(R.id.tv_junjia)
    TextView tvJunjia;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.tv_shouloudizhi)
    TextView tvShouloudizhi;
    @BindView(R.id.tv_kfs)
    TextView tvKfs;
    @BindView(R.id.tv_yushouzheng)
    TextView tvYushouzheng;
    @BindView(R.id.listinfo)
    MyListView listinfo;

    XinFangInfoM.DataBean info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lou_pan_info);
        ButterKnife.bind(this);

        // The extra must be present and hold data, since every later step reads from info.
        info = ((XinFangInfoM) getIntent().getSerializableExtra("info")).getData();

        init_title(info.getBuilding_name());
        showdata();
    }

    private void showdata() {
        tvWuyeLeixing.setText(info.getProperty_type());
        // The raw value is wrapped in a prefix and a unit, so 12000 becomes 均价12000元/平.
        tvJunjia.setText("均价" + info.getAverage_price() + "元/平");
        tvDizhi.setText(info.getBuilding_address());
        tvShouloudizhi.setText(info.getSales_address());
        tvKfs.setText(info.getDevelop_company());
        tvYushouzheng.setText(info.getPre_sale_number());

        // One chip is inflated per label and appended in order. (j + 1) % 3 cycles the colors, so
        // labels 0, 1 and 2 get b1, b2 and b3, and label 3 starts again at b1.
        for (int j = 0; j < info.getLabel_list().size(); j++) {
            View bq = View.inflate(this, R.layout.item_biaoqian2, null);
            TextView tv_bq = (TextView) bq.findViewById(R.id.tv_bq);
            tv_bq.setText(info.getLabel_list().get(j).getLabel_name());
            llBiaoqian.addView(bq);
            switch ((j + 1) % 3) {
                case 0:
                    tv_bq.setBackgroundColor(getResources().getColor(R.color.b3));
                    break;
                case 1:
                    tv_bq.setBackgroundColor(getResources().getColor(R.color.b1));
                    break;
                case 2:
                    tv_bq.setBackgroundColor(getResources().getColor(R.color.b2));
                    break;
            }
        }

        // Each parameter row shows the label followed by a full-width colon, with the value in a
        // second text view.
        listinfo.setAdapter(new CommonAdapter<XinFangInfoM.DataBean.ParamListBean>(this, R.layout.item_loupaninfo, info.getParam_list()) {
            @Override
            public void convert(ViewHolder holder, XinFangInfoM.DataBean.ParamListBean s) {
                holder.setText(R.id.tv_infot, s.getLabel_name() + "：");
                holder.setText(R.id.tv_infoc, s.getLabel_value());
            }
        });
    }
}
