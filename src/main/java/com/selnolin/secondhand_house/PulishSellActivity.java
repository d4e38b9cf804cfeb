/*
 * Runs the screen where a user lists a house for sale or rent and submits it to the server.
 * onCreate binds the views, adds input filters and the photo grid, then getData queues four signed
 * requests on a single-thread executor; their responses land in jsonList in queue order, and
 * ShowData parses them by position on the UI thread. Pickers fill the hidden ids: region, facing
 * and relationship through Flag and onItemClickSurePop, community and address through
 * onActivityResult, and layout through OnPopClickListener. The submit button validates the fields
 * and turns the photos into a logos string on a worker thread. A Handler message then calls
 * SendHouseSale on the main thread.
 */
package com.selnolin.secondhand_house;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.selnolin.Application;
import com.selnolin.adapter.PicturAdapter;
import com.selnolin.base.BaseActivity;
import com.selnolin.config.AppConfig;
import com.selnolin.mobile.HouseFacingM;
import com.selnolin.mobile.RelationShipM;
import com.selnolin.mobile.SearchM;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.nohttp.WaitDialog;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.share.Params;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.DataUtil;
import com.selnolin.utils.MD5Utils;
import com.selnolin.utils.PermissionUtil;
import com.selnolin.utils.PopSingleListUtil;
import com.selnolin.utils.PopupWheelUtils;
import com.selnolin.utils.Utils;
import com.selnolin.view.CustomGridView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the callbacks of the layout wheel and the single-list popup; the values those
 * callbacks store are the ones SendHouseSale posts.
 */
public class PulishSellActivity extends BaseActivity
        implements PopupWheelUtils.OnPopClickListener, PopSingleListUtil.OnItemClickListener, PopSingleListUtil.OnCancleListener {
    @BindView(R.id.rb_chushou)
    RadioButton rbChushou;
    @BindView(R.id.rb_recommend_male)
    RadioButton rbRecommendMale;
    @BindView(R.id.rb_recommend_female)
    RadioButton rbRecommendFemale;
    @BindView(R.id.rg_recommend_gender)
    RadioGroup rgRecommendGender;
    @BindView(R.id.img_hen01)
    ImageView imgHen01;
    @BindView(R.id.img_hen02)
    ImageView imgHen02;
    @BindView(R.id.tv_publish_area)
    TextView tvPublishArea;
    @BindView(R.id.tv_publish_quname)
    TextView tvPublishQuname;
    @BindView(R.id.tv_publish_idlou)
    TextView tvPublishIdlou;
    @BindView(R.id.tv_publish_hu)
    TextView tvPublishHu;
    @BindView(R.id.tv_publish_face)
    TextView tvPublishFace;
    @BindView(R.id.tv_publish_mianji)
    EditText tvPublishMianji;
    @BindView(R.id.house_flow_new)
    EditText houseFlowNew;
    @BindView(R.id.house_flow_all)
    EditText houseFlowAll;
    @BindView(R.id.tv_house_price)
    EditText tvHousePrice;
    @BindView(R.id.tv_publish_renname)
    EditText tvPublishRenname;
    @BindView(R.id.tv_publish_renphone01)
    TextView tvPublishRenphone01;
    @BindView(R.id.tv_publish_renphone02)
    TextView tvPublishRenphone02;
    @BindView(R.id.tv_publish_taname)
    EditText tvPublishTaname;
    @BindView(R.id.tv_publish_tarela)
    TextView tvPublishTarela;
    @BindView(R.id.lay_ta_publish)
    LinearLayout layTaPublish;
    @BindView(R.id.btn_publish_mai)
    Button btnPublishMai;
    @BindView(R.id.activity_pulish_sell)
    LinearLayout activityPulishSell;
    @BindView(R.id.et_publish_taname)
    EditText et_Taname;
    @BindView(R.id.griview_maifang)
    CustomGridView griview;
    private PicturAdapter adapter;
    @BindView(R.id.tv_danwei)
    TextView tv_danwei;
    @BindView(R.id.tv_shoujia)
    TextView tv_shoujia;
    /**
     * Shown when submit passes validation and dismissed in SendHouseSale's onFinally, so it stays
     * up through both photo encoding and the network call.
     */
    private Dialog mWaitDialog;
    /**
     * Photo paths shown by the grid. While fewer than 9 photos are chosen, the list ends with an
     * empty string that the grid shows as the add-image cell. onActivityResult may replace this
     * object, which is why the adapter is rebuilt there.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    /**
     * Comma-terminated photo list built on the submit worker thread and read later by
     * SendHouseSale; remote paths pass through as they are, and local files go in as Base64.
     */
    private String logos;

    /**
     * Single thread, so the four fetches in getData run one after another and can share mRequest
     * and jsonList.
     */
    ExecutorService executor;
    /**
     * Maximum digits kept after the decimal point in the price field; DECIMAL_DIGITS1 does the
     * same for the area field.
     */
    private final int DECIMAL_DIGITS = 2;
    private final int DECIMAL_DIGITS1 = 2;
    /**
     * Responses in fetch order: index 0 is the region list, 1 user info, 2 the relationship list
     * and 3 the facing list. ShowData tells them apart only by index.
     */
    private List<String> jsonList = new ArrayList<>();
    PopupWheelUtils wheel;
    /**
     * Room, hall and toilet labels for the layout wheel; init_title fills them from DataUtil and
     * OnPopClickListener indexes into them.
     */
    List<String> strList = new ArrayList<>();
    List<String> strList1 = new ArrayList<>();
    List<String> strList2 = new ArrayList<>();
    /**
     * Set to 2 by onCheckedChanged when the other-person option is checked, which makes submit
     * require the owner's name, phone and relationship.
     */
    String type = "1";//是否是本人上传

    String area_id = "";//区域id
    String community_id = "";//小区id
    String community_name = "";//小区名称
    String room_num = "";//室数量
    String hall_num = "";//厅数量
    String toilet_num = "";//卫生间数量
    String house_facing_id = "";//朝向id
    String house_area;//房屋面积
    String total_floor_num;//总楼层
    String floor_num;//楼层号
    String house_price;
    String address_block;//楼栋
    String address_unit;//单元
    String address_number;//门牌号
    String owner_name = "";
    String owner_tel;//手机号
    String relationship = "";//与房主关系
    String id_name;
    SearchM mSearchM;
    PopSingleListUtil singleWheel;
    List<String> singleList = new ArrayList<String>();
    List<SearchM.DataBean> mSearchList = new ArrayList<>();
    List<HouseFacingM.DataBean> houseFacingList = new ArrayList<>();
    List<RelationShipM.DataBean> relationshipList = new ArrayList<>();

    /**
     * Records which single-list popup is open: 1 region, 2 facing, 3 relationship. doClick sets it
     * before showing the popup, and onItemClickSurePop uses it to pick the list the selection
     * indexes.
     */
    int Flag = 0;
    RelationShipM relationShipData;
    HouseFacingM houseFacingData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pulish_sell);
        ButterKnife.bind(this);
        // Clicking a RadioButton checks it, so the sell option starts selected and SendHouseSale
        // sends cate 1 unless the user switches.
        rbChushou.performClick();
        mWaitDialog = new WaitDialog(this);
        init_title("发布卖房需求");
        executor = Executors.newSingleThreadExecutor();
        initgv();
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown lets tasks already queued finish but refuses new ones.
        executor.shutdown();
    }

    private void initgv() {
        // Both the money and area fields accept digits with a decimal point; the watchers below
        // then trim and normalise what is typed.
        tvHousePrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        tvPublishMianji.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        tvHousePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Truncates to DECIMAL_DIGITS digits after the point. Example: "12.345" has the
                // point at index 2 and 6-1-2 = 3 digits after it, so it becomes subSequence(0, 5)
                // = "12.34", with the cursor moved to the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > DECIMAL_DIGITS) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + DECIMAL_DIGITS + 1);
                        tvHousePrice.setText(s);
                        tvHousePrice.setSelection(s.length());
                    }
                }
                //判断第一个字符是否是点，如果是点，需要给它加上0
                if (s.toString().trim().substring(0).equals(".")) {
                    // Only a field holding exactly "." takes this branch; it becomes "0." and the
                    // cursor goes after the point, at index 2.
                    s = "0" + s;
                    tvHousePrice.setText(s);
                    tvHousePrice.setSelection(2);
                }

                // A leading zero may only be followed by a point: "05" is cut back to "0" and the
                // method returns, while "0.5" is kept. Each setText here fires this watcher again,
                // but the rewritten text no longer matches the rule, so it settles after one extra
                // pass.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        tvHousePrice.setText(s.subSequence(0, 1));
                        tvHousePrice.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvPublishMianji.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rules as the price watcher, applied to the area field with DECIMAL_DIGITS1
                // digits after the point.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > DECIMAL_DIGITS1) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + DECIMAL_DIGITS1 + 1);
                        tvPublishMianji.setText(s);
                        tvPublishMianji.setSelection(s.length());
                    }
                }
                //判断第一个字符是否是点，如果是点，需要给它加上0
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    tvPublishMianji.setText(s);
                    tvPublishMianji.setSelection(2);
                }

                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        tvPublishMianji.setText(s.subSequence(0, 1));
                        tvPublishMianji.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        griview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                // Camera permission is requested on each tap because the selector can open the
                // camera; a denial, including a permanent one, only shows a toast.
                PermissionUtil permissionUtil = new PermissionUtil(PulishSellActivity.this);
                permissionUtil.requestPermissions(
                        new String[]{Manifest.permission.CAMERA},
                        new PermissionUtil.PermissionListener() {
                            @Override
                            public void onGranted() {
                                // Only the empty add-image cell opens the selector, and taps on
                                // photos do nothing. With 9 photos there is no such cell, so no
                                // more can be added.
                                if (mSelectPath.get(position).equals("")) {
                                    int REQUEST_IMAGE = 10;
                                    int selectedMode = 1;
                                    Intent intent = new Intent(PulishSellActivity.this, MultiImageSelectorActivity.class);
                                    // 是否显示调用相机拍照
                                    intent.putExtra("show_camera", true);
                                    // 最大图片选择数量
                                    intent.putExtra("max_select_count", 9);
                                    // 设置模式
                                    intent.putExtra("select_count_mode", selectedMode);

                                    // 默认选择
                                    if (mSelectPath != null && mSelectPath.size() > 0) {
                                        // Passes the current paths so the selector opens with them
                                        // already marked.
                                        intent.putExtra("default_list", mSelectPath);
                                    }
                                    // Drops the trailing add cell before leaving; onActivityResult
                                    // appends it again when fewer than 9 paths come back.
                                    mSelectPath.remove(mSelectPath.size() - 1);

                                    // Request code 10 is matched by the REQUEST_IMAGE check in
                                    // onActivityResult.
                                    startActivityForResult(intent, REQUEST_IMAGE);
                                }
                            }

                            @Override
                            public void onDenied(List<String> deniedPermission) {
                                // Names only the first denied permission; the request asked for
                                // the camera alone.
                                Toast.makeText(PulishSellActivity.this, "拒绝了权限" + deniedPermission.get(0), Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onShouldShowRationale(List<String> deniedPermission) {
                                Toast.makeText(PulishSellActivity.this, "这个权限" + deniedPermission.get(0) + "勾选了不在提示，要像用户解释为什么需要这权限", Toast.LENGTH_LONG).show();
                            }
                        });

            }
        });

        // Seeds the grid with one empty entry, the add-image cell, before any photo is chosen.
        mSelectPath.add("");
        adapter = new PicturAdapter(this, R.layout.item_img, mSelectPath);
        griview.setAdapter(adapter);
    }

    @Override
    public void init_title() {
        super.init_title();
        executor = Executors.newSingleThreadExecutor();
        strList = DataUtil.getShiData();
        strList1 = DataUtil.getTingData();
        strList2 = DataUtil.getWeiData();
        // Routes both owner radio buttons to onCheckedChanged, which switches type and the
        // other-person section.
        rbRecommendMale.setOnCheckedChangeListener(this);
        rbRecommendFemale.setOnCheckedChangeListener(this);
    }

    @Override
    public void getData() {
        super.getData();
        // A result of 0 means no connection: the user gets a toast and none of the lists are
        // fetched, so the region, facing and relationship popups later report that there are no
        // choices.
        if (CommonUtil.isNetworkAvailable(baseContext) == 0) {
            CommonUtil.showToask(baseContext, "当前无网络连接，请检查网络设置");
        } else {
            try {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Each task builds its request in the shared mRequest field and signs it
                        // with the MD5 of nonce, timestamp, token and service name; the
                        // single-thread executor keeps one task from overwriting another's
                        // request.
                        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
                        mRequest.addHeader("city_id", Application.getInstance().getCityId());
                        mRequest.add("city_id", Application.getInstance().getCityId());
                        mRequest.add("service", "Classify.SearchList");
                        mRequest.add("app_nonce", Params.app_nonce);
                        mRequest.add("app_timestamp", "" + Params.app_timestamp);
                        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce
                                + Params.app_timestamp + Params.app_token + "Classify.SearchList"));
                        // Appending here keeps index 0 for this list, because the tasks finish in
                        // the order they were queued.
                        jsonList.add(getJson(mRequest));
                    }
                });

                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
                        mRequest.addHeader("city_id", Application.getInstance().getCityId());
                        // The user id stored in AppConfig decides whose profile comes back;
                        // ShowData writes the returned fields back into AppConfig.
                        mRequest.add("service", "User.GetUserInfo")
                                .add("u_id", AppConfig.getInstance().getString("uid", ""));
                        mRequest.add("app_nonce", Params.app_nonce);
                        mRequest.add("app_timestamp", "" + Params.app_timestamp);
                        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce
                                + Params.app_timestamp + Params.app_token + "User.GetUserInfo"));
                        jsonList.add(getJson(mRequest));
                    }
                });

                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
                        mRequest.addHeader("city_id", Application.getInstance().getCityId());
                        mRequest.add("service", "Classify.RelationshipList");
                        mRequest.add("app_nonce", Params.app_nonce);
                        mRequest.add("app_timestamp", "" + Params.app_timestamp);
                        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce
                                + Params.app_timestamp + Params.app_token + "Classify.RelationshipList"));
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
                        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce
                                + Params.app_timestamp + Params.app_token + "Classify.HouseFacingList"));
                        jsonList.add(getJson(mRequest));
                        // Posted by the last task, so when ShowData runs on the UI thread all four
                        // entries are already in jsonList.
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
    }

    /**
     * Sends the request synchronously on the calling thread, so it belongs on the executor.
     * Returns the body re-serialised through JSONObject, or an empty string when the request fails
     * or the body isn't a JSON object.
     */
    private String getJson(Request<String> mRequest) {
        String result = "";
        try {
            JSONObject obj = null;
            Response<String> response = NoHttp.startRequestSync(mRequest);
            if (response.isSucceed()) {
                obj = new JSONObject(response.get());
                result = obj.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * Walks the responses by index and fills the popup lists and profile fields. A response that
     * is empty or has a nonzero msgcode ends the walk, so the later lists stay empty; a JSON parse
     * error skips only that entry and moves on.
     */
    private void ShowData(List<String> jsonList) {

        for (int i = 0; i < jsonList.size(); i++) {
            final String result = jsonList.get(i);
            try {
                if (!TextUtils.isEmpty(result)) {
                    JSONObject obj = new JSONObject(result);
                    if (obj.getInt("msgcode") == 0) {
                        if (i == 0) {  //区域
                            Gson gson = new Gson();
                            Log.e("TAG", "ShowData: i====0" + result);
                            // Gson maps the whole response onto SearchM, and its data list
                            // replaces the region choices.
                            mSearchM = gson.fromJson(result, SearchM.class);
                            mSearchList.clear();
                            mSearchList.addAll(mSearchM.getData());
                        }
                        if (i == 1) {
                            // Caches the profile fields; a missing key throws JSONException, which
                            // skips the rest of this entry, including the phone and name below.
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

                            tvPublishRenphone02.setText(obj.getJSONObject("data").getString("user_tel"));
                            // With id_status "1" the server's name is filled in and the name field
                            // is locked against editing; any other status leaves it editable.
                            if ("1".equals(obj.getJSONObject("data").getString("id_status"))) {
                                tvPublishRenname.setText(obj.getJSONObject("data").getString("id_name"));
                                tvPublishRenname.setFocusable(false);
                                tvPublishRenname.setFocusableInTouchMode(false);
                            } else {
                                tvPublishRenname.setFocusableInTouchMode(true);
                                tvPublishRenname.setFocusable(true);
                            }
                        }
                        if (i == 2) {  //与户主关系
                            Gson gson = new Gson();
                            Log.e("TAG", "ShowData: i====1" + result);
                            relationShipData = gson.fromJson(result, RelationShipM.class);
                            relationshipList.clear();
                            relationshipList.addAll(relationShipData.getData());
                        }
                        if (i == 3) {  //朝向
                            Gson gson = new Gson();
                            Log.e("TAG", "ShowData: i====1" + result);
                            houseFacingData = gson.fromJson(result, HouseFacingM.class);
                            houseFacingList.clear();
                            houseFacingList.addAll(houseFacingData.getData());
                        }
                        // A successful entry moves on to the next index; only the failure path
                        // falls through to the return below.
                        continue;
                    }
                }
                //结果为空或请求失败时停止解析
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void OnPopClickListener(int s1, int s2, int s3) {
        // Wheel positions are zero-based. The room and toilet counts add one while hall keeps the
        // position: picks 2, 1, 0 give room_num "3", hall_num "1" and toilet_num "1".
        room_num = (s1 + 1) + "";
        hall_num = s2 + "";
        toilet_num = (s3 + 1) + "";
        // The label joins the three chosen entries from the DataUtil lists.
        tvPublishHu.setText(strList.get(s1) + strList1.get(s2) + strList2.get(s3));
    }

    @Override
    public void onItemClickSurePop(int selection) {
        // selection indexes singleList, which doClick built from the same list that Flag names, so
        // the positions line up. Region and facing store the server id, while relationship stores
        // its display name.
        switch (Flag) {
            case 1:
                //区域
                area_id = mSearchList.get(selection).getId();
                tvPublishArea.setText(mSearchList.get(selection).getName());
                break;
            case 2:
                //朝向
                house_facing_id = houseFacingList.get(selection).getId();
                tvPublishFace.setText(houseFacingList.get(selection).getName());
                break;
            case 3:
                //与房主关系
                relationship = relationshipList.get(selection).getName();
                tvPublishTarela.setText(relationshipList.get(selection).getName());
                break;
        }
    }

    @Override
    public void onCanclePop() {
        // Closes the most recently built single-list popup, the one doClick showed.
        singleWheel.onDismiss();
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        switch (v.getId()) {
            case R.id.tv_publish_area://区域选择
                // The region list comes from ShowData; when it is empty, after no network or a
                // failed fetch, only a toast is shown.
                singleList.clear();
                Flag = 1;
                for (int i = 0; i < mSearchList.size(); i++) {
                    singleList.add(mSearchList.get(i).getName());
                }
                if (singleList != null && singleList.size() > 0) {
                    singleWheel = new PopSingleListUtil(baseContext, singleList, 0, "选择区域");
                    singleWheel.showAsDropDown(tvPublishArea);
                } else {
                    CommonUtil.showToask(this, "没有可选项");
                }
                break;
            case R.id.tv_publish_hu:
                // The activity implements the wheel's OnPopClickListener callback, which receives
                // the three picks.
                wheel = new PopupWheelUtils(baseContext, strList, strList1, strList2);
                wheel.showAsDropDown(tvPublishHu);
                break;
            // The sell and rent options only change the price labels here; SendHouseSale reads
            // rbChushou again to set cate.
            case R.id.rb_chushou:
                tv_shoujia.setText("售价");
                tv_danwei.setText("万/套");
                break;
            case R.id.rb_chuzu:
                tv_danwei.setText("元/月");
                tv_shoujia.setText("租金");
                break;
            case R.id.tv_publish_quname://小区列表
                // The chosen region is passed along. The result sets community_id and also
                // overwrites area_id with the community's own region.
                Intent qu_intent = new Intent(baseContext, SearchCommunityActivity.class);
                qu_intent.putExtra("area_id", area_id);
                startActivityForResult(qu_intent, Params.req_search);
                break;
            case R.id.tv_publish_idlou:
                // Building, unit and door number come back through onActivityResult with result
                // code res_fangyuan.
                Intent intent1 = new Intent(baseContext, FangYuanActivity.class);
                startActivityForResult(intent1, Params.req_fangyuan);
                break;
            case R.id.tv_publish_face:
                singleList.clear();
                Flag = 2;
                for (int i = 0; i < houseFacingList.size(); i++) {
                    singleList.add(houseFacingList.get(i).getName());
                }
                if (singleList != null && singleList.size() > 0) {
                    singleWheel = new PopSingleListUtil(baseContext, singleList, 0, "朝向");
                    singleWheel.showAsDropDown(tvPublishFace);
                } else {
                    CommonUtil.showToask(this, "没有可选项");
                }
                break;
            case R.id.tv_publish_tarela:
                singleList.clear();
                Flag = 3;
                for (int i = 0; i < relationshipList.size(); i++) {
                    singleList.add(relationshipList.get(i).getName());
                }
                if (singleList != null && singleList.size() > 0) {
                    singleWheel = new PopSingleListUtil(baseContext, singleList, 0, "选择他人关系");
                    singleWheel.showAsDropDown(tvPublishTarela);
                } else {
                    CommonUtil.showToask(this, "没有可选项");
                }
                break;
            case R.id.btn_publish_mai:
                // Reads the inputs into fields first, because the worker thread and SendHouseSale
                // use the fields. The checks then run in order; the first failure shows a toast,
                // and break leaves the switch without submitting.
                house_area = tvPublishMianji.getText().toString();
                floor_num = houseFlowNew.getText().toString();
                total_floor_num = houseFlowAll.getText().toString();
                house_price = tvHousePrice.getText().toString();
                id_name = tvPublishRenname.getText().toString();

                String hu = tvPublishHu.getText().toString();

                if (TextUtils.isEmpty(community_id)) {
                    CommonUtil.showToask(baseContext, "请选择小区");
                    break;
                }
                if (TextUtils.isEmpty(tvPublishIdlou.getText().toString())) {
                    CommonUtil.showToask(baseContext, "请填写楼栋号");
                    break;
                }
                if (TextUtils.isEmpty(hu)) {
                    CommonUtil.showToask(baseContext, "请选择户型");
                    break;
                }
                if (TextUtils.isEmpty(house_area)) {
                    CommonUtil.showToask(baseContext, "请输入建筑面积");
                    break;
                }
                // If only one of the two floor numbers is filled, the other becomes "0" before the
                // comparison: total "6" with an empty floor gives floor "0", and 6 < 0 is false,
                // so the check passes.
                if (!TextUtils.isEmpty(floor_num) && TextUtils.isEmpty(total_floor_num)) {
                    total_floor_num = "0";
                }
                if (!TextUtils.isEmpty(total_floor_num) && TextUtils.isEmpty(floor_num)) {
                    floor_num = "0";
                }
                if (!TextUtils.isEmpty(total_floor_num) && !TextUtils.isEmpty(floor_num) && Integer.parseInt(total_floor_num) < Integer.parseInt(floor_num)) {
                    CommonUtil.showToask(baseContext, "所在楼层不能大于总楼层");
                    break;
                }
                if (TextUtils.isEmpty(house_price)) {
                    CommonUtil.showToask(baseContext, "请输入售价");
                    break;
                }
                if (TextUtils.isEmpty(id_name)) {
                    CommonUtil.showToask(baseContext, "请输入姓名");
                    break;
                }
                // A listing for someone else needs the owner's name from et_Taname, a phone from
                // tvPublishTaname that passes isMobileNO, and a relationship picked from the
                // popup.
                if ("2".equals(type)) {
                    owner_tel = tvPublishTaname.getText().toString();
                    owner_name = et_Taname.getText().toString();
                    if (TextUtils.isEmpty(owner_name)) {
                        CommonUtil.showToask(baseContext, "请填写他人姓名");
                        break;
                    }
                    if (TextUtils.isEmpty(owner_tel)) {
                        CommonUtil.showToask(baseContext, "请输入他人手机号");
                        break;
                    }
                    if (!CommonUtil.isMobileNO(owner_tel)) {
                        CommonUtil.showToask(baseContext, "他人手机号格式不正确");
                        break;
                    }
                    if (TextUtils.isEmpty(relationship)) {
                        CommonUtil.showToask(baseContext, "请选择他人关系");
                        break;
                    }
                }
                mWaitDialog.show();
                // The worker reads a copy: the grid keeps its list, with the add-image cell.
                final ArrayList<String> paths = new ArrayList<>(mSelectPath);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        logos = "";
                        // Drops the empty add-cell entry so it is not sent as a photo.
                        for (int i = 0; i < paths.size(); i++) {
                            if (TextUtils.isEmpty(paths.get(i))) {
                                paths.remove(i);
                            }
                        }
                        // Appends each path with a trailing comma, so two photos give "a,b,".
                        // Entries containing http are kept as they are, and local files become
                        // Base64.
                        for (int i = 0; i < paths.size(); i++) {
                            if (paths.get(i).contains("http")) {
                                logos = logos + paths.get(i) + ",";
                            } else {
                                logos = logos + Utils.bitmapToBase64(paths.get(i)) + ",";
                            }
                        }
                        // Encoding can be slow, so it runs on this thread, while the request
                        // itself is sent from the main thread through handler.
                        handler.sendEmptyMessage(0);
                    }
                }).start();
                break;
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage, and with it
     * SendHouseSale, runs there; any message triggers a submit.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SendHouseSale();
        }
    };

    /**
     * Sends the values gathered by the pickers and the submit checks as form fields, tagged with
     * the stored uid.
     */
    public void SendHouseSale() {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Record.HouseSale");
        mRequest.add("uid", AppConfig.getInstance().getString("uid", ""));
        mRequest.add("area_id", area_id);
        mRequest.add("community_id", community_id);
        mRequest.add("room_num", room_num);
        mRequest.add("hall_num", hall_num);
        mRequest.add("toilet_num", toilet_num);
        mRequest.add("house_facing_id", house_facing_id);
        mRequest.add("house_area", house_area);
        mRequest.add("total_floor_num", total_floor_num);
        mRequest.add("floor_num", floor_num);
        mRequest.add("house_price", house_price);
        mRequest.add("address_block", address_block);
        mRequest.add("address_unit", address_unit);
        mRequest.add("address_number", address_number);
        mRequest.add("id_name", id_name);
        mRequest.add("type", type);
        mRequest.add("owner_name", owner_name);
        mRequest.add("owner_tel", owner_tel);
        mRequest.add("relationship", relationship);
        // cate is 1 when the sell option is checked and 3 otherwise.
        if (rbChushou.isChecked()) {
            mRequest.add("cate", 1);
        } else {
            mRequest.add("cate", 3);
        }
        // With no photos, logos stays empty and the field is left out.
        if (!TextUtils.isEmpty(logos))
            mRequest.add("logos", logos);
        getRequest(new CustomHttpListener<JSONObject>(baseContext, false, null) {
            @Override
            public void doWork(JSONObject data, String msg) {
                // A successful post closes the screen, and onFinally dismisses the wait dialog
                // shown at submit.
                finish();
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
                mWaitDialog.dismiss();
            }
        }, "Record.HouseSale");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A community pick also replaces area_id and the region label with the community's region,
        // overriding any earlier choice from the region popup.
        if (requestCode == Params.req_search && resultCode == RESULT_OK) {
            community_id = data.getStringExtra("id");
            community_name = data.getStringExtra("name");
            area_id = data.getStringExtra("area_id");
            tvPublishArea.setText(data.getStringExtra("area_name"));
            tvPublishQuname.setText(community_name);
        }
        // Unlike the other results, this one matches res_fangyuan rather than RESULT_OK. Example:
        // block "3", unit "2" and number "101" show "3号楼2单元101".
        if (requestCode == Params.req_fangyuan && resultCode == Params.res_fangyuan) {
            address_block = data.getStringExtra("address_block");
            address_unit = data.getStringExtra("address_unit");
            address_number = data.getStringExtra("address_number");
            tvPublishIdlou.setText(address_block + "号楼" + address_unit + "单元" + address_number);
        }
        int REQUEST_IMAGE = 10;
        // Matches request code 10 from the grid click. Empty entries are removed first, so no add
        // cell is left ahead of the photos.
        if (requestCode == REQUEST_IMAGE) {
            for (int i = 0; i < mSelectPath.size(); i++) {
                if (TextUtils.isEmpty(mSelectPath.get(i))) {
                    mSelectPath.remove(i);
                }
            }
            if (resultCode == RESULT_OK) {
                // 获取返回的图片列表
                mSelectPath = data.getStringArrayListExtra("select_result");
                StringBuilder sb = new StringBuilder();
                for (String p : mSelectPath) {
                    sb.append(p);
                    sb.append("\n");
                }
                // The add cell goes back only while there is room: 9 returned paths leave the grid
                // without one.
                if (mSelectPath.size() < 9) {
                    mSelectPath.add("");
                }
                // The result replaced the list object, so a new adapter is built on it; the old
                // adapter would still show the previous list.
                adapter = new PicturAdapter(this, R.layout.item_img, mSelectPath);
                griview.setAdapter(adapter);

            } else {
                // Cancelled or failed: the previous photos remain and the add cell is restored,
                // again only under 9.
                if (mSelectPath.size() < 9) {
                    mSelectPath.add("");
                }
                adapter = new PicturAdapter(this, R.layout.item_img, mSelectPath);
                griview.setAdapter(adapter);
            }
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        super.onCheckedChanged(compoundButton, b);
        // Only the newly checked button acts, so each switch is handled once and not again for the
        // button being unchecked.
        if (b) {  //确认是否被选中
            switch (compoundButton.getId()) {
                // Self listing: hides the other-person section and sets type to "1", so submit
                // skips the owner checks.
                case R.id.rb_recommend_male:
                    layTaPublish.setVisibility(View.GONE);
                    tvPublishRenphone01.setText("手机号:");
                    imgHen01.setVisibility(View.VISIBLE);
                    imgHen02.setVisibility(View.INVISIBLE);
                    type = "1";
                    break;

                // Listing for someone else: shows the owner section and sets type to "2", which
                // turns on the owner checks at submit.
                case R.id.rb_recommend_female:
                    layTaPublish.setVisibility(View.VISIBLE);
                    tvPublishRenphone01.setText("我的手机号:");
                    imgHen01.setVisibility(View.INVISIBLE);
                    imgHen02.setVisibility(View.VISIBLE);
                    type = "2";
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled, and a grant needs no action here; a denial just shows a
        // toast.
        switch (requestCode) {
            case 0:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 用户同意打开
                } else {
                    Toast.makeText(this, "请求权限被拒绝，请重新开启权限", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }
}
