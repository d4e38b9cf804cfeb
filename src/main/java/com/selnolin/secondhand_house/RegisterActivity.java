/*
 * Runs a screen that either registers a new account with a phone number, an SMS code and a
 * password, or, when the title is anything other than the register title, binds an account using
 * the key, nickname and logo passed in the intent. onCreate reads the intent extras and builds the
 * already-registered dialog. The init_title override switches the layout between the two modes and
 * creates the countdown timer and text watchers. Tapping the code label leads to getYZm, which
 * starts a 60-second countdown on success. The register button is enabled only while all three
 * fields hold text and leads to requestData, which validates the input, posts User.Register and
 * then saves the returned profile.
 */
package com.selnolin.secondhand_house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.hyphenate.chat.ChatClient;
import com.selnolin.Application;
import com.selnolin.base.BaseActivity;
import com.selnolin.config.AppConfig;
import com.selnolin.mobile.RegisterM;
import com.selnolin.mobile.VerifyCodeM;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.share.Params;
import com.selnolin.utils.ActivityStack;
import com.selnolin.utils.CommonUtil;
import com.selnolin.view.widget.TextButtonDialog;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/**
 * 注册------------用户输入密码*/
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_register_phone)
    EditText et_Phone;
    @BindView(R.id.tv_register_yzm)
    TextView tv_Yzm;
    @BindView(R.id.et_register_yzm)
    EditText et_Yzm;
    @BindView(R.id.et_register_password)
    EditText et_Password;
    @BindView(R.id.ll_register)
    LinearLayout ll_Register;
    @BindView(R.id.iv_register)
    ImageView iv_Register;
    @BindView(R.id.iv_bind_photo)
    ImageView iv_bind_photo;
    @BindView(R.id.tv_register_result)
    TextView tv_Result;
    @BindView(R.id.tv_register_tips)
    TextView tv_Tips;
    @BindView(R.id.tv_bind_name)
    TextView tv_name;
    @BindView(R.id.ll_register_result)
    LinearLayout ll_Result;
    @BindView(R.id.btn_register)
    Button btn_Register;
    @BindView(R.id.view_register)
    View view_register;
    @BindView(R.id.view_bind)
    View view_bind;
    @BindView(R.id.ll_register_bind)
    LinearLayout ll_register_bind;
    @BindView(R.id.ll_register_deal)
    LinearLayout ll_register_deal;

    //显示或者隐藏密码的checkbox
    @BindView(R.id.cb_register)
    CheckBox cb_register;

    /**
     * mobile2 is the phone number read at submit time. mobile is the number captured when the code
     * was requested, and requestData requires the two to match.
     */
    private String mobile2 = "";
    private String mobile = "";
    private String password = "";

    private CountDownTimer time;
    private Intent intent = new Intent();
    /**
     * Sent as the register type. It defaults to 2 when the intent carries no l_type extra.
     */
    private int l_type;
    private String logo = "";
    private String nickname = "";
    /**
     * key, logo and nickname come from the intent and are sent only in bind mode. logo is also
     * loaded into the avatar.
     */
    private String key = "";
    private String title;
    /**
     * When this equals "pleaseLogin", the dialogs open LoginActivity before closing this screen.
     */
    private String loadFrom;
    /**
     * Shown when the code request returns "1", meaning the number is already registered.
     */
    private TextButtonDialog supplierDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // Each getStringExtra returns null when the extra is absent, so these fields can lose
        // their "" defaults.
        this.key = getIntent().getStringExtra("key");
        this.logo = getIntent().getStringExtra("logo");
        this.nickname = getIntent().getStringExtra("nickname");
        this.title = getIntent().getStringExtra("title");
        this.l_type = getIntent().getIntExtra("l_type", 2);

        this.loadFrom = getIntent().getStringExtra("loadFrom");
        init_title(title);

        // The cancel button only dismisses the dialog. The OK button also opens login when
        // loadFrom is "pleaseLogin", and it finishes this activity in every case.
        supplierDialog = new TextButtonDialog(this, R.style.progress_dialog,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.btn_confirm_cancel:
                                supplierDialog.dismiss();
                                break;
                            case R.id.btn_confirm_ok:
                                supplierDialog.dismiss();
                                if (!TextUtils.isEmpty(loadFrom) && loadFrom.equals("pleaseLogin")) {
                                    startActivity(LoginActivity.class);
                                }
                                finish();
                                break;
                        }
                    }
                });
    }

    @Override
    public void init_title() {
        super.init_title();
        // Register mode is chosen only by an exact match on the title text. Any other title,
        // including null, gives the bind layout.
        if (TextUtils.equals(title, "注册")) {
            tvRight.setText("登录");
            tvRight.setVisibility(View.GONE);
            tvRight.setTextColor(getResources().getColor(R.color.gray));
            //显示或者隐藏密码的checkbox
            cb_register.setVisibility(View.VISIBLE);


            view_register.setVisibility(View.GONE);
            ll_register_bind.setVisibility(View.GONE);
            ll_Register.setVisibility(View.VISIBLE);
            ll_register_deal.setVisibility(View.VISIBLE);
            ll_Result.setVisibility(View.GONE);
            view_bind.setVisibility(View.GONE);
            btn_Register.setText("立即注册");
            /*添加监听*/
            cb_register.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        //选中,现实密码
                        et_Password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        et_Password.setSelection(et_Password.getText().length());
                    } else {
                        //没选中，隐藏密码
                        et_Password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        et_Password.setSelection(et_Password.getText().length());
                    }
                }
            });
        } else {
            // Bind mode hides the password toggle and the agreement row. It shows the nickname and
            // loads the avatar, falling back to the default head image while loading or on error.
            ll_Result.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);

            view_register.setVisibility(View.VISIBLE);
            ll_register_bind.setVisibility(View.VISIBLE);

            cb_register.setVisibility(View.GONE);
            ll_Register.setVisibility(View.VISIBLE);
            ll_register_deal.setVisibility(View.GONE);
            btn_Register.setText("立即绑定");
            view_bind.setVisibility(View.VISIBLE);
            tv_name.setText(nickname);
            Glide.with(this).load(this.logo).centerCrop().placeholder(R.mipmap.touxiang_tou2)
                    .error(R.mipmap.touxiang_tou2)
                    .into(iv_bind_photo); // 头像
        }

        // The button starts disabled. onTextChanged enables it once each watched field has
        // non-blank text. These fields are watched through this activity, which acts as the
        // TextWatcher.
        btn_Register.setEnabled(false);
        et_Password.addTextChangedListener(this);
        et_Phone.addTextChangedListener(this);
        et_Yzm.addTextChangedListener(this);

        // Counts 60 seconds in 1-second ticks. Integer division truncates, so 59500 ms remaining
        // shows "59秒后重发". The label stays disabled until onFinish re-enables it.
        time = new CountDownTimer(60000, 1000) {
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

    /**
     * Restores the label so another code can be requested, either when the countdown ends or in
     * place of it.
     */
    private void onTimeCancle() {
        tv_Yzm.setText("重新获取");
        tv_Yzm.setTextColor(getResources().getColor(R.color.light));
        tv_Yzm.setEnabled(true);
        tv_Yzm.setBackgroundResource(R.drawable.rec_bg_gray_stroke_divider);
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        switch (view.getId()) {
            case R.id.tv_register_yzm:
                // Stores the number in mobile here, because requestData later checks the submitted
                // number against this captured value.
                mobile = et_Phone.getText().toString();
                if (TextUtils.isEmpty(mobile)) CommonUtil.showToask(baseContext, "请输入用户手机号");
                else if (!CommonUtil.isMobileNO(mobile))
                    CommonUtil.showToask(baseContext, "手机号格式不正确");
                else {
                    getYZm();
                }
                break;
            case R.id.btn_register:// 立即注册/绑定
                // Validation happens inside requestData, not before this call.
                requestData();

                break;
            case R.id.tv_register_deal:// 协议
                intent.setClass(this, WebActivity.class);
                intent.putExtra("title", "注册用户协议");
                startActivity(intent);
                break;
            case R.id.btn_register_shouYe:// 回到首页
                ActivityStack.getScreenManager().popAllActivityExceptOne(MainActivity.class);
                break;
            case R.id.btn_register_verified: // 去认证
                startActivity(VerifiedActivity.class);
                break;
            // Opens LoginActivity only when Params.loginactivity is null. In both cases this
            // screen then closes.
            case R.id.tv_nav_right:
                if (Params.loginactivity == null) {
                    startActivity(LoginActivity.class);
                }
                finish();
                break;
        }
    }

    /**
     * 获取验证码
     */
    public void getYZm() {
        // Posts the Issue.VerifyCode service with type 1 and the captured number, with the current
        // city id sent as a header.
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Issue.VerifyCode");
        mRequest.add("type", 1);
        mRequest.add("user_tel", mobile);
        getRequest(new CustomHttpListener<VerifyCodeM>(baseContext, true, VerifyCodeM.class) {
            @Override
            public void doWork(VerifyCodeM req, String result) {

            }

            @Override
            public void onFinally(JSONObject object, String code, boolean isSuc) {
                super.onFinally(object, code, isSuc);
                try {
                    // Code "0" starts the resend countdown, and "1" asks whether to log in
                    // instead. Any other code shows the server's msg text. If reading msg throws,
                    // the catch also cancels the timer.
                    if ("0".equals(code)) {
                        time.start();
                    } else if ("1".equals(code)) {// 手机号已被注册
                        supplierDialog.setDialogContent("该手机号已经被注册,是否去登录?");
                        supplierDialog.show();
                        supplierDialog.setCanceledOnTouchOutside(false);
                    } else {
                        CommonUtil.showToask(baseContext, object.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    time.cancel();
                }

            }
        }, "Issue.VerifyCode", false);
    }

    /**
     * 注册接口
     */
    private void requestData() {
        // Both values are trimmed, so spaces the user typed around the number or the password are
        // not sent.
        mobile2 = et_Phone.getText().toString().trim();//手机号
        password = et_Password.getText().toString().trim();//密码

        // Validates the number captured when the code was requested, not the current text. The
        // next check then requires the current text to equal it, so changing the number after
        // sending a code is rejected.
        if (!CommonUtil.isMobileNO(mobile)){
            CommonUtil.showToask(this, "手机号码格式错误!");
        }
        else if (!mobile.equals(mobile2))
            CommonUtil.showToask(this, "手机号码错误!");
        else if (TextUtils.isEmpty(et_Yzm.getText().toString().trim()))
            CommonUtil.showToask(this, "验证码错误!");
        else if (CommonUtil.isContainChinese(password))
            CommonUtil.showToask(this, "密码格式错误!");
        else if (password.length() < 6 || password.length() > 20)
            CommonUtil.showToask(this, "密码长度6~20");
        else {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.addHeader("city_id", Application.getInstance().getCityId());
            mRequest.add("service", "User.Register");
            mRequest.add("type", l_type);
            mRequest.add("mobile", mobile);
            mRequest.add("password", password);
            mRequest.add("verify_code", et_Yzm.getText().toString().trim());
            // Bind mode adds the key, nickname and picture, so the server can link the account to
            // that profile.
            if (!TextUtils.equals(title, "注册")) {
                mRequest.add("key", key);
                mRequest.add("nickname", nickname);
                mRequest.add("pic", logo);
            }

            getRequest(new CustomHttpListener<RegisterM>(baseContext, true, RegisterM.class) {
                @Override
                public void doWork(RegisterM req, String result) {

                }

                @Override
                public void onFinally(JSONObject object, String code, boolean isSuc) {
                    super.onFinally(object, code, isSuc);
                    try {
                        // On "0", each profile field from data is copied into AppConfig and
                        // isLogin is set to true. A missing key throws in getString, and the catch
                        // below then skips the remaining steps.
                        if (TextUtils.equals("0", code)) {
                            AppConfig.getInstance().putString("uid", object.getJSONObject("data").getString("id"));
                            AppConfig.getInstance().putString("user_nickname", object.getJSONObject("data").getString("user_nickname"));
                            AppConfig.getInstance().putString("user_logo", object.getJSONObject("data").getString("user_logo"));
                            AppConfig.getInstance().putString("user_tel", object.getJSONObject("data").getString("user_tel"));
                            AppConfig.getInstance().putString("id_name", object.getJSONObject("data").getString("id_name"));
                            AppConfig.getInstance().putString("id_status", object.getJSONObject("data").getString("id_status"));
                            AppConfig.getInstance().putString("balance", object.getJSONObject("data").getString("balance"));
                            AppConfig.getInstance().putString("user_sex", object.getJSONObject("data").getString("user_sex"));
                            AppConfig.getInstance().putString("user_status", object.getJSONObject("data").getString("user_status"));
                            AppConfig.getInstance().putString("user_pay_status", object.getJSONObject("data").getString("user_pay_status"));
                            AppConfig.getInstance().putString("id_fail_reason", object.getJSONObject("data").getString("id_fail_reason"));

                            AppConfig.getInstance().putBoolean("isLogin", true);

                            // Register mode removes LoginActivity from the stack and swaps the
                            // form for the result panel. Bind mode returns to MainActivity.
                            if (TextUtils.equals(title, "注册")) {
                                ActivityStack.getScreenManager().popOneActivity(LoginActivity.class);
                                ll_Register.setVisibility(View.GONE);
                                ll_Result.setVisibility(View.VISIBLE);
                            } else {
                                ActivityStack.getScreenManager().popAllActivityExceptOne(MainActivity.class);
                            }

                            // Logs out any earlier chat session before creatChatClient runs, so
                            // the new account does not reuse the previous login.
                            if (ChatClient.getInstance().isLoggedInBefore()) {//如果之前登录过先退出
                                ChatClient.getInstance().logout(true, null);
                            }
                            creatChatClient();
                        } else if ("1".equals(code)) {
                            CommonUtil.showToask(baseContext, object.getString("msg"));
                        } else if ("2".equals(code)) {
                            showLogin("该手机号已经被注册,是否去登录?");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, "User.Register");
        }
    }

    @Override
    protected void onDestroy() {// 关闭提示登录对话框
        // Stops the countdown so that no tick touches views after the screen is gone.
        time.cancel();
        supplierDialog.dismiss();
        // The login dialog is dismissed only when it is showing and still has an owner activity.
        if (dialog != null) {
            if (dialog.isShowing()) {
                Activity activity = dialog.getOwnerActivity();
                if (activity != null) {
                    dialog.dismiss();
                }
            }
        }

        super.onDestroy();
    }

    //提示登录对话框
    private NormalDialog dialog = null;

    /**
     * Builds a new two-button dialog on each call and replaces any previous one in the field.
     */
    private void showLogin(String content) {
        if (dialog != null) {
            dialog = null;
        }
        dialog = new NormalDialog(RegisterActivity.this);
        dialog.title("提示")
                .titleTextColor(getResources().getColor(R.color.black))
                .titleTextSize(15f)
                .content(content)
                .contentTextSize(13f)
                .contentTextColor(getResources().getColor(R.color.gray))
                .btnText("取消", "确定")
                .btnNum(2)
                .style(NormalDialog.STYLE_TWO)
                .btnTextColor(getResources().getColor(R.color.lan), getResources().getColor(R.color.colorAccent))
                .btnTextSize(15f, 15f)
                .widthScale(0.8f)
                .showAnim(new BounceTopEnter()).dismissAnim(new SlideBottomExit()).cornerRadius(7f);
        // The dialog cannot be cancelled with back or an outside tap, so one of its two buttons
        // must close it.
        dialog.setCancelable(false);
        dialog.setOwnerActivity(RegisterActivity.this);
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        Activity activity = dialog.getOwnerActivity();
                        if (activity != null && !activity.isFinishing()) {
                            dialog.dismiss();
                        }
                    }
                }

                // With loadFrom "pleaseLogin", LoginActivity opens and this screen closes. Any
                // other non-empty loadFrom keeps this screen open, and an empty one just finishes
                // it.
                if (!TextUtils.isEmpty(loadFrom)) {
                    if (loadFrom.equals("pleaseLogin")) {
                        startActivity(LoginActivity.class);
                        finish();
                    }
                } else finish();

            }
        });
        dialog.show();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        // Checks all three fields on every change in any of them. A password of only spaces counts
        // as empty after trimming, so the button stays disabled and light.
        if (TextUtils.isEmpty(et_Phone.getText().toString().trim()) ||
                TextUtils.isEmpty(et_Yzm.getText().toString().trim()) ||
                TextUtils.isEmpty(et_Password.getText().toString().trim())) {
            btn_Register.setBackgroundResource(R.drawable.rec_bg_green_light);
            btn_Register.setEnabled(false);
        } else {
            btn_Register.setBackgroundResource(R.drawable.rec_bg_green);
            btn_Register.setEnabled(true);
        }
    }
}
