/*
 * Screen where a user fills in a house-buying request and sends it to the server. onCreate binds
 * the views, sets the title and calls getData, which queues three signed POST requests on a
 * single-thread executor. Their JSON replies land in jsonList in the order queued, and ShowData,
 * posted back to the UI thread, turns them into the area list, stored user profile and facing
 * list. Taps in doClick open pickers whose callbacks write the chosen ids and counts into the
 * request fields. The submit button checks those fields before SendHouse posts them and closes the
 * screen on success.
 */
package com.selnolin.secondhand_house;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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

/**
 * Acts as its own listener for the room-type wheel and for both single-choice lists; Flag tells
 * the shared list callbacks which list is open.
 */
public class PublishActivity extends BaseActivity implements PopupWheelUtils.OnPopClickListener, PopSingleListUtil.OnItemClickListener, PopSingleListUtil.OnCancleListener {


    @BindView(R.id.tv_publish_area)
    TextView tvPublishArea;
    @BindView(R.id.tv_publish_hu)
    TextView tvPublishHu;
    @BindView(R.id.tv_publish_towards)
    TextView tvPublishTowards;
    @BindView(R.id.et_publish_te)
    EditText etPublishTe;
    @BindView(R.id.et_publish_floor)
    EditText etPublishFloor;
    @BindView(R.id.et_publish_ceng)
    EditText etPublishCeng;
    @BindView(R.id.et_publish_yu)
    EditText etPublishYu;
    @BindView(R.id.et_publish_name)
    EditText etPublishName;
    @BindView(R.id.et_publish_phone)
    TextView etPublishPhone;
    @BindView(R.id.et_publish_memo)
    EditText etPublishMemo;
    @BindView(R.id.btn_publish_publish)
    Button btnPublishPublish;
    @BindView(R.id.activity_publish)
    LinearLayout activityPublish;

    /**
     * Maximum digits kept after the decimal point in the budget field.
     */
    private final int DECIMAL_DIGITS = 2;
    /**
     * Created in init_title() and shut down in onDestroy. Having one thread, it runs getData's
     * three tasks one after another in the order they were queued.
     */
    ExecutorService executor;
    /**
     * Reply bodies from getData, indexed 0 for the area list, 1 for user info and 2 for the facing
     * list. A request that fails without throwing still appends an empty string, which keeps the
     * indices aligned.
     */
    private List<String> jsonList = new ArrayList<String>();
    PopupWheelUtils wheel;
    /**
     * Option labels for the three wheel columns, loaded in init_title() and indexed by the
     * positions OnPopClickListener receives.
     */
    List<String> strList = new ArrayList<>();
    List<String> strList1 = new ArrayList<>();
    List<String> strList2 = new ArrayList<>();


    PopSingleListUtil singleWheel;

    /**
     * The picker callbacks fill the ids and counts, and doClick copies the text fields just before
     * the checks. All are sent as strings, empty when unset.
     */
    String area_id = "";// 区域id
    String room_num = "";// 室数量
    String hall_num = "";// 厅数量
    String toilet_num = "";// 卫生间数量
    String house_facing_id = "";// 朝向类型id
    String name = "";// 联系人姓名
    String house_tese = "";// 房源特色
    String total_floor_num = "";// 总楼层数
    String floor_num = "";// 所在楼层
    String house_price = "";// 价格
    String remark = "";// 备注


    /**
     * Labels for whichever single-choice list is open. It is rebuilt from mSearchList or
     * houseFacingList on each tap, so a clicked position indexes the same source list.
     */
    List<String> singleList = new ArrayList<>();
    List<SearchM.DataBean> mSearchList = new ArrayList<>();
    SearchM mSearchM;

    List<HouseFacingM.DataBean> houseFacingList = new ArrayList<>();
    HouseFacingM houseFacingData;

    int Flag = 0;//1 意向区域  2 房源朝向

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        // Binding must come before any use of the view fields, which init_title() and getData
        // touch.
        ButterKnife.bind(this);
        init_title("买房需求");
        // getData queues its work on executor, which the init_title() override below creates.
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the executor from taking new tasks; tasks already queued still run.
        executor.shutdown();
    }

    @Override
    public void init_title() {
        super.init_title();
        executor = Executors.newSingleThreadExecutor();
        strList = DataUtil.getShiData();
        strList1 = DataUtil.getTingData();
        strList2 = DataUtil.getWeiData();

        // Allows digits plus a decimal point only; the watcher below limits what may come before
        // and after the point.
        etPublishYu.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//设置只能输入数字

        etPublishYu.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // 小数最多保留两位
                if (s.toString().contains(".")) {
                    // Counts the characters after the point. For "12.345" that is 6 - 1 - 2 = 3,
                    // which exceeds 2, so the text is cut to indexOf + 3 = 5 characters, "12.34",
                    // and the cursor moves to its end.
                    if (s.length() - 1 - s.toString().indexOf(".") > DECIMAL_DIGITS) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + DECIMAL_DIGITS + 1);
                        etPublishYu.setText(s);
                        etPublishYu.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0.", with the cursor placed after the point at index 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etPublishYu.setText(s);
                    etPublishYu.setSelection(2);
                }

                // A leading zero may only be followed by a point, so typing "05" resets the field
                // to "0". Each setText re-enters this watcher, but the corrected text passes all
                // three checks, so it settles.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etPublishYu.setText(s.subSequence(0, 1));
                        etPublishYu.setSelection(1);
                        return;
                    }
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        switch (v.getId()) {
            // Lists area names, and no popup opens until getData has filled mSearchList.
            case R.id.tv_publish_area:
                singleList.clear();
                Flag = 1;
                for (int i = 0; i < mSearchList.size(); i++) {
                    singleList.add(mSearchList.get(i).getName());
                }
                if (singleList != null && singleList.size() > 0) {
                    singleWheel = new PopSingleListUtil(baseContext, singleList, 0, "意向区域");
                    singleWheel.showAsDropDown(tvPublishArea);
                }
                break;
            case R.id.tv_publish_hu:
                // A new wheel is built on every tap, and its selection comes back through
                // OnPopClickListener.
                wheel = new PopupWheelUtils(baseContext, strList, strList1, strList2);
                wheel.showAsDropDown(tvPublishHu);
                break;
            case R.id.tv_publish_towards:
                singleList.clear();
                Flag = 2;
                for (int i = 0; i < houseFacingList.size(); i++) {
                    singleList.add(houseFacingList.get(i).getName());
                }
                if (singleList != null && singleList.size() > 0) {
                    singleWheel = new PopSingleListUtil(baseContext, singleList, 0, "房源朝向");
                    singleWheel.showAsDropDown(tvPublishTowards);
                }
                break;
            case R.id.btn_publish_publish://提交
                // Typed values are read only at submit time. Area, room count, price and name are
                // required, and checking stops at the first missing one with a toast.
                house_price = etPublishYu.getText().toString();
                house_tese = etPublishTe.getText().toString();
                total_floor_num = etPublishFloor.getText().toString();
                floor_num = etPublishCeng.getText().toString();
                house_price = etPublishYu.getText().toString();
                remark = etPublishMemo.getText().toString();
                name = etPublishName.getText().toString();

                if (TextUtils.isEmpty(area_id)) {
                    CommonUtil.showToask(baseContext, "请选择区域");
                } else if (TextUtils.isEmpty(room_num)) {
                    CommonUtil.showToask(baseContext, "请选择户型");
                } else if (TextUtils.isEmpty(house_price)) {
                    CommonUtil.showToask(baseContext, "请输入预算价格");
                } else if (TextUtils.isEmpty(name)) {
                    CommonUtil.showToask(baseContext, "请输入姓名");
                } else {
                    SendHouse();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts every collected field, including empty optional ones, with the uid from stored
     * settings, which ShowData may have refreshed. On a successful reply doWork returns RESULT_OK
     * to the starting activity and closes this screen.
     */
    public void SendHouse() {
        // 创建请求对象
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        // 添加请求参数
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Record.HouseIntent");
        mRequest.add("uid", AppConfig.getInstance().getString("uid", ""));
        mRequest.add("area_id", area_id);
        mRequest.add("room_num", room_num);
        mRequest.add("hall_num", hall_num);
        mRequest.add("toilet_num", toilet_num);
        mRequest.add("house_facing_id", house_facing_id);
        mRequest.add("house_tese", house_tese);
        mRequest.add("total_floor_num", total_floor_num);
        mRequest.add("floor_num", floor_num);
        mRequest.add("house_price", house_price);
        mRequest.add("id_name", name);
        mRequest.add("remark", remark);

        getRequest(new CustomHttpListener<JSONObject>
                        (baseContext, false, null) {
                    @Override
                    public void doWork(JSONObject data, String code) {
                        setResult(RESULT_OK);
                        finish();
                    }
                },
                "Record.HouseIntent");
    }

    @Override
    public void getData() {
        super.getData();
        // With no network a toast is shown and nothing is fetched, so both single-choice lists
        // stay empty.
        if (CommonUtil.isNetworkAvailable(baseContext) == 0) {
            CommonUtil.showToask(baseContext, "当前无网络连接，请检查网络设置");
            return;
        }
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Each task rebuilds the shared mRequest and sends it synchronously on the
                    // executor's thread before the next task starts.
                    mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
                    mRequest.addHeader("city_id", Application.getInstance().getCityId());
                    mRequest.add("service", "Classify.SearchList");
                    mRequest.add("city_id", Application.getInstance().getCityId());
                    mRequest.add("app_nonce", Params.app_nonce);
                    mRequest.add("app_timestamp", "" + Params.app_timestamp);
                    // The signature is the MD5 of nonce, timestamp, token and service name joined
                    // together, so the service string here must match the one added above.
                    mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token + "Classify.SearchList"));
                    jsonList.add(getJson(mRequest));
                }
            });

            executor.execute(new Runnable() {
                @Override
                public void run() {
                    mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
                    mRequest.addHeader("city_id", Application.getInstance().getCityId());
                    // The uid from stored settings selects whose profile is fetched.
                    mRequest.add("service", "User.GetUserInfo").add("u_id", AppConfig.getInstance().getString("uid", ""));
                    mRequest.add("app_nonce", Params.app_nonce);
                    mRequest.add("app_timestamp", "" + Params.app_timestamp);
                    mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token + "User.GetUserInfo"));
                    jsonList.add(getJson(mRequest));
                }
            });
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
                    mRequest.addHeader("city_id", Application.getInstance().getCityId());
                    mRequest.add("service", "Classify.HouseFacingList");
                    mRequest.add("app_nonce", Params.app_nonce);
                    mRequest.add("app_timestamp", "" + Params.app_timestamp);
                    mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token + "Classify.HouseFacingList"));
                    jsonList.add(getJson(mRequest));
                    // Queued last, this task finds all three replies already in jsonList. ShowData
                    // is posted to the UI thread because it sets view text.
                    baseContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ShowData(jsonList);
                        }
                    });
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks the calling thread until the reply arrives, which is why it is called only from
     * executor tasks. Returns the body re-serialized through JSONObject, or "" when the request
     * did not succeed or the body is not a JSON object.
     */
    private String getJson(Request<String> mRequests) {
        // 保存json
        String json = "";
        try {
            // 同步请求
            Response<String> response = NoHttp.startRequestSync(mRequests);
            if (response.isSucceed()) {
                JSONObject object = new JSONObject(response.get());
                json = object.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Handles each reply by its index in result. Processing stops at the first entry that is empty
     * or whose msgcode is not 0, so that entry and all later ones are skipped. An entry that
     * raises JSONException only logs it, and the loop moves on.
     */
    private void ShowData(List<String> result) {
        for (int i = 0; i < result.size(); i++) {
            try {
                if (!TextUtils.isEmpty(result.get(i))) {
                    JSONObject obj = new JSONObject(result.get(i));
                    if (obj.getInt("msgcode") == 0) {
                        if (i == 0 && TextUtils.equals("0", obj.getString("msgcode"))) {
                            Gson gson = new Gson();
                            Log.e("TAG", "ShowData: i====0" + result.get(i));
                            mSearchM = gson.fromJson(result.get(i), SearchM.class);
                            mSearchList.clear();
                            mSearchList.addAll(mSearchM.getData());
                            // The first area entry is dropped, so popup positions index the
                            // remaining list directly.
                            if (mSearchList.size() > 0) mSearchList.remove(0);
                        }
                        if (i == 1 && TextUtils.equals("0", obj.getString("msgcode"))) {
                            // 取出用户数据、存到本地
                            AppConfig.getInstance().putString("uid", obj.getJSONObject("data").getString("id"));
                            AppConfig.getInstance().putString("user_nickname", obj.getJSONObject("data").getString("user_nickname"));
                            AppConfig.getInstance().putString("user_logo", obj.getJSONObject("data").getString("user_logo"));
                            AppConfig.getInstance().putString("user_tel", obj.getJSONObject("data").getString("user_tel"));
                            AppConfig.getInstance().putString("id_name", obj.getJSONObject("data").getString("id_name"));
                            AppConfig.getInstance().putString("id_status", obj.getJSONObject("data").getString("id_status"));
                            AppConfig.getInstance().putString("balance", obj.getJSONObject("data").getString("balance"));
                            AppConfig.getInstance().putString("user_sex", obj.getJSONObject("data").getString("user_sex"));
                            AppConfig.getInstance().putString("user_status", obj.getJSONObject("data").getString("user_status"));
                            AppConfig.getInstance().putString("user_pay_status", obj.getJSONObject("data").getString("user_pay_status"));
                            AppConfig.getInstance().putString("id_fail_reason", obj.getJSONObject("data").getString("id_fail_reason"));

                            etPublishPhone.setText(obj.getJSONObject("data").getString("user_tel"));
                            Log.v("yxy", "phone" + obj.getJSONObject("data").getString("user_tel"));
                            // When id_status is "1" the name field is filled from the profile and
                            // locked against editing; otherwise it stays editable.
                            if ("1".equals(obj.getJSONObject("data").getString("id_status"))) {
                                etPublishName.setText(obj.getJSONObject("data").getString("id_name"));
                                etPublishName.setFocusable(false);
                                etPublishName.setFocusableInTouchMode(false);
                            } else {
                                etPublishName.setFocusableInTouchMode(true);
                                etPublishName.setFocusable(true);
                            }
                        }

                        if (i == 2 && TextUtils.equals("0", obj.getString("msgcode"))) {
                            Gson gson = new Gson();
                            Log.e("TAG", "ShowData: i====1" + result.get(i));
                            houseFacingData = gson.fromJson(result.get(i), HouseFacingM.class);
                            houseFacingList.clear();
                            houseFacingList.addAll(houseFacingData.getData());
                        }
                        continue;
                    }
                }
                // 结果为空或请求失败时停止处理
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void OnPopClickListener(int position1, int position2, int position3) {

        // Picker positions are zero-based. Rooms and toilets add one and halls do not, so
        // positions (2, 0, 1) give room_num "3", hall_num "0" and toilet_num "2".
        room_num = (position1 + 1) + ""; // 室
        hall_num = "" + (position2); // 厅
        toilet_num = (position3 + 1) + ""; // 卫

        // The label joins the three chosen options in column order.
        tvPublishHu.setText(strList.get(position1) + strList1.get(position2) + strList2.get(position3));

    }

    @Override
    public void onItemClickSurePop(int position) {
        // Flag was set by the tap that opened this list, and position indexes the list that tap
        // built singleList from.
        switch (Flag) {
            case 1:
                area_id = mSearchList.get(position).getId(); // 选择意向的区域
                tvPublishArea.setText(mSearchList.get(position).getName());
                break;
            case 2:
                house_facing_id = houseFacingList.get(position).getId(); // 选择房源朝向
                tvPublishTowards.setText(houseFacingList.get(position).getName());
                break;
            default:
                break;
        }
    }

    @Override
    public void onCanclePop() {
        // Closes the single-choice popup last created in doClick.
        singleWheel.onDismiss();
    }
}
