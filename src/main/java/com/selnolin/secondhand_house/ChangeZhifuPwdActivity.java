/*
 * Sets a new password of type 2 for the stored phone number after checking it with an SMS
 * verification code. init_title reads the number, disables save, watches the three inputs and
 * builds a 60-second resend timer. The code button calls getYZm, which requests a code and starts
 * the timer. The save button calls getData, which validates the inputs locally before posting
 * User.ForgetPassword. onTextChanged keeps save enabled only while all three inputs hold text.
 */
package com.selnolin.secondhand_house;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnolin.Application;
import com.selnolin.base.BaseActivity;
import com.selnolin.config.AppConfig;
import com.selnolin.mobile.VerifyCodeM;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.utils.CommonUtil;
import com.selnolin.view.MyToast;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class ChangeZhifuPwdActivity extends BaseActivity {

    @BindView(R.id.tv_change_paypwd_tel)
    TextView tv_Tel;
    @BindView(R.id.et_change_paypwd_yzm)
    EditText et_Yzm;
    @BindView(R.id.tv_change_paypwd_hqyzm)
    TextView tv_Yzm;
    @BindView(R.id.et_change_paypwd_nPwd)
    EditText et_NPwd;
    @BindView(R.id.et_change_paypwd_sPwd)
    EditText et_SPwd;
    @BindView(R.id.btn_change_paypwd_save)
    Button btn_Save;

    /**
     * Read once in init_title and sent with both the code request and the password request.
     */
    private String tel;

    private CountDownTimer time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_zfpwd);
        ButterKnife.bind(this);

        init_title(getIntent().getStringExtra("title"));
    }

    @Override
    public void init_title() {
        super.init_title();

        tel = AppConfig.getInstance().getString("user_tel", "");
        tv_Tel.setText("验证码将发送到您" + CommonUtil.phoneReplaceWithStar(tel));

        btn_Save.setEnabled(false);

        // The activity itself is the text watcher; only onTextChanged is overridden here.
        et_NPwd.addTextChangedListener(this);
        et_SPwd.addTextChangedListener(this);
        et_Yzm.addTextChangedListener(this);

        // Counts down 60 s in 1 s ticks. Example: with 42,300 ms left, 42300 / 1000 = 42 is shown.
        // Each tick keeps the button disabled until onFinish restores it.
        time = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_Yzm.setEnabled(false);
                tv_Yzm.setText(millisUntilFinished / 1000 + "秒后重发");
                tv_Yzm.setBackgroundResource(R.drawable.rec_bg_green);
                tv_Yzm.setTextColor(getResources().getColor(R.color.white));
            }

            @Override
            public void onFinish() {
                onTimeCancle();
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops ticks that would otherwise update the views of a destroyed
        // activity.
        time.cancel();
        super.onDestroy();
    }

    /**
     * Puts the code button back into its tappable state once the countdown has finished.
     */
    private void onTimeCancle() {
        tv_Yzm.setText("重新获取");
        tv_Yzm.setTextColor(getResources().getColor(R.color.light));
        tv_Yzm.setEnabled(true);
        tv_Yzm.setBackgroundResource(R.drawable.rec_bg_gray_stroke_divider);
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        switch (v.getId()) {
            case R.id.tv_change_paypwd_hqyzm:
                getYZm();
                break;

            case R.id.btn_change_paypwd_save:
                getData();
                break;
        }
    }

    private void getYZm() {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Issue.VerifyCode");
        mRequest.add("type", 2);
        mRequest.add("user_tel", tel);

        getRequest(new CustomHttpListener<VerifyCodeM>(baseContext, true, VerifyCodeM.class) {
            @Override
            public void doWork(VerifyCodeM data, String code) {}

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
                try {
                    // The timer starts only when the server returns code "0", so a send that fails
                    // leaves the button usable at once.
                    if ("0".equals(code)) {
                        time.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    time.cancel();
                }
            }
        }, "Issue.VerifyCode", false);
    }

    @Override
    public void getData() {
        String code = et_Yzm.getText().toString().trim();
        String password = et_NPwd.getText().toString().trim();
        String spassword = et_SPwd.getText().toString().trim();

        // Checks run in order and only the first failure is shown. Example: "abc" typed in both
        // password fields passes the first two checks and fails on length, since 3 < 6.
        if (TextUtils.isEmpty(code)) {
            CommonUtil.showToask(this, "验证码不正确");
        } else if (CommonUtil.isContainChinese(password)) {
            CommonUtil.showToask(this, "密码格式错误!");
        } else if (password.length() < 6 || password.length() > 20) {
            CommonUtil.showToask(this, "密码长度为6位");
        } else if (!TextUtils.equals(password, spassword)) {
            CommonUtil.showToask(this, "密码不一致");
        } else {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.addHeader("city_id", Application.getInstance().getCityId());
            mRequest.add("service", "User.ForgetPassword")
                    .add("user_tel", tel)
                    .add("type", "2")
                    .add("password", password)
                    .add("verify_code", code);

            getRequest(new CustomHttpListener<VerifyCodeM>(baseContext, true, VerifyCodeM.class) {
                @Override
                public void doWork(VerifyCodeM data, String code) {}

                @Override
                public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                    try {
                        // On code "0", the server message is shown, user_pay_status is stored as
                        // "1" and the screen closes. Any other code only shows the message.
                        if ("0".equals(code)) {
                            MyToast.showCustomToast(baseContext, obj.getString("msg"), R.mipmap.douhao);
                            AppConfig.getInstance().putString("user_pay_status", "1");
                            finish();
                        } else {
                            MyToast.showCustomToast(baseContext, obj.getString("msg"), R.mipmap.logn_cw);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, "User.ForgetPassword");
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        // Inputs are trimmed, so a field holding only spaces counts as empty and keeps save
        // disabled.
        if (TextUtils.isEmpty(et_Yzm.getText().toString().trim()) || TextUtils.isEmpty(et_SPwd.getText().toString().trim()) || TextUtils.isEmpty(et_NPwd.getText().toString().trim())) {
            btn_Save.setBackgroundResource(R.drawable.rec_bg_green_light);
            btn_Save.setEnabled(false);
        } else {
            btn_Save.setBackgroundResource(R.drawable.rec_bg_green);
            btn_Save.setEnabled(true);
        }
    }
}
