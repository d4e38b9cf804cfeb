/*
 * Collects a property loan application from a form and posts it to the HTTP service, gated by an
 * SMS verification code. onCreate binds the views and clicks the default radio buttons so the six
 * status fields match the checked buttons. It also sets up the decimal limits and photo grid, and
 * prepares a 60-second resend timer. The code button sends the phone to Issue.VerifyCode and keeps
 * it in mobile; the submit button only posts Building.Loan while the phone field still equals that
 * kept number. Photo paths live in mSelectPath, shown by the grid adapter, with an empty string as
 * the trailing add-image cell while fewer than three photos are chosen.
 */
package com.selnolin.secondhand_house;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnolin.Application;
import com.selnolin.adapter.PicturAdapter;
import com.selnolin.base.BaseActivity;
import com.selnolin.mobile.CommonM;
import com.selnolin.mobile.VerifyCodeM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.share.Params;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.MD5Utils;
import com.selnolin.utils.PermissionUtil;
import com.selnolin.utils.Utils;
import com.selnolin.view.CustomGridView;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.json.JSONObject;

public class AnJiaDaiActivity extends BaseActivity {

    /**
     * ButterKnife binds this to all fourteen listed views, so a programmatic performClick on any
     * of them also runs this method. Within each radio pair the ...y button writes "1" and the
     * ...w button writes "2" into one status string, which putdaikuan sends unchanged.
     */
    @OnClick({R.id.rb_fangchanzhengy, R.id.rb_fangchanzhengw, R.id.rb_tudizhengy, R.id.rb_tudizhengw, R.id.rb_budongchanzhengy, R.id.rb_budongchanzhengw, R.id.rb_gongzuoy, R.id.rb_gongzuow, R.id.rb_chanquany, R.id.rb_chanquanw, R.id.rb_chafengy, R.id.rb_chafengw, R.id.btn_daikuan,R.id.bt_yzm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_yzm:
                // The number is captured at request time, so a later edit of the phone field can
                // be detected on submit.
                mobile = et_dianhua.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    CommonUtil.showToask(baseContext, "请输入用户手机号");
                } else if (!CommonUtil.isMobileNO(mobile)) {
                    CommonUtil.showToask(baseContext, "手机号格式不正确");
                } else {
                    // Only a non-empty number that passes CommonUtil.isMobileNO reaches the
                    // request.
                    getYZm();
                }
                break;
            case R.id.rb_fangchanzhengy:
                house_cert_status = "1";
                break;
            case R.id.rb_fangchanzhengw:
                house_cert_status = "2";
                break;
            case R.id.rb_tudizhengy:
                property_cert_status = "1";
                break;
            case R.id.rb_tudizhengw:
                property_cert_status = "2";
                break;
            case R.id.rb_budongchanzhengy:
                estate_cert_status = "1";
                break;
            case R.id.rb_budongchanzhengw:
                estate_cert_status = "2";
                break;
            case R.id.rb_gongzuoy:
                owner_job_status = "1";
                break;
            case R.id.rb_gongzuow:
                owner_job_status = "2";
                break;
            case R.id.rb_chanquany:
                property_status = "1";
                break;
            case R.id.rb_chanquanw:
                property_status = "2";
                break;
            case R.id.rb_chafengy:
                seal_status = "1";
                break;
            case R.id.rb_chafengw:
                seal_status = "2";
                break;
            // Checks run in order and stop at the first failure: name, phone, amount, code, then
            // that the phone still matches mobile. Area, floor, year, age and owner phone are not
            // checked and are sent as typed, possibly empty.
            case R.id.btn_daikuan:

                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    showToask("请填写姓名");
                } else if (TextUtils.isEmpty(et_dianhua.getText().toString())) {
                    showToask("请填写电话");
                } else if (TextUtils.isEmpty(et_jine.getText().toString())) {
                    showToask("请填写贷款金额");
                }else if (TextUtils.isEmpty(et_yzm.getText().toString())) {
                    CommonUtil.showToask(baseContext, "验证码不正确");
                }else if(!et_dianhua.getText().toString().equals(mobile)){
                    CommonUtil.showToask(baseContext, "手机号不匹配");
                }else {
                    putdaikuan(true);
                }
                break;
        }

    }

    @BindView(R.id.et_xingming)
    EditText et_name;
    @BindView(R.id.et_xiaoqudizhi)
    EditText et_xiaoquadd;
    @BindView(R.id.et_mianji)
    EditText etMianji;
    @BindView(R.id.et_louceng)
    EditText et_louceng;
    @BindView(R.id.et_niandai)
    EditText et_niandai;
    @BindView(R.id.et_nianling)
    EditText et_nianling;
    @BindView(R.id.et_dianhua)
    EditText et_dianhua;
    @BindView(R.id.et_daikuanjie)
    EditText et_jine;
    @BindView(R.id.et_chanquandianhua)
    EditText et_chanquanphone;
    @BindView(R.id.et_yzm)
    EditText et_yzm;
    @BindView(R.id.bt_yzm)
    Button bt_yzm;
    @BindView(R.id.rb_fangchanzhengy)
    RadioButton rbfangchan;
    @BindView(R.id.rb_chafengw)
    RadioButton rbchafeng;
    @BindView(R.id.rb_tudizhengy)
    RadioButton rbtudi;
    @BindView(R.id.rb_budongchanzhengy)
    RadioButton rbbudongchan;
    @BindView(R.id.rb_gongzuoy)
    RadioButton rbgongzuo;
    @BindView(R.id.rb_chanquany)
    RadioButton rbchanquan;
    @BindView(R.id.griview_maifang)
    CustomGridView griview;
    /**
     * The defaults mirror the buttons clicked in onCreate: rb_chafengw is the only ...w button
     * clicked, which is why seal_status alone starts at "2".
     */
    private String house_cert_status = "1";
    private String property_cert_status = "1";
    private String estate_cert_status = "1";
    private String owner_job_status = "1";
    private String property_status = "1";
    private String seal_status = "2";

    /**
     * getYZm starts it after a successful send, and onDestroy cancels it.
     */
    private CountDownTimer time;
    /**
     * The phone number for which the last code was requested; it is compared with the phone field
     * on submit.
     */
    private String mobile;
    private PicturAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_an_jia_dai);
        ButterKnife.bind(this);
        init_title("安家贷");
        // Each performClick checks the button and, through the @OnClick binding, runs onClick, so
        // the status fields and the visible selection agree from the start.
        rbbudongchan.performClick();
        rbchafeng.performClick();
        rbchanquan.performClick();
        rbfangchan.performClick();
        rbgongzuo.performClick();
        rbtudi.performClick();
        initgv();
        // Counts down 60 seconds in 1-second ticks; while running the button is disabled, and
        // onFinish restores it through onTimeCancle.
        time = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                bt_yzm.setEnabled(false);
                // Integer division of the remaining milliseconds, e.g. 42700 ms shows "42秒后重发".
                bt_yzm.setText(millisUntilFinished / 1000 + "秒后重发");
                bt_yzm.setBackgroundResource(R.drawable.rec_bg_green);
                bt_yzm.setTextColor(getResources().getColor(R.color.white));
            }

            @Override
            public void onFinish() {
                onTimeCancle();
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so they no longer touch the button after the activity is destroyed.
        time.cancel();
        super.onDestroy();
    }

    /**
     * Puts the code button back into its clickable resend state; reached from onFinish when the
     * countdown ends.
     */
    private void onTimeCancle(){
        bt_yzm.setText("重新获取");
        bt_yzm.setTextColor(getResources().getColor(R.color.black));
        bt_yzm.setEnabled(true);
        bt_yzm.setBackgroundResource(R.drawable.huikuang);
    }
    /**
     * Requests an SMS code for mobile, which onClick has already validated; type 4 is sent as
     * given. Only a response code of "0" starts the countdown, so a failed send leaves the button
     * usable for another try.
     */
    public void getYZm(){

        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Issue.VerifyCode");
        mRequest.add("type",4);
        mRequest.add("user_tel", mobile);

        getRequest(new CustomHttpListener<VerifyCodeM>(baseContext, true, VerifyCodeM.class) {
            @Override
            public void doWork(VerifyCodeM o, String code) {

            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isNetSucceed) {
                super.onFinally(jo, code, isNetSucceed);

                try {
                    // Any other code shows the server's msg; if jo is null or has no msg key, the
                    // exception branch cancels the timer instead.
                    if ("0".equals(code)) {
                        time.start();
                    } else {
                        CommonUtil.showToask(baseContext,jo.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    time.cancel();
                }

            }
        },"Issue.VerifyCode",false);
    }
    /**
     * Set by a parsed loan response; onFinally reads it to choose which message to show.
     */
    CommonM commonM;
    /**
     * Maximum digits after the decimal point for the area (DECIMAL_DIGITS) and the loan amount
     * (DECIMAL_DIGITS1), both 2.
     */
    private final int DECIMAL_DIGITS = 2;
    private final int DECIMAL_DIGITS1 = 2;
    /**
     * Posts every form field, the six status strings, the verify code, the photos and a signed
     * nonce/timestamp pair as service Building.Loan. On a response parsed into CommonM the
     * activity finishes. The toast then comes from CommonM, or from the raw JSON msg when nothing
     * was parsed but the network call succeeded.
     */
    private void putdaikuan(boolean isDialog) {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());

        mRequest.add("service", "Building.Loan");

        mRequest.add("user_name", et_name.getText().toString());
        mRequest.add("user_tel", et_dianhua.getText().toString());
        mRequest.add("amount", et_jine.getText().toString());
        mRequest.add("community_address", et_xiaoquadd.getText().toString());
        mRequest.add("house_area", etMianji.getText().toString());
        mRequest.add("floor_num", et_louceng.getText().toString());
        mRequest.add("build_year", et_niandai.getText().toString());
        mRequest.add("house_cert_status", house_cert_status);
        mRequest.add("property_cert_status", property_cert_status);
        mRequest.add("estate_cert_status", estate_cert_status);
        mRequest.add("owner_age", et_nianling.getText().toString());
        mRequest.add("owner_job_status", owner_job_status);
        mRequest.add("property_status", property_status);
        mRequest.add("seal_status", seal_status);
        mRequest.add("owner_tel", et_chanquanphone.getText().toString());
        mRequest.add("verify_code", et_yzm.getText().toString());

        //图片传递
        String logos = "";
        // A copy is read, so a refused form keeps its grid with the add-image cell.
        ArrayList<String> paths = new ArrayList<>(mSelectPath);
        // Drops empty strings, normally the add-image placeholder, so it is not sent as a photo.
        for (int i = 0; i < paths.size(); i++) {
            if (TextUtils.isEmpty(paths.get(i))) {
                paths.remove(i);
            }
        }
        // Each path becomes one comma-terminated entry. A path containing "http" is sent as text;
        // any other is read as a local file and Base64-encoded. Two local photos give "<b64
        // one>,<b64 two>," with a trailing comma; no photos give an empty string.
        for (int i = 0; i < paths.size(); i++) {
            if (paths.get(i).contains("http")) {
                logos += paths.get(i) + ",";
            } else {
                logos += Utils.bitmapToBase64(paths.get(i)) + ",";
            }
        }

        mRequest.add("logos", logos);
        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", Params.app_timestamp + "");
        // The signature is the MD5 of nonce, timestamp and token concatenated in that order; the
        // token itself is not sent, only the first two values.
        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token));

        CallServer.getRequestInstance().add(AnJiaDaiActivity.this, 1, mRequest, new CustomHttpListener2(AnJiaDaiActivity.this, true, CommonM.class) {
            @Override
            public void doWork(Object o, boolean isRefresh) {
                try {
                    commonM = (CommonM) o;
                    // The form closes only here, after a parsed response, so failed submissions
                    // keep the filled form open.
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isNetSucceed) {
                super.onFinally(jo, code, isNetSucceed);
                if (commonM != null) {
                    showToask(commonM.getMsg());
                } else if (isNetSucceed) {
                    showToask(jo.optString("msg"));
                }
            }
        }, false, isDialog);
    }

    /**
     * Limits area and amount to decimal input with two decimals. It then wires the photo grid and
     * seeds mSelectPath with the single placeholder that the adapter draws as the add cell.
     */
    private void initgv() {
        //只允许输入小数
        etMianji.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_jine.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        //小数点后保留两位
        etMianji.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Trims digits beyond DECIMAL_DIGITS after the point. For "12.345", length 6 minus
                // 1 minus index 2 gives 3 > 2, so the text becomes "12.34" with the cursor at its
                // end. setText re-enters this watcher, but the shortened text passes the checks,
                // so the re-entry changes nothing.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > DECIMAL_DIGITS) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + DECIMAL_DIGITS + 1);
                        etMianji.setText(s);
                        etMianji.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etMianji.setText(s);
                    etMianji.setSelection(2);
                }

                // A leading zero may only be followed by a point: "05" is cut back to "0", while
                // "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etMianji.setText(s.subSequence(0, 1));
                        etMianji.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });
        //小数点后保留两位
        et_jine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The same rules as the area field, using DECIMAL_DIGITS1: "100.999" becomes
                // "100.99", "." becomes "0.", and "07" becomes "0".
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > DECIMAL_DIGITS1) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + DECIMAL_DIGITS1 + 1);
                        et_jine.setText(s);
                        et_jine.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_jine.setText(s);
                    et_jine.setSelection(2);
                }
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_jine.setText(s.subSequence(0, 1));
                        et_jine.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });
        // Each tap first asks for the camera permission; only a tap on the empty-string cell opens
        // the selector, so taps on chosen photos do nothing.
        griview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                PermissionUtil permissionUtil = new PermissionUtil(AnJiaDaiActivity.this);
                permissionUtil.requestPermissions(new String[]{Manifest.permission.CAMERA}, new PermissionUtil.PermissionListener() {
                    @Override
                    public void onGranted() {
                        if (mSelectPath.get(position).equals("")) {
                            int selectedMode = 1;

                            Intent intent = new Intent(AnJiaDaiActivity.this, MultiImageSelectorActivity.class);
                            intent.putExtra("show_camera", true);
                            // At most three photos, matching the three-cell limit kept in
                            // onActivityResult.
                            intent.putExtra("max_select_count", 3);

                            intent.putExtra("select_count_mode", selectedMode);
                            if (mSelectPath != null && mSelectPath.size() > 0) {
                                intent.putExtra("default_list", mSelectPath);
                            }
                            // The placeholder is always the last element, so this removes it
                            // before the selector starts; onActivityResult puts it back when fewer
                            // than three photos remain.
                            mSelectPath.remove(mSelectPath.size() - 1);
                            // Request code 10 is what onActivityResult matches to handle the
                            // selector's result.
                            startActivityForResult(intent, 10);
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                        Toast.makeText(AnJiaDaiActivity.this, "拒绝了权限" + deniedPermission.get(0), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onShouldShowRationale(List<String> deniedPermission) {
                        Toast.makeText(AnJiaDaiActivity.this, "这个权限" + deniedPermission.get(0) + "勾选了不在提示，要像用户解释为什么需要这权限", Toast.LENGTH_LONG).show();

                    }
                });


            }
        });
        // The grid starts with one entry, the empty add cell.
        mSelectPath.add("");
        adapter = new PicturAdapter(AnJiaDaiActivity.this, R.layout.item_img, mSelectPath);
        griview.setAdapter(adapter);
    }

    /**
     * Backing list for the grid: photo paths or URLs, optionally followed by one "" placeholder.
     * onActivityResult may replace it with a new list object.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {

            // Clears any placeholder still in the list before it is rebuilt.
            for (int i = 0; i < mSelectPath.size(); i++) {
                if (TextUtils.isEmpty(mSelectPath.get(i))) {
                    mSelectPath.remove(i);
                }
            }
            if (resultCode == RESULT_OK) {
                // The selector's result replaces the list wholesale; the old adapter was built
                // over the previous list object, so a new adapter is created below.
                mSelectPath = data.getStringArrayListExtra("select_result");
                StringBuilder sb = new StringBuilder();
                for (String p : mSelectPath) {
                    sb.append(p);
                    sb.append("\n");
                }
                // The add cell appears only while fewer than three photos are chosen: two picks
                // give [a, b, ""], three give no add cell.
                if (mSelectPath.size() < 3) {
                    mSelectPath.add("");
                }
                adapter = new PicturAdapter(AnJiaDaiActivity.this, R.layout.item_img, mSelectPath);
                griview.setAdapter(adapter);
            } else {
                // When the selection is cancelled, the earlier photos stay and the add cell is
                // restored.
                if (mSelectPath.size() < 3) {
                    mSelectPath.add("");
                }
                adapter = new PicturAdapter(AnJiaDaiActivity.this, R.layout.item_img, mSelectPath);
                griview.setAdapter(adapter);
            }
        }
    }
}
