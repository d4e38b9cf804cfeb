/*
 * Collects a house's area, community, layout, facing, unit, floors, floor area and decoration
 * type, checks them, and submits them for a price estimate. On create, three lookup requests run
 * in order on a single-thread executor. The last of them posts ShowData to the UI thread, which
 * parses the collected responses by position into the area, decoration and facing lists. Taps go
 * through doClick, which opens popups and records in Flag which one is open so the confirm
 * callback knows which field to fill. The community comes back through onActivityResult, and
 * SendAssess posts all collected values.
 */
package com.selnolin.secondhand_house;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.selnolin.Application;
import com.selnolin.base.BaseActivity;
import com.selnolin.config.AppConfig;
import com.selnolin.mobile.HouseFacingM;
import com.selnolin.mobile.SearchM;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.share.Params;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.DataUtil;
import com.selnolin.utils.MD5Utils;
import com.selnolin.utils.PopSingleListUtil;
import com.selnolin.utils.PopupWheelUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class ZjPingguActivity extends BaseActivity implements PopupWheelUtils.OnPopClickListener, PopSingleListUtil.OnItemClickListener, PopSingleListUtil.OnCancleListener {

    @BindView(R.id.tv_zjpinggu_area)
    TextView tvZjpingguArea;

    @BindView(R.id.tv_zjpinggu_quname)
    TextView tvZjpingguQuname;
    @BindView(R.id.tv_zjpinggu_hu)
    TextView tvZjpingguHu;
    @BindView(R.id.tv_zjpinggu_face)
    TextView tvZjpingguFace;
    @BindView(R.id.tv_zjpinggu_danyuan)
    TextView tvZjpingguDanyuan;
    @BindView(R.id.zjpinggu_house_flow_new)
    EditText zjpingguHouseFlowNew;
    @BindView(R.id.zjpinggu_house_flow_all)
    EditText zjpingguHouseFlowAll;
    @BindView(R.id.tv_zjpinggu_mianji)
    EditText tvZjpingguMianji;
    @BindView(R.id.tv_zjpinggu_price)
    EditText tvZjpingguPrice;
    @BindView(R.id.tv_zjpinggu_time)
    TextView tvZjpingguTime;
    @BindView(R.id.btn_zjpinggu)
    Button btnZjpinggu;

    /**
     * Raw responses appended by the executor tasks in submission order: index 0 holds the area
     * search list, 1 the decoration style list and 2 the facing list. ShowData relies on these
     * positions.
     */
    private List<String> jsonList = new ArrayList<>();
    PopupWheelUtils wheel;
    List<String> strList = new ArrayList<>();
    List<String> strList1 = new ArrayList<>();
    List<String> strList2 = new ArrayList<>();
    List<String> strList3 = new ArrayList<>();
    List<String> strList4 = new ArrayList<>();

    /**
     * Selected values start empty; the submit checks in doClick treat an empty value as not chosen
     * yet.
     */
    String area_id = "";
    String room_num = "";
    String hall_num = "";
    String toilet_num = "";
    String house_facing_id = "";
    String house_address = "";
    String community_id = "";
    String community_name = "";
    String floor_num = "";
    String total_floor_num = "";
    String house_area = "";
    String house_style_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zjpinggu);
        ButterKnife.bind(this);
        init_title("预评估房价");

        // getData submits its tasks to this executor, so the executor must exist before that call.
        executor = Executors.newSingleThreadExecutor();
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        executor.shutdown();
    }

    ExecutorService executor;
    @Override
    public void init_title() {
        super.init_title();
        tvRight.setText("评估历史");
        tvRight.setTextColor(getResources().getColor(R.color.colorAccent));

        executor = Executors.newSingleThreadExecutor();
        strList = DataUtil.getShiData();
        strList1 = DataUtil.getTingData();
        strList2 = DataUtil.getWeiData();
        strList3 = DataUtil.getDanYuanData();
    }

    @Override
    public void getData() {
        super.getData();
        // With no network only a toast is shown and nothing loads, so the area, facing and
        // decoration popups later show the "no options" toast.
        if (CommonUtil.isNetworkAvailable(baseContext) == 0) {
            CommonUtil.showToask(baseContext, "当前无网络连接，请检查网络设置");
        }else{
            try{
                // The executor has one thread, so the three tasks run one after another and append
                // to jsonList in this order. Each signature is the MD5 of nonce, timestamp, token
                // and the service name, and that name must match the service parameter.
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Each task overwrites the shared mRequest field before sending it
                        // synchronously through getJson.
                        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
                        mRequest.addHeader("city_id", Application.getInstance().getCityId());
                        mRequest.add("service", "Classify.SearchList");
                        // Only the area search also sends city_id as a parameter, besides the
                        // header.
                        mRequest.add("city_id", Application.getInstance().getCityId());
                        mRequest.add("app_nonce", Params.app_nonce);
                        mRequest.add("app_timestamp", Params.app_timestamp + "");
                        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token + "Classify.SearchList"));
                        jsonList.add(getJson(mRequest));
                    }
                });
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
                        mRequest.addHeader("city_id", Application.getInstance().getCityId());
                        mRequest.add("service","Classify.HouseStyleList");
                        mRequest.add("app_nonce", Params.app_nonce);
                        mRequest.add("app_timestamp", Params.app_timestamp + "");
                        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token + "Classify.HouseStyleList"));
                        jsonList.add(getJson(mRequest));
                    }
                });
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
                        mRequest.addHeader("city_id", Application.getInstance().getCityId());
                        mRequest.add("service","Classify.HouseFacingList");
                        mRequest.add("app_nonce", Params.app_nonce);
                        mRequest.add("app_timestamp", Params.app_timestamp + "");
                        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token + "Classify.HouseFacingList"));
                        jsonList.add(getJson(mRequest));
                        // Posted from the last task, so ShowData runs after all three results are
                        // in jsonList and on the UI thread, where the click handlers read the
                        // lists it fills.
                        baseContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ShowData(jsonList);
                            }
                        });
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Blocks the calling thread on a synchronous request. It returns the body re-serialized
     * through JSONObject on success, or "" when the request fails or the body is not a JSON
     * object. The "" still takes a slot in jsonList, so later positions do not shift.
     */
    private String getJson(Request<String> mRequest){
        String json = "";
        try {
            Response<String> response = NoHttp.startRequestSync(mRequest);
            if (response.isSucceed()) {
                JSONObject jsonObject = new JSONObject(response.get());
                json = jsonObject.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    SearchM mSearchM;
    PopSingleListUtil singleWheel;
    HouseFacingM houseFacingData;
    private HouseFacingM houseStyleData;

    /**
     * Walks the responses by index, and the index decides which list is filled. An empty response,
     * or a msgcode other than 0, ends the loop, so the lists after it stay empty: if index 1
     * failed, the facing list at index 2 is never parsed. A JSONException, such as a missing
     * msgcode, only skips that entry.
     */
    private void  ShowData(List<String> json){
        for (int i = 0; i < json.size(); i++) {
            String s = json.get(i);
            try {
                if (!TextUtils.isEmpty(s)) {
                    JSONObject jsonM = new JSONObject(s);
                    if (jsonM.getInt("msgcode") == 0) {
                        if (i == 0) {
                            Gson gson = new Gson();
                            mSearchM = gson.fromJson(s, SearchM.class);
                            mSearchList.clear();
                            mSearchList.addAll(mSearchM.getData());
                            // Drops the server's first area entry. Popup positions index into the
                            // list after this removal, so position 0 is the second item returned.
                            if (mSearchList.size() > 0) {
                                mSearchList.remove(0);
                            }
                        }
                        if (i == 1) {
                            Gson gson = new Gson();
                            houseStyleData = gson.fromJson(s, HouseFacingM.class);
                            houseStyleList.clear();
                            houseStyleList.addAll(houseStyleData.getData());

                            // strList4 supplies the decoration popup's labels; its index i matches
                            // houseStyleList index i, which case 4 of onItemClickSurePop depends
                            // on.
                            for (HouseFacingM.DataBean m : houseStyleList) {
                                strList4.add(m.getName());
                            }
                        }
                        if (i == 2) {
                            Gson gson = new Gson();
                            houseFacingData = gson.fromJson(s, HouseFacingM.class);
                            houseFacingList.clear();
                            houseFacingList.addAll(houseFacingData.getData());
                        }
                        continue;
                    }
                }
                // Stop at the first empty or unsuccessful response
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private List<HouseFacingM.DataBean> houseStyleList = new ArrayList<>();
    List<String> singleList = new ArrayList<>();
    List<SearchM.DataBean> mSearchList = new ArrayList<>();
    List<HouseFacingM.DataBean> houseFacingList = new ArrayList<>();
    /**
     * 0 means no popup yet, 1 area, 2 facing, 3 unit, 4 decoration. doClick sets it before showing
     * the popup, and onItemClickSurePop reads it when a choice is confirmed.
     */
    int Flag = 0;
    @Override
    public void OnPopClickListener(int position1, int position2, int position3) {
        // Wheel positions are zero-based. Room and toilet counts are position plus one, while the
        // hall count is the position itself: positions (1, 0, 0) give 2 rooms, 0 halls, 1 toilet.
        room_num = (position1+1) + "";
        hall_num = position2 + "";
        toilet_num = (position3+1) + "";
        // The label joins the three chosen wheel texts. The submit check tests this label for the
        // layout because the three counts are set together with it.
        tvZjpingguHu.setText(strList.get(position1) + strList1.get(position2) + strList2.get(position3));
    }

    @Override
    public void onItemClickSurePop(int position) {
        switch (Flag) {
            case 1:
                area_id = mSearchList.get(position).getId();
                tvZjpingguArea.setText(mSearchList.get(position).getName());
                break;
            case 2:
                house_facing_id = houseFacingList.get(position).getId();
                tvZjpingguFace.setText(houseFacingList.get(position).getName());
                break;
            case 3:
                // The unit is stored as its index, not its label: choosing the third unit stores
                // "2".
                house_address = position + "";
                tvZjpingguDanyuan.setText(strList3.get(position));
                break;
            case 4:
                house_style_id = houseStyleList.get(position).getId();
                tvZjpingguTime.setText(strList4.get(position));
                break;
        }
    }

    @Override
    public void onCanclePop() {
        // Cancel only dismisses the most recently created single-list popup.
        singleWheel.onDismiss();
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        switch (v.getId()) {
            case R.id.tv_zjpinggu_area:
                // singleList is shared by the area and facing popups, so it is cleared first to
                // keep the previous popup's names out.
                singleList.clear();
                Flag = 1;
                if (mSearchList.size() > 0) {
                    for (SearchM.DataBean m : mSearchList) {
                        singleList.add(m.getName());
                    }
                    singleWheel = new PopSingleListUtil(baseContext, singleList, 0, "房源区域");
                    singleWheel.showAsDropDown(tvZjpingguArea);
                } else {
                    CommonUtil.showToask(this, "没有可选项");
                }
                break;
            case R.id.tv_zjpinggu_quname:
                // The community search needs the chosen area id; its result returns through
                // onActivityResult with request code 1.
                if (!TextUtils.isEmpty(area_id)) {
                    Intent qu_intent = new Intent(baseContext, SearchCommunityActivity.class);
                    qu_intent.putExtra("area_id", area_id);
                    startActivityForResult(qu_intent, 1);
                } else {
                    CommonUtil.showToask(baseContext, "请先选择区域");
                }
                break;
            case R.id.tv_zjpinggu_hu:
                // The wheel reports its three positions back through OnPopClickListener.
                wheel = new PopupWheelUtils(baseContext, strList, strList1, strList2);
                wheel.showAsDropDown(tvZjpingguHu);
                break;
            case R.id.tv_zjpinggu_face:
                singleList.clear();
                Flag = 2;
                if (houseFacingList.size() > 0) {
                    for (HouseFacingM.DataBean m : houseFacingList) {
                        singleList.add(m.getName());
                    }
                    singleWheel = new PopSingleListUtil(baseContext, singleList, 0, "朝向");
                    singleWheel.showAsDropDown(tvZjpingguFace);
                } else {
                    CommonUtil.showToask(this, "没有可选项");
                }
                break;
            case R.id.tv_zjpinggu_danyuan:
                Flag = 3;
                // The unit popup uses the fixed strList3 directly, with no emptiness check.
                singleWheel = new PopSingleListUtil(baseContext, strList3, 0, "单元");
                singleWheel.showAsDropDown(tvZjpingguDanyuan);
                break;
            case R.id.tv_zjpinggu_time:
                if (strList4.size() > 0) {
                        Flag = 4;
                        singleWheel = new PopSingleListUtil(baseContext, strList4, 0, "装修");
                        singleWheel.showAsDropDown(tvZjpingguTime);
                } else {
                    CommonUtil.showToask(this, "没有可选项");
                }
                break;
            case R.id.btn_zjpinggu:
                // Reads the typed fields, then checks the required values in form order and shows
                // a toast for the first one missing. SendAssess runs only when every check passes.
                floor_num = zjpingguHouseFlowNew.getText().toString();
                total_floor_num = zjpingguHouseFlowAll.getText().toString();
                house_area = tvZjpingguMianji.getText().toString();
                if (TextUtils.isEmpty(area_id)) {
                    CommonUtil.showToask(baseContext, "请选择区域");
                } else if (TextUtils.isEmpty(community_id)) {
                    CommonUtil.showToask(baseContext, "请选择小区");
                } else if (TextUtils.isEmpty(tvZjpingguHu.getText().toString())) {
                    CommonUtil.showToask(baseContext, "请选择户型");
                } else if (TextUtils.isEmpty(house_facing_id)) {
                    CommonUtil.showToask(baseContext, "请选择朝向");
                } else if (TextUtils.isEmpty(house_address)) {
                    CommonUtil.showToask(baseContext, "请选择单元");
                } else if (TextUtils.isEmpty(floor_num)) {
                    CommonUtil.showToask(baseContext, "请填写楼层");
                } else if (TextUtils.isEmpty(total_floor_num)) {
                    CommonUtil.showToask(baseContext, "请填写总楼层");
                } else if (Integer.parseInt(floor_num) > Integer.parseInt(total_floor_num)) {
                    CommonUtil.showToask(baseContext, "楼层填写错误");
                } else if (TextUtils.isEmpty(house_area)) {
                    CommonUtil.showToask(baseContext, "请填写建筑面积");
                } else if (TextUtils.isEmpty(house_style_id)) {
                    CommonUtil.showToask(baseContext, "请选择装修类型");
                } else {
                    SendAssess();
                }
                break;
            case R.id.tv_nav_right:
                // The right navigation text opens the estimate history.
                startActivity(PingGuHistoryActivity.class);
                break;
        }
    }

    /**
     * 预估房价
     */
    public void SendAssess() {
        // Sends every collected value, plus the uid from AppConfig, which defaults to empty. When
        // the listener's doWork runs, it opens the history screen and closes this form.
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Issue.Assess");
        mRequest.add("city_id", Application.getInstance().getCityId());
        mRequest.add("uid", AppConfig.getInstance().getString("uid", ""));
        mRequest.add("area_id", area_id);
        mRequest.add("community_id", community_id);
        mRequest.add("house_facing_id", house_facing_id);
        mRequest.add("house_address", house_address);
        mRequest.add("floor_num", floor_num);
        mRequest.add("total_floor_num", total_floor_num);
        mRequest.add("room_num", room_num);
        mRequest.add("hall_num", hall_num);
        mRequest.add("toilet_num", toilet_num);
        mRequest.add("house_style_id", house_style_id);
        mRequest.add("house_area", house_area);
        getRequest(new CustomHttpListener<JSONObject>(baseContext, false, null) {
            @Override
            public void doWork(JSONObject jsonData, String code) {
                startActivity(PingGuHistoryActivity.class);
               finish();
            }
        }, "Issue.Assess");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 根据上面发送过去的请求吗来区别
        switch (requestCode) {
            // Request code 1 matches the community search started from doClick. A result other
            // than RESULT_OK leaves the earlier community choice unchanged.
            case 1:
                if (resultCode == RESULT_OK) {
                    community_id = data.getStringExtra("id");
                    community_name = data.getStringExtra("name");
                    tvZjpingguQuname.setText(community_name);
                }
                break;
        }
    }
}
