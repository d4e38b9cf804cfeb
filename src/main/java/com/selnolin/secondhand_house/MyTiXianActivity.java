/*
 * Withdrawal screen. The balance passed in the intent is parsed as the available amount, and a
 * User.Bank request fills the selectable bank names plus the per-withdrawal lowest and highest
 * limits and the monthly surplus. The activity watches the bank, card and amount inputs. It
 * enables the submit button only when all three are filled, warns in the balance line when the
 * amount is too large, and trims the amount to four integer digits or two decimals. On submit, the
 * card and amount are checked in a fixed order; if all pass, a bottom dialog asks for a numeric
 * payment password and then posts User.Withdraw.
 */
package com.selnolin.secondhand_house;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.jungly.gridpasswordview.GridPasswordView;
import com.jungly.gridpasswordview.PasswordType;
import com.selnolin.Application;
import com.selnolin.base.BaseActivity;
import com.selnolin.config.AppConfig;
import com.selnolin.mobile.SimpleM;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.PopupOneWheelUtils;
import com.selnolin.view.MyToast;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现
 */

public class MyTiXianActivity extends BaseActivity implements PopupOneWheelUtils.OnClickListener{

    @BindView(R.id.tv_tixian_bank)
    TextView tv_Bank;
    @BindView(R.id.tv_tixian_bankid)
    EditText tv_Bankid;
    @BindView(R.id.tv_tixian_money)
    EditText tv_Money;
    @BindView(R.id.btn_tixian_sure)
    Button btn_Tixian;
    @BindView(R.id.tv_tixian_balance)
    TextView tv_Balance;

    /**
     * balance is the raw intent string shown to the user; surplus, lowest and highest stay
     * response strings and are parsed at each check; id is the chosen bank's id, sent as bank_id.
     */
    private String balance = "0", id, bank, surplus, lowest, highest, month_highest;
    /**
     * list and sList are filled in the same order, so a position in the popup's name list indexes
     * the matching bean in list.
     */
    private List<SimpleM.DataBean.InfoBean> list = new ArrayList<>();
    private List<String> sList = new ArrayList<>();
    /**
     * Available amount parsed from balance in init_title; every "more than balance" check compares
     * against it, e.g. "250.5" gives 250.5.
     */
    private double mAccount;
    private PopupOneWheelUtils pop;
    private BottomBaseDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian);
        // Views must be bound before any code touches the annotated fields, including the watcher
        // registration in init_title.
        ButterKnife.bind(this);

        // balance has to be set before the no-argument init_title parses it into mAccount.
        balance = getIntent().getStringExtra("balance");

        init_title("提现", "佣金记录");
        // The request is asynchronous, so surplus, lowest and highest stay null until its doWork
        // runs.
        getData();
    }

    @Override
    public void init_title() {
        super.init_title();

        mAccount = Double.parseDouble(balance);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(getResources().getColor(R.color.colorAccent));
        // The activity itself is the watcher for all three fields, so onTextChanged and
        // afterTextChanged run for the bank, card and amount inputs alike; only the amount's own
        // text is read as the amount.
        tv_Bankid.addTextChangedListener(this);
        tv_Money.addTextChangedListener(this);
        tv_Bank.addTextChangedListener(this);      //监听每个输入框
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);

        switch (v.getId()){
            // The picker opens only after User.Bank returned at least one bank; the choice comes
            // back through onClickSurePop.
            case R.id.ll_tixian_bank:
                if (list.size() == 0){
                    CommonUtil.showToask(MyTiXianActivity.this, "没有可选择的银行类型");
                }else {
                    pop = new PopupOneWheelUtils(MyTiXianActivity.this, sList, "选择收款方式");
                    View rootview = LayoutInflater.from(baseContext).inflate(R.layout.pop_select_oneitem, null);
                    pop.showAsDropDown(rootview);
                }
                break;
            case R.id.iv_tixian_del:
                // Clearing the amount fires the watcher, which greys out and disables the submit
                // button.
                tv_Money.setText("");
                break;
            case R.id.btn_tixian_sure:
                final String card = tv_Bankid.getText().toString().trim();
                final String count = tv_Money.getText().toString().trim();
                // Only 16, 18 or 19 digits pass; a 17-digit card is rejected before any amount
                // check.
                if (!card.matches("^(\\d{16}|\\d{18}|\\d{19})$")) {
                    CommonUtil.showToask(MyTiXianActivity.this, "银行卡号格式错误");
                } else if (Double.parseDouble(lowest) > Double.parseDouble(count)) {
                    CommonUtil.showToask(MyTiXianActivity.this, "每次提现最低额度：" + lowest + "元");
                    tv_Money.setText("");
                } else if (Double.parseDouble(highest) <  Double.parseDouble(count)){
                    CommonUtil.showToask(MyTiXianActivity.this, "每次提现最高额度：" + highest + "元");
                    tv_Money.setText("");
                } else if (mAccount < Double.parseDouble(count)) {
                    CommonUtil.showToask(MyTiXianActivity.this, "可提现余额：" + balance + "元");
                    tv_Money.setText("");        // 不可以大于可提现 balance
                }else if (Double.parseDouble(surplus) < Double.parseDouble(count)){
                    CommonUtil.showToask(MyTiXianActivity.this, "本月剩余提现额度：" + surplus + "元");
                    tv_Money.setText("");
                } else {
                    // The dialog captures the final card and count locals, so later edits to the
                    // inputs do not change what is submitted.
                    dialog = new BottomBaseDialog(baseContext) {

                        private ImageView iv_close;
                        private TextView tv_txt,tv_forget;
                        private GridPasswordView gpv_pwd;

                        @Override
                        public View onCreateView() {
                            View view = View.inflate(baseContext, R.layout.dialog_withdraw_password, null);
                            iv_close = (ImageView) view.findViewById(R.id.iv_dialog_withdraw_close);
                            tv_txt = (TextView) view.findViewById(R.id.tv_dialog_withdraw_hint);
                            gpv_pwd = (GridPasswordView) view.findViewById(R.id.gpv_dialog_withdraw_pwd);
                            tv_forget = (TextView) view.findViewById(R.id.tv_dialog_withdraw_forget);

                            // Restricts password entry to digits.
                            gpv_pwd.setPasswordType(PasswordType.NUMBER);
                            tv_txt.setText("提现" + count + "元");

                            return view;
                        }

                        @Override
                        public void setUiBeforShow() {
                            gpv_pwd.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
                                @Override
                                public void onTextChanged(String psw) {

                                }

                                @Override
                                public void onInputFinish(String psw) {
                                    mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
                                    mRequest.addHeader("city_id", Application.getInstance().getCityId());
                                    mRequest.add("service", "User.Withdraw");
                                    mRequest.add("uid", AppConfig.getInstance().getString("uid", ""));
                                    mRequest.add("amount", count);
                                    mRequest.add("bank_id", id);
                                    mRequest.add("card_number", card);
                                    mRequest.add("pay_pass", psw);
                                    // doWork only dismisses the dialog; the result is judged in
                                    // onFinally from the returned code and msg.
                                    getRequest(new CustomHttpListener<JSONObject>(baseContext, true, null) {
                                        @Override
                                        public void doWork(JSONObject data, String code) {
                                            dismiss();
                                        }

                                        @Override
                                        public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                                            super.onFinally(obj, code, isSucceed);
                                            try {
                                                // Code "0" is success: a custom toast shows msg,
                                                // RESULT_OK is returned to the starting activity and
                                                // the screen closes; any other code only shows msg
                                                // as a plain toast.
                                                if (TextUtils.equals("0", code)) {
                                                    MyToast.showCustomToast(baseContext, obj.getString("msg"), R.mipmap.douhao);
                                                    setResult(RESULT_OK);
                                                    finish();
                                                } else {
                                                    CommonUtil.showToask(baseContext, obj.getString("msg"));
                                                }
                                            } catch (JSONException e) {
                                                // A response without msg is only logged; the dialog
                                                // and screen stay as they are.
                                                e.printStackTrace();
                                            }
                                        }
                                    }, "User.Withdraw");
                                }
                            });
                            iv_close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dismiss();
                                }
                            });
                            tv_forget.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The dialog is dismissed first; the password screen is opened
                                    // with a title extra for recovery.
                                    dismiss();
                                    Intent intent = new Intent(baseContext, ChangeZhifuPwdActivity.class);
                                    intent.putExtra("title", "找回支付密码");
                                    startActivity(intent);
                                }
                            });
                        }
                    };
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            //OnDismissListener中获取InputMethodManager进行关闭软键盘即可。
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            // The dismiss listener hides the keyboard using the activity's window
                            // token, since the dialog is already going away.
                            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    });
                    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialogInterface) {
                            //OnShowListener中获取InputMethodManager进行显示软键盘即可。
                            //获取视图并请求焦点
                            GridPasswordView mEditText = (GridPasswordView) dialog.findViewById(R.id.gpv_dialog_withdraw_pwd);
                            mEditText.requestFocus();
                            mEditText.setFocusable(true);
                            mEditText.setFocusableInTouchMode(true);
                            InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(mEditText, 0);
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.tv_nav_right:
                // The right title button, labelled in onCreate, opens the commission record
                // screen.
                startActivity(MyYJJiLuActivity.class);
                break;
        }
    }

    @Override
    public void getData() {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id",  Application.getInstance().getCityId());
        mRequest.add("service", "User.Bank")
                .add("uid", AppConfig.getInstance().getString("uid", ""));
        getRequest(new CustomHttpListener<SimpleM>(baseContext, true, SimpleM.class) {
            @Override
            public void doWork(SimpleM data, String code) {
                // Appends rather than replacing; names go into sList in the same order so
                // positions line up.
                list.addAll(data.getData().getList());
                if (list.size() > 0){
                    for (SimpleM.DataBean.InfoBean m : list){
                        sList.add(m.getName());
                    }
                }
                // Limits are kept as strings and parsed only when an amount is checked.
                surplus = data.getData().getSurplus();
                lowest = data.getData().getLowest();
                highest = data.getData().getHighest();
                month_highest = data.getData().getMonth_highest();
                tv_Balance.setText("可提余额 : " + balance + "元");
            }
        }, "User.Bank");
    }

    /**
     * 输入过程中执行的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);

        // The button state is recomputed on every change to any of the three watched fields; any
        // empty field disables it.
        if (TextUtils.isEmpty(tv_Bankid.getText().toString().trim()) || TextUtils.isEmpty(tv_Money.getText().toString().trim()) || TextUtils.isEmpty(tv_Bank.getText().toString().trim())){
            btn_Tixian.setBackgroundResource(R.drawable.rec_bg_green_light);
            btn_Tixian.setEnabled(false);
        }else {
            btn_Tixian.setBackgroundResource(R.drawable.rec_bg_green);
            btn_Tixian.setEnabled(true);
        }

        // The isFocused guard skips the amount rules when the amount text changes while the field
        // lacks focus.
        if (tv_Money.isFocused() && s == tv_Money.getText() && !TextUtils.isEmpty(s)){
            // A lone "." becomes "0." with the cursor at the end; setText runs the watcher again,
            // and "0." then parses as 0.
            if (".".equals(s.toString())) {        // 对小数点的处理
                tv_Money.setText("0.");
                tv_Money.setSelection(tv_Money.getText().length());
            } else {
                double input_money = Double.parseDouble(s.toString());
                if (input_money > mAccount) {
                    tv_Balance.setText("金额已超过可提现余额");
                    tv_Balance.setTextColor(getResources().getColor(R.color.ored));
                } else if (surplus != null && input_money > Double.parseDouble(surplus)) {
                    tv_Balance.setText("金额已超过本月可提现余额");
                    tv_Balance.setTextColor(getResources().getColor(R.color.ored));
                } else if (s.length() > String.format("%.2f", mAccount).length()) {
                    tv_Balance.setText("金额已超过可提现余额");
                    tv_Balance.setTextColor(getResources().getColor(R.color.ored));
                } else {
                    // Within limits, the normal balance line and grey colour are restored.
                    tv_Balance.setText("可提余额 : " + balance + "元");
                    tv_Balance.setTextColor(getResources().getColor(R.color.gray));
                }
            }
        }
    }

    /**
     * 输入之后执行的方法
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Same shared-watcher guard as onTextChanged, so trimming applies only to the focused
        // amount field.
        if (tv_Money.isFocused() && s == tv_Money.getText()){
            String temp = s.toString();
            int posDot = temp.indexOf(".");
            // Without a dot, or with a leading dot, at most 4 characters are kept: typing "12345"
            // deletes the fifth character, leaving "1234".
            if (posDot <= 0) {
                if (temp.length() > 4) {
                    s.delete(4, 5);
                }
            } else if (temp.length() - posDot - 1 > 2) {
                s.delete(posDot + 3, posDot + 4);
            }
        }
    }

    @Override
    public void onClickSurePop(int position) {
        // position indexes list because sList, shown in the popup, was built in the same order.
        id = list.get(position).getId();
        bank = list.get(position).getName();
        // Setting the bank text fires the watcher, which may enable the submit button.
        tv_Bank.setText(bank);
    }
}
