/*
 * Shows one assessment record, read-only. onCreate binds the nine TextViews, reads the record id
 * from the "id" intent extra and calls getData. getData posts an Issue.AssessDetail request with
 * the city header, the stored uid and that id as eid. The reply is parsed into AssessDetailM, and
 * its data bean is kept in mAssessDetailData. Each field is written to one TextView, some of them
 * joined with unit text.
 */
package com.selnolin.secondhand_house;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnolin.Application;
import com.selnolin.base.BaseActivity;
import com.selnolin.config.AppConfig;
import com.selnolin.mobile.AssessDetailM;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.yolanda.nohttp.NoHttp;

public class ZjPingGuDetailActivity extends BaseActivity {


    @BindView(R.id.tv_zjpj_fangyuan)
    TextView tvZjpjFangyuan;
    @BindView(R.id.tv_zjpj_xiaoqu)
    TextView tvZjpjXiaoqu;
    @BindView(R.id.tv_zjpj_huxing)
    TextView tvZjpjHuxing;
    @BindView(R.id.tv_zjpj_face)
    TextView tvZjpjFace;
    @BindView(R.id.tv_zjpj_danyuan)
    TextView tvZjpjDanyuan;
    @BindView(R.id.tv_zjpj_flow)
    TextView tvZjpjFlow;
    @BindView(R.id.tv_zjpj_area)
    TextView tvZjpjArea;
    @BindView(R.id.tv_zjpj_zxmoney)
    TextView tvZjpjZxmoney;
    @BindView(R.id.tv_zjpj_zxtime)
    TextView tvZjpjZxtime;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zjpinggu_detail);
        ButterKnife.bind(this);
        init_title("评估详情");
        // id must be set before getData runs, because getData sends it as eid. If the extra is
        // absent, id stays null.
        id = getIntent().getStringExtra("id");
        getData();
    }

    @Override
    public void getData() {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Issue.AssessDetail");
        mRequest.add("uid", AppConfig.getInstance().getString("uid", ""));
        mRequest.add("eid", id);

        // Unlike the comment screen, this listener is given AssessDetailM.class, so doWork
        // receives a parsed model instead of raw JSON.
        getRequest(new CustomHttpListener<AssessDetailM>(baseContext, true, AssessDetailM.class) {
            @Override
            public void doWork(AssessDetailM gs, String code) {
                mAssessDetailData = gs.getData();
                tvZjpjFangyuan.setText(mAssessDetailData.getArea_name() );
                tvZjpjXiaoqu.setText(mAssessDetailData.getCommunity_name() );
                // The counts are concatenated with unit characters. For example, 3 rooms, 2 halls
                // and 1 toilet give "3室2厅1卫", and floor 5 of 18 below gives "5/18层".
                tvZjpjHuxing.setText(mAssessDetailData.getRoom_num() + "室" + mAssessDetailData.getHall_num() + "厅" + mAssessDetailData.getToilet_num() + "卫");
                tvZjpjFace.setText(mAssessDetailData.getName() );
                tvZjpjDanyuan.setText(mAssessDetailData.getHouse_address() + "单元" );
                tvZjpjFlow.setText(mAssessDetailData.getFloor_num() + "/" + mAssessDetailData.getTotal_floor_num() + "层");
                tvZjpjArea.setText(mAssessDetailData.getHouse_area() + "平米");
                tvZjpjZxmoney.setText(mAssessDetailData.getHouse_style() );
                tvZjpjZxtime.setText(mAssessDetailData.getDecor_date());
            }
        }, "Issue.AssessDetail");
    }

    /**
     * In the shown code this is written only in doWork, so it stays null until the first reply
     * arrives.
     */
    AssessDetailM.DataBean mAssessDetailData;

}
