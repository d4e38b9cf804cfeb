/*
 * Runs the system settings screen. It shows the image cache size and the payment password state,
 * sends clicks to password, feedback, rating, about, update and logout actions, and asks the
 * server whether a newer app version exists. getData runs on creation and posts a version check;
 * its reply fills newVersion, file_size, version_url, content and time and sets isNew, and the
 * update click and the update dialog read these later. onResume sets status from the stored pay
 * status, and doClick uses status to choose the pay-password screen. Clearing the cache and
 * logging out go through confirmation dialogs in which the second button performs the action.
 */
package com.selnolin.secondhand_house;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.dialog.widget.base.BaseDialog;
import com.selnolin.Application;
import com.selnolin.base.BaseActivity;
import com.selnolin.config.AppConfig;
import com.selnolin.mobile.SimpleM;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.share.Params;
import com.selnolin.utils.ActivityStack;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.GlideCacheUtil;
import com.yolanda.nohttp.NoHttp;

/**
 * 功能： 系统设置
 */
public class SettingActivity extends BaseActivity {
    /**
     * One Intent is reused for every password screen: setClass replaces the target, and putExtra
     * with the same "title" key overwrites the previous title, so an earlier click leaves no stale
     * title behind.
     */
    private Intent intent = new Intent();
    @BindView(R.id.tv_setting2_loginPwd)
    TextView tvSetting2LoginPwd;
    @BindView(R.id.ll_setting2_loginPwd)
    LinearLayout llSetting2LoginPwd;
    @BindView(R.id.tv_setting2_payPwd)
    TextView tvSetting2PayPwd;
    @BindView(R.id.ll_setting2_payPwd)
    LinearLayout llSetting2PayPwd;
    @BindView(R.id.tv_setting_huanchun)
    TextView tvSettingHuanchun;
    @BindView(R.id.ll_setting_huanchun)
    LinearLayout llSettingHuanchun;
    @BindView(R.id.tv_setting_fankui)
    TextView tvSettingFankui;
    @BindView(R.id.tv_setting_geihaoping)
    TextView tvSettingGeihaoping;
    @BindView(R.id.tv_setting_about)
    TextView tvSettingAbout;
    @BindView(R.id.btn_tuichu)
    Button btnTuichu;
    /**
     * Label text for the payment password row, either "修改" or "未设置"; doClick compares against it
     * to decide which screen to open.
     */
    private String status;
    private String size;

    /**
     * Stays true until a version check succeeds with a newer server version, so after a failed or
     * missing reply the update click reports the current version as the newest.
     */
    private boolean isNew = true;//当前版本是否为最新
    /**
     * These five fields are set only by the version-check reply and are read by showUpdateDialog.
     */
    private String newVersion;
    private String file_size;
    private String version_url;
    private String content;
    private String time;
    @BindView(R.id.tv_setting_update)
    TextView tv_Update;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding has to run after setContentView so that the layout's views exist for the
        // lookups.
        ButterKnife.bind(this);
        init_title("系统设置");
        getData();
    }

    @Override
    public void init_title() {
        super.init_title();
        // Fills the cache row with the size string that GlideCacheUtil reports when this runs;
        // ClearCaChe reads the size again before it decides whether to clear.
        size = GlideCacheUtil.getInstance().getCacheSize(baseContext);
        tvSettingHuanchun.setText(size);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //支付密码
        if (TextUtils.equals("1", AppConfig.getInstance().getString("user_pay_status", ""))) {
            status = "修改";
        } else {
            status = "未设置";
        }
        tvSetting2PayPwd.setText(status);
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        switch (v.getId()) {
            case R.id.ll_setting2_loginPwd:
                //修改登录密码
                intent.setClass(baseContext, ChangeLoginPwdActivity.class);
                intent.putExtra("title", "修改登录密码");
                startActivity(intent);
                break;
            case R.id.ll_setting2_payPwd:
                // Example: with user_pay_status "1", status is "修改", so ChangeLoginPwdActivity
                // opens with the change-pay-password title; otherwise ChangeZhifuPwdActivity opens
                // to set a new one.
                if (TextUtils.equals("修改", status)) {
                    //修改支付密码
                    intent.setClass(baseContext, ChangeLoginPwdActivity.class);
                    intent.putExtra("title", "修改支付密码");
                    startActivity(intent);
                } else {
                    //设置支付密码
                    intent.setClass(baseContext, ChangeZhifuPwdActivity.class);
                    intent.putExtra("title", "设置支付密码");
                    startActivity(intent);
                }
                break;
            case R.id.ll_setting_huanchun:
                ClearCaChe();
                break;
            case R.id.tv_setting_fankui:
                //反馈
                startActivity(EditFanKuiActivity.class);
                break;
            case R.id.tv_setting_geihaoping:
                // Opens Params.Evaluation_Link with ACTION_VIEW, which leaves the choice of app to
                // the system.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Params.Evaluation_Link)));
                break;
            case R.id.ll_setting_update:
                // isNew becomes false only after getData's reply has assigned the version fields,
                // so the dialog never shows them unset.
                if (!isNew) {
                    showUpdateDialog();
                } else {
                    CommonUtil.showToask(this, "当前已是最新版本");
                }
                break;
            case R.id.tv_setting_about:
                //关于
                startActivity(AboutActivity.class);
                break;
            case R.id.btn_tuichu:
                showQuitDialog();
                break;
        }
    }

    @Override
    public void getData() {
        // The current city id goes into a header and the service name into a request parameter.
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Classify.CheckVersion");
        // The service name is passed again as the request key; the two boolean arguments are
        // passed as they stand.
        getRequest(new CustomHttpListener<SimpleM>(this, true, SimpleM.class) {
            @Override
            public void doWork(SimpleM data, String code) {
                try {
                    // Any exception while reading the reply, such as a null data object, is caught
                    // below and leaves isNew and the update label unchanged.
                    newVersion = data.getData().getVersion_number();//先获取最新的版本号
                    file_size = data.getData().getFile_size();
                    version_url = data.getData().getVersion_url();
                    content = data.getData().getContent();
                    time = data.getData().getCreate_time();
                    // When checkVersion returns true for the installed version against newVersion,
                    // the update label is shown; otherwise it is hidden.
                    if (CommonUtil.checkVersion(CommonUtil.getVersion(baseContext), newVersion)) {
                        isNew = false;//有新版本需更新
                        tv_Update.setVisibility(View.VISIBLE);
                    } else {
                        isNew = true;//不需更新
                        tv_Update.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "Classify.CheckVersion", false);
    }

    private void ClearCaChe() {
        // Declared final so the button listeners below can dismiss this same dialog.
        final NormalDialog dialog = new NormalDialog(this);
        dialog.title("提示")
                .titleTextColor(getResources().getColor(R.color.black))
                .titleTextSize(15)
                .content("确定要清除所有缓存吗?")
                .contentTextSize(15)
                .contentTextColor(getResources().getColor(R.color.gray))
                .btnText("取消", "确定")
                .btnNum(2)
                .style(NormalDialog.STYLE_TWO)
                .btnTextColor(getResources().getColor(R.color.lan), getResources().getColor(R.color.colorAccent))
                .btnTextSize(15, 15)
                .widthScale(0.8f)
                .showAnim(new BounceTopEnter())
                .dismissAnim(new SlideBottomExit())
                .cornerRadius(7)
                .show();
        dialog.setCancelable(true);
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                try {
                    // The size is read again at confirm time, so the decision uses the current
                    // cache and not the label set in init_title.
                    size = GlideCacheUtil.getInstance().getCacheSize(baseContext);
                    // A size of "0K" counts as empty: the clear is skipped and a toast is shown
                    // instead. In both branches the label is reset to "0k".
                    if (size.equals("0K")) {
                        tvSettingHuanchun.setText("0k");
                        CommonUtil.showToask(baseContext, "当前缓存已经为空，无需清除");
                    } else {
                        GlideCacheUtil.getInstance().clearImageAllCache(baseContext);
                        tvSettingHuanchun.setText("0k");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Dismissal comes after the try block, so the dialog closes even when reading or
                // clearing the cache throws.
                dialog.dismiss();
            }
        });
    }

    private void showQuitDialog() {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.isTitleShow(false)
                .content("确定退出登录?")
                .bgColor(getResources().getColor(R.color.white))
                .cornerRadius(5)
                .contentGravity(Gravity.CENTER)
                .contentTextColor(getResources().getColor(R.color.black))
                .dividerColor(getResources().getColor(R.color.divider))
                .btnTextSize(15.5f, 15.5f)
                .btnTextColor(getResources().getColor(R.color.gray), getResources().getColor(R.color.gray))
                .btnPressColor(getResources().getColor(R.color.transparent))
                .widthScale(0.8f)
                .showAnim(new BounceTopEnter())
                .dismissAnim(null)
                .show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                // The login flag is cleared before LoginActivity starts, and the stack is trimmed
                // after that, with MainActivity passed to popAllActivityExceptOne.
                AppConfig.getInstance().putBoolean("isLogin", false);
                startActivity(LoginActivity.class);
                ActivityStack.getScreenManager().popAllActivityExceptOne(MainActivity.class);
            }
        });
    }

    //版本更新
    private void showUpdateDialog() {
        // The true argument is passed to BaseDialog as it stands; onCreateView supplies the
        // content and setUiBeforShow fills it in before the dialog appears.
        final BaseDialog dialog = new BaseDialog(baseContext, true) {
            @Override
            public View onCreateView() {
                // The dialog takes 80% of the screen width and can be closed with back or with a
                // touch outside it.
                widthScale(0.8f);
                setCancelable(true);
                setCanceledOnTouchOutside(true);
                return View.inflate(baseContext, R.layout.dialog_update_layout, null);
            }

            @Override
            public void setUiBeforShow() {
                TextView tv_version = (TextView) findViewById(R.id.tv_update_version);
                TextView tv_size = (TextView) findViewById(R.id.tv_update_size);
                TextView tv_content = (TextView) findViewById(R.id.tv_update_content);
                TextView tv_time = (TextView) findViewById(R.id.tv_update_time);
                Button btn = (Button) findViewById(R.id.btn_update);

                tv_version.setText("最新版本 : " + newVersion);
                tv_time.setText("更新时间 : " + time);
                // An "M" is appended to file_size, so a file_size of "12.5" displays as "新版本大小 :
                // 12.5M".
                tv_size.setText("新版本大小 : " + file_size + "M");
                tv_content.setText("更新内容 :\n" + content);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before version_url is handed to
                        // CommonUtil.intentToView.
                        dismiss();
                        CommonUtil.intentToView(baseContext, version_url);
                    }
                });
            }
        };
        dialog.show();
    }

}
