/*
 * Lets a user reset a password by phone with two requests: a verification-code request sent from
 * the code view, then a reset request sent from the submit button. The number used for the code is
 * kept in mobile2, and the reset is refused unless the phone field still holds that number.
 * init_title wires the text listeners, the show-password checkbox and a 60-second countdown that
 * locks the code view after the server accepts a code request. onTextChanged keeps the submit
 * button disabled until all three fields hold text.
 */
package com.selnolin.secondhand_house;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnolin.Application;
import com.selnolin.base.BaseActivity;
import com.selnolin.mobile.VerifyCodeM;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.utils.CommonUtil;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class FindPasswordActivity extends BaseActivity
{
    @BindView(R.id.et_findPwd_phone)
    EditText et_Phone;
    @BindView(R.id.et_findPwd_yzm)
    EditText et_Yzm;
    @BindView(R.id.tv_findPwd_yzm)
    TextView tv_Yzm;
    @BindView(R.id.et_findPwd_password)
    EditText et_Password;
    @BindView(R.id.cb_findpwd)
    CheckBox cb_findpwd;
    @BindView(R.id.btn_findPwd)
    Button btn_FindPwd;
    /**
     * Created in init_title and started only after a successful code request; onDestroy cancels it
     * so ticks stop touching views once the screen is gone.
     */
    private CountDownTimer timer;
    /**
     * Trimmed phone number of the last code request, compared with the phone field on submit; null
     * until a code request is attempted.
     */
    private String mobile2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        ButterKnife.bind(this);
        init_title("找回密码");
    }

    @Override
    public void init_title() {
        super.init_title();
        et_Password.addTextChangedListener(this);
        et_Yzm.addTextChangedListener(this);
        et_Phone.addTextChangedListener(this);
        // Starts disabled; onTextChanged enables it once every field has text.
        btn_FindPwd.setEnabled(false);
        cb_findpwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //如果选中，显示密码
                    et_Password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Puts the cursor back at the end of the text after the transformation method
                    // changes.
                    et_Password.setSelection(et_Password.getText().length());
                } else {
                    et_Password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    et_Password.setSelection(et_Password.getText().length());
                }
            }
        });

        timer = new CountDownTimer(60000, 1000){
            @Override
            public void onTick(long millis) {
                tv_Yzm.setEnabled(false);
                // Integer division of the remaining time, e.g. 59800 ms shows 59.
                tv_Yzm.setText(millis / 1000 + "秒后重发");
                tv_Yzm.setBackgroundResource(R.drawable.rec_bg_green);
                tv_Yzm.setTextColor(getResources().getColor(R.color.white));
            }

            @Override
            public void onFinish() {
                // Restores the code view so the user can ask for another code.
                onTimeCancle();
            }
        };
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    private void onTimeCancle() {
        tv_Yzm.setText("重新获取");
        tv_Yzm.setTextColor(getResources().getColor(R.color.light));
        tv_Yzm.setEnabled(true);
        tv_Yzm.setBackgroundResource(R.drawable.rec_bg_gray_stroke_divider);
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        switch (view.getId())
        {
            case R.id.tv_findPwd_yzm:
                getYZm();
                break;
            case R.id.btn_findPwd:
                getData();
                break;
        }
    }

    /**
     * Validates the number first, so an empty or malformed number never sends a request or starts
     * the countdown.
     */
    private void getYZm() {
        mobile2 = et_Phone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile2)) {
            CommonUtil.showToask(this, "请填写正确的手机号码!");
            return;
        } else if (!CommonUtil.isMobileNO(mobile2)) {
            CommonUtil.showToask(this, "手机号码格式错误!");
            return;
        }

        Log.v("yxy", "city_id" + Application.getInstance().getCityId());
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Issue.VerifyCode");
        mRequest.add("type", 2);
        mRequest.add("user_tel", mobile2);
        getRequest(new CustomHttpListener<VerifyCodeM>(baseContext, true, VerifyCodeM.class) {
            @Override
            public void doWork(VerifyCodeM data, String code) {

            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
                try {
                    // Only a result code of 0 starts the countdown, so a rejected request leaves
                    // the code view usable at once.
                    if ("0".equals(code)) timer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                    timer.cancel();
                }
            }
        }, "Issue.VerifyCode", false);
    }

    @Override
    public void getData() {
        String code = et_Yzm.getText().toString().trim();
        String password = et_Password.getText().toString().trim();
        String tel = et_Phone.getText().toString().trim();
        // Ties the reset to the number that received the code: if the field was edited after
        // requesting, or no code was requested, mobile2 differs and the submit stops here.
        if (!TextUtils.equals(tel, mobile2)) {
            CommonUtil.showToask(this, "两次输入手机号不一致");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            CommonUtil.showToask(this, "验证码不正确");
            return;
        }
        if (CommonUtil.isContainChinese(password)) {
            CommonUtil.showToask(this, "密码格式错误!");
            return;
        } else if (password.length()<6 || password.length()>20 ) {
            CommonUtil.showToask(this, "密码长度6~20");
            return;
        }

        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "User.ForgetPassword")
                .add("user_tel", tel)
                .add("type", "1")
                .add("password", password)
                .add("verify_code", code);
        getRequest(new CustomHttpListener<JSONObject>(baseContext, false, null) {
            @Override
            public void doWork(JSONObject data, String code) {
                // The response data goes unused; reaching doWork just closes this screen.
                finish();
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
                // When the call itself succeeded but the server's code is not 0, the server's msg
                // text is shown so the user sees why the reset was refused.
                if (isSucceed && !"0".equals(code)) CommonUtil.showToask(baseContext, obj.optString("msg"));
            }
        }, "User.ForgetPassword");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        // Runs on every change to any of the three fields, because init_title registers this
        // activity as the listener of all of them.
        if (!TextUtils.isEmpty(et_Password.getText().toString().trim())
                && !TextUtils.isEmpty(et_Phone.getText().toString().trim())
                && !TextUtils.isEmpty(et_Yzm.getText().toString().trim())) {
            btn_FindPwd.setBackgroundResource(R.drawable.rec_bg_green);
            btn_FindPwd.setEnabled(true);
        } else {
            btn_FindPwd.setBackgroundResource(R.drawable.rec_bg_green_light);
            btn_FindPwd.setEnabled(false);
        }
    }
}
