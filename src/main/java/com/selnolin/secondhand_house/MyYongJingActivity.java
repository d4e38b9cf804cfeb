/*
 * Shows the user's commission balances. getData asks the User.Balance service for the stored uid,
 * and the response fills the total and available balance texts, the two summary rows, and the
 * id_status, user_pay_status and balance fields. Clicks on the two rows arrive through onClick and
 * open MyYJJiLuActivity with type 1 or 2, while doClick handles the withdraw and record buttons. A
 * withdrawal goes ahead only when identity is verified, a pay password is set and the balance is
 * positive; otherwise a dialog or toast names the first missing condition. Returning from
 * MyTiXianActivity with RESULT_OK reloads the data.
 */
package com.selnolin.secondhand_house;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.selnolin.Application;
import com.selnolin.base.BaseActivity;
import com.selnolin.config.AppConfig;
import com.selnolin.mobile.SimpleM;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.utils.CommonUtil;
import com.selnolin.view.widget.SuperTextView;
import com.yolanda.nohttp.NoHttp;

public class MyYongJingActivity extends BaseActivity {

    @BindView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @BindView(R.id.tv_myyongjin_yongjin)
    SuperTextView tvMyyongjinYongjin;
    @BindView(R.id.tv_myyongjin_tyongjin)
    SuperTextView tvMyyongjinTyongjin;
    @BindView(R.id.btn_tiqu_yongjin)
    Button btnTiquYongjin;
    @BindView(R.id.btn_look_yongjin)
    Button btnLookYongjin;
    @BindView(R.id.tv_myyongjin_tbalance)
    TextView tv_Tbalance;
    @BindView(R.id.tv_myyongjin_balance)
    TextView tv_Balance;

    /**
     * These defaults hold until the getData response arrives: with "-1", a withdraw tap shows the
     * verification dialog.
     */
    private String id_status = "-1";
    private String user_pay_status = "2";
    private String balance = "0";

    /**
     * Shared by every launch in this class. setClass and putExtra overwrite earlier values, and
     * extras from an earlier launch stay on the intent.
     */
    private Intent intent = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myyongjin);
        // Binding must happen before getData, because its callback writes into the bound views.
        ButterKnife.bind(this);
        transparentStatusBar(false);
        getData();
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        switch (v.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;

            case R.id.btn_tiqu_yongjin:
                // Read again from AppConfig instead of trusting the field, so the value getData
                // last stored there is used.
                user_pay_status = AppConfig.getInstance().getString("user_pay_status", "2");
                // Example: id_status "1", user_pay_status "1" and balance "12.5" pass all three
                // checks and open the withdraw screen with "12.5" as the balance extra.
                if (TextUtils.equals("1", id_status) && TextUtils.equals(user_pay_status, "1") && Double.parseDouble(balance) > 0) {
                    intent.setClass(this, MyTiXianActivity.class);
                    intent.putExtra("balance", balance);
                    // Request code 1 is matched in onActivityResult to refresh the balances after
                    // a withdrawal.
                    startActivityForResult(intent, 1);
                } else {
                    // The checks run in order and only the first unmet one is reported: an
                    // unverified user with a zero balance sees the verification dialog, not the
                    // toast.
                    if (!TextUtils.equals("1", id_status)) {
                        showTipDialog("去认证", "请实名认证后再进行提现操作");
                    } else if (!TextUtils.equals("1", user_pay_status)) {
                        showTipDialog("去设置", "请设置支付密码后再进行提现操作");
                    } else if (Double.parseDouble(balance) <= 0) {
                        CommonUtil.showToask(this, "余额不足");
                    }
                }
                break;

            case R.id.btn_look_yongjin:
                intent.setClass(this, MyYJJiLuActivity.class);
                // type 4 with time "2" identifies this button's record list; the two rows use
                // types 1 and 2 with time "1".
                intent.putExtra("type", 4);
                intent.putExtra("time", "2");
                startActivity(intent);
                break;
        }
    }

    /**
     * The ViewBinder also attaches debounced listeners for these two ids that call this method.
     */
    @OnClick({R.id.tv_myyongjin_yongjin, R.id.tv_myyongjin_tyongjin})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_myyongjin_yongjin:
                intent.setClass(this, MyYJJiLuActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("time", "1");
                startActivity(intent);
                break;

            case R.id.tv_myyongjin_tyongjin:
                intent.setClass(this, MyYJJiLuActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("time", "1");
                startActivity(intent);
                break;

        }
    }

    @Override
    public void getData() {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "User.Balance")
                .add("uid", AppConfig.getInstance().getString("uid", ""));
        getRequest(new CustomHttpListener<SimpleM>(baseContext, true, SimpleM.class) {
            @Override
            public void doWork(SimpleM data, String code) {
                // The response values replace the field defaults. user_pay_status is also saved to
                // AppConfig so that doClick's later read sees it.
                balance = data.getData().getBalance();
                id_status = data.getData().getId_status();
                user_pay_status = data.getData().getUser_pay_status();
                tv_Tbalance.setText(data.getData().getTotal_balance());
                tv_Balance.setText(balance);
                tvMyyongjinTyongjin.setRightString(data.getData().getWithdraw());
                tvMyyongjinYongjin.setRightString(data.getData().getMoth());
                AppConfig.getInstance().putString("user_pay_status", user_pay_status);
            }
        }, "User.Balance", false);
    }

    // 提示对话框，确认后跳转实名认证或设置支付密码
    private void showTipDialog(final String tag, String tips) {
        final NormalDialog dialog = new NormalDialog(this);
        // The left button reads cancel and the right button shows tag, which is compared later to
        // pick the destination screen.
        dialog.title("提示")
                .titleTextColor(getResources().getColor(R.color.black))
                .titleTextSize(15)
                .content(tips)
                .contentTextSize(13)
                .contentTextColor(getResources().getColor(R.color.gray))
                .btnText("取消", tag)
                .btnNum(2)
                .style(NormalDialog.STYLE_TWO)
                .btnTextColor(getResources().getColor(R.color.gray), getResources().getColor(R.color.lan))
                .btnTextSize(15f, 15f)
                .widthScale(0.8f)
                .showAnim(new BounceTopEnter())
                .dismissAnim(new SlideBottomExit())
                .cornerRadius(7)
                .show();

        // The dialog cannot be cancelled, so it closes only through one of its two buttons.
        dialog.setCancelable(false);
        // The first listener belongs to the left cancel button and only dismisses the dialog.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // Any tag other than the verification text leads to the pay-password
                        // screen, which also receives a title extra.
                        if (TextUtils.equals("去认证", tag)) {
                            intent.setClass(baseContext, PersonInfoActivity.class);
                            startActivity(intent);
                        } else {
                            intent.setClass(baseContext, ChangeZhifuPwdActivity.class);
                            intent.putExtra("title", "设置支付密码");
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the withdraw screen triggers a reload; any other result
        // leaves the shown balances unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            getData();
        }
    }
}
