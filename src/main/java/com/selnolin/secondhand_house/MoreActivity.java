/*
 * Screen of extra house-search filters: it loads six option groups from the server, shows each in
 * its own FlowLayout, and writes the user's choices into static filter strings on HouseActivity.
 * getData fills the pop_style lists and then restores earlier choices from those same statics, so
 * reopening the screen shows the last applied filters. The OK button turns selected positions back
 * into flow ids, joining several with commas, sets result Params.req_more and closes. The clear
 * button deselects every layout and blanks all six statics. A selected position is used as an
 * index into the list that was handed to that layout.
 */
package com.selnolin.secondhand_house;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalong.flowlayout.Flow;
import com.dalong.flowlayout.FlowLayout;
import com.selnolin.Application;
import com.selnolin.base.BaseActivity;
import com.selnolin.mobile.SouSouListM;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.share.Params;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

/*
  * 更多
  */
public class MoreActivity extends BaseActivity{
    /**
     * Holds the last response from getData; the items of its groups are added to the pop_style
     * lists.
     */
    SouSouListM mSouSouListM;


    /**
     * Options per server group id: group 1 feeds flMoreOrder, 2 flMoreForward, 3 flMoreSquare, 4
     * flMoreNew, 5 flMoreType and 6 flMoreFloor.
     */
    private List<Flow> pop_style1 = new ArrayList<>();
    private List<Flow> pop_style2 = new ArrayList<>();
    private List<Flow> pop_style3 = new ArrayList<>();
    private List<Flow> pop_style4 = new ArrayList<>();
    private List<Flow> pop_style5 = new ArrayList<>();
    private List<Flow> pop_style6 = new ArrayList<>();

    @BindView(R.id.activity_more)
    NestedScrollView activityMore;
    @BindView(R.id.fl_more_order)
    FlowLayout flMoreOrder;
    @BindView(R.id.fl_more_forward)
    FlowLayout flMoreForward;
    @BindView(R.id.fl_more_square)
    FlowLayout flMoreSquare;
    @BindView(R.id.fl_more_new)
    FlowLayout flMoreNew;
    @BindView(R.id.fl_more_type)
    FlowLayout flMoreType;
    @BindView(R.id.fl_more_floor)
    FlowLayout flMoreFloor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        // Binding has to come before getData, because the response handler writes into the bound
        // layouts.
        ButterKnife.bind(this);
        init_title("更多");
        transparentStatusBar(false);
        getData();

    }


    /**
     * Handles the close, clear and OK buttons after BaseActivity's own handling; other ids pass
     * through unchanged.
     */
    @Override
    public void doClick(View v) {
        super.doClick(v);
        switch (v.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.btn_more_clear:
                // -1 clears the selection in each layout, and the statics are blanked too, so the
                // next getData here restores nothing.
                flMoreOrder.setDefaultSelect(-1);
                flMoreForward.setDefaultSelect(-1);
                flMoreSquare.setDefaultSelect(-1);
                flMoreNew.setDefaultSelect(-1);
                flMoreType.setDefaultSelect(-1);
                flMoreFloor.setDefaultSelect(-1);

                HouseActivity.order_way = "";
                HouseActivity.house_facing = "";
                HouseActivity.house_area = "";
                HouseActivity.house_style = "";
                HouseActivity.house_type = "";
                HouseActivity.house_floor = "";

                break;
            case R.id.btn_more_ok:

                // Order and area read one selected index each, so they yield a single flow id. The
                // index maps straight into pop_style1 because that list supplied the layout's
                // items.
                if (flMoreOrder.isSelectPosition()) {
                    HouseActivity.order_way = pop_style1.get(flMoreOrder.isSelectedIndex()).getFlowId();
                } else {
                    HouseActivity.order_way = "";
                }
                // Facing, new, type and floor read a list of indexes and join their ids the same
                // way; each writes its own static and falls back to an empty string when nothing
                // is picked.
                if (flMoreForward.isSelectPosition()) {
                    // Puts commas only between ids: selected indexes [0, 2] with flow ids "1" and
                    // "3" give "1,3", which getData later splits apart again.
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < flMoreForward.isSelectedIndexs().size(); i++) {
                        if (i==0)
                            buffer.append(pop_style2.get(flMoreForward.isSelectedIndexs().get(i)).getFlowId());
                        else
                            buffer.append("," + pop_style2.get(flMoreForward.isSelectedIndexs().get(i)).getFlowId());
                    }
                    HouseActivity.house_facing = buffer.toString();
                } else {
                    HouseActivity.house_facing = "";
                }
                if (flMoreSquare.isSelectPosition()) {
                    HouseActivity.house_area = pop_style3.get(flMoreSquare.isSelectedIndex()).getFlowId();
                } else {
                    HouseActivity.house_area = "";
                }
                if (flMoreNew.isSelectPosition()) {
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < flMoreNew.isSelectedIndexs().size(); i++) {
                        if (i==0)
                            buffer.append(pop_style4.get(flMoreNew.isSelectedIndexs().get(i)).getFlowId());
                        else
                            buffer.append("," + pop_style4.get(flMoreNew.isSelectedIndexs().get(i)).getFlowId());
                    }
                    HouseActivity.house_style = buffer.toString();
                } else {
                    HouseActivity.house_style = "";
                }
                if (flMoreType.isSelectPosition()) {
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < flMoreType.isSelectedIndexs().size(); i++) {
                        if (i==0)
                            buffer.append(pop_style5.get(flMoreType.isSelectedIndexs().get(i)).getFlowId());
                        else
                            buffer.append("," + pop_style5.get(flMoreType.isSelectedIndexs().get(i)).getFlowId());
                    }
                    HouseActivity.house_type = buffer.toString();
                } else {
                    HouseActivity.house_type = "";
                }
                if (flMoreFloor.isSelectPosition()) {
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < flMoreFloor.isSelectedIndexs().size(); i++) {
                        if (i==0)
                            buffer.append(pop_style6.get(flMoreFloor.isSelectedIndexs().get(i)).getFlowId());
                        else
                            buffer.append("," + pop_style6.get(flMoreFloor.isSelectedIndexs().get(i)).getFlowId());
                    }
                    HouseActivity.house_floor = buffer.toString();
                } else {
                    HouseActivity.house_floor = "";
                }
                // The chosen filters travel through the HouseActivity statics, not through an
                // Intent; only the result code Params.req_more is returned.
                setResult(Params.req_more);
                finish();

                break;
        }
    }

    @Override
    public void getData() {
        super.getData();
        // Builds a POST to HttpIP.IP with the current city id as a header and service
        // Classify.SousuoList; the response handler below does all the UI work.
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);

        mRequest.addHeader("city_id", Application.getInstance().getCityId());

        mRequest.add("service", "Classify.SousuoList");
        getRequest(new CustomHttpListener<SouSouListM>(baseContext, true, SouSouListM.class) {

            @Override
            public void doWork(SouSouListM data, String code) {
                mSouSouListM = data;
                List<SouSouListM.DataBean> sousouBean = mSouSouListM.getData();

                // Sorts each returned group into a list by its string id. Groups with any other id
                // are dropped, and an empty response leaves every list and layout empty.
                for (int i = 0; i < sousouBean.size(); i++) {
                    if ("1".equals(sousouBean.get(i).getId())) {// 排序
                        pop_style1.addAll(sousouBean.get(i).getList());
                    }
                    if ("2".equals(sousouBean.get(i).getId())) {// 朝向
                        pop_style2.addAll(sousouBean.get(i).getList());
                    }
                    if ("3".equals(sousouBean.get(i).getId())) {// 面积
                        pop_style3.addAll(sousouBean.get(i).getList());
                    }
                    if ("4".equals(sousouBean.get(i).getId())) {// 格局
                        pop_style4.addAll(sousouBean.get(i).getList());
                    }
                    if ("5".equals(sousouBean.get(i).getId())) {// 房型
                        pop_style5.addAll(sousouBean.get(i).getList());
                    }
                    if ("6".equals(sousouBean.get(i).getId())) {// 楼层
                        pop_style6.addAll(sousouBean.get(i).getList());
                    }
                }
                // Options are loaded first so the ids restored below can be matched against
                // existing items.
                flMoreOrder.setFlowData(pop_style1);
                flMoreForward.setFlowData(pop_style2);
                flMoreSquare.setFlowData(pop_style3);
                flMoreNew.setFlowData(pop_style4);
                flMoreType.setFlowData(pop_style5);
                flMoreFloor.setFlowData(pop_style6);

                // Restores earlier choices from the statics and skips empty ones. Comma lists
                // written by OK are split back, so "1,3" passes "1" and then "3" to
                // flMoreForward.setDefaultSelectId.
                if (!TextUtils.isEmpty(HouseActivity.order_way))
                    flMoreOrder.setDefaultSelectId(HouseActivity.order_way);
                if (!TextUtils.isEmpty(HouseActivity.house_facing)) {
                    String[] arr = HouseActivity.house_facing.split(",");
                    for (String id : arr) {
                        flMoreForward.setDefaultSelectId(id);
                    }
                }
                if (!TextUtils.isEmpty(HouseActivity.house_area))
                    flMoreSquare.setDefaultSelectId(HouseActivity.house_area);
                if (!TextUtils.isEmpty(HouseActivity.house_floor)) {
                    String[] arr = HouseActivity.house_floor.split(",");
                    for (String id : arr) {
                        flMoreFloor.setDefaultSelectId(id);
                    }
                }
                if (!TextUtils.isEmpty(HouseActivity.house_style)) {
                    String[] arr = HouseActivity.house_style.split(",");
                    for (String id : arr) {
                        flMoreNew.setDefaultSelectId(id);
                    }
                }
                if (!TextUtils.isEmpty(HouseActivity.house_type)) {
                    String[] arr = HouseActivity.house_type.split(",");
                    for (String id : arr) {
                        flMoreType.setDefaultSelectId(id);
                    }
                }
            }
        }, "Classify.SousuoList");
    }
}
