/*
 * Collects a referral's name, sex, phone, memo, room layout and district, then posts them to the
 * server as Issue.FriendBuy. Radio buttons and two popups store the user's choices in string
 * fields that SendFriend later sends. getData fills the district list used by the district popup.
 * Once the phone field holds a valid 11-digit number, a separate Issue.VerifyTel request runs, and
 * a non-zero reply opens a dialog offering to clear it. A submit that reaches doWork returns
 * RESULT_OK and closes the screen.
 */
package com.selnolin.secondhand_house;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.selnolin.Application;
import com.selnolin.base.BaseActivity;
import com.selnolin.config.AppConfig;
import com.selnolin.mobile.CommonM;
import com.selnolin.mobile.SearchM;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.DataUtil;
import com.selnolin.utils.PopSingleListUtil;
import com.selnolin.utils.PopupWheelUtils;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RecommendActivity extends BaseActivity implements PopupWheelUtils.OnPopClickListener, PopSingleListUtil.OnItemClickListener, PopSingleListUtil.OnCancleListener {

    @BindView(R.id.et_recommend_name)
    EditText etRecommendName;
    @BindView(R.id.rb_recommend_male)
    RadioButton rbRecommendMale;
    @BindView(R.id.rb_recommend_female)
    RadioButton rbRecommendFemale;
    @BindView(R.id.et_recommend_phone)
    EditText etRecommendPhone;
    @BindView(R.id.tv_recommend_ju)
    TextView tvRecommendJu;
    @BindView(R.id.tv_recommend_qu)
    TextView tvRecommendQu;
    @BindView(R.id.et_recommend_memo)
    EditText etRecommendMemo;

    /**
     * These form values are sent by SendFriend. recommend_name, user_tel and remark are reread
     * from the edit texts on submit, while the rest are set by the radio and popup callbacks.
     */
    String recommend_name = "";
    String user_sex = "";
    String user_tel = "";
    String room_num = "";
    String hall_num = "";
    String area_id = "";
    String remark = "";
    String toilet_num;

    /**
     * Label lists for the three layout wheels, replaced with DataUtil data in init_title. Their
     * index order must match the number mapping in OnPopClickListener.
     */
    List<String> strList = new ArrayList<>();
    List<String> strList1 = new ArrayList<>();
    List<String> strList2 = new ArrayList<>();
    /**
     * Holds the district entries from Classify.SearchList, minus the first one. singleList holds
     * their names in the same order, so one popup position indexes both lists.
     */
    List<SearchM.DataBean> mSearchList = new ArrayList<>();
    List<String> singleList = new ArrayList<>();

    PopupWheelUtils wheel;
    PopSingleListUtil singleWheel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        ButterKnife.bind(this);
        init_title("推荐朋友买房");
        getData();
    }

    @Override
    public void init_title() {
        super.init_title();
        strList = DataUtil.getShiData();
        strList1 = DataUtil.getTingData();
        strList2 = DataUtil.getWeiData();

        // The activity is itself the checked-change listener and text watcher, so these events
        // reach onCheckedChanged and onTextChanged below.
        rbRecommendMale.setOnCheckedChangeListener(this);
        rbRecommendFemale.setOnCheckedChangeListener(this);
        etRecommendPhone.addTextChangedListener(this);

        // Clicking the unchecked male button checks it. That fires onCheckedChanged, which sets
        // user_sex to 1 before the user touches anything.
        rbRecommendMale.performClick();
    }

    @Override
    public void getData() {
        super.getData();
        // The request is kept in the shared mRequest field, so each request built later replaces
        // it. city_id is sent both as a header and as a parameter.
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Classify.SearchList");
        getRequest(new CustomHttpListener<SearchM>(baseContext, true, SearchM.class) {
            @Override
            public void doWork(SearchM data, String code) {
                mSearchList.clear();
                mSearchList.addAll(data.getData());
                // The first entry of the reply is removed, so popup position 0 maps to the
                // server's second entry. An empty reply leaves the list empty.
                if (mSearchList.size() > 0) {
                    mSearchList.remove(0);
                }
            }
        }, "Classify.SearchList", true);
    }

    @Override
    public void OnPopClickListener(int position1, int position2, int position3) {
        // Wheel positions become the numbers sent to the server: room and toilet counts are
        // position + 1, and the hall count is the position itself. For example, positions 2, 0, 1
        // give room 3, hall 0 and toilet 2.
        room_num = "" + (position1 + 1);
        hall_num = "" + position2;
        toilet_num = "" + (position3 + 1);
        tvRecommendJu.setText(strList.get(position1) + strList1.get(position2) + strList2.get(position3));
    }

    @Override
    public void onItemClickSurePop(int position) {
        // position indexes mSearchList directly, which works because doClick built singleList from
        // it in the same order.
        area_id = mSearchList.get(position).getId();
        tvRecommendQu.setText(mSearchList.get(position).getName());
    }

    @Override
    public void onCanclePop() {
        // singleWheel is assigned only when doClick opens the district popup, so this relies on
        // that popup having been created first.
        singleWheel.onDismiss();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        super.onCheckedChanged(buttonView, isChecked);
        // Only the newly checked button updates user_sex, so uncheck events are ignored. Male maps
        // to 1 and female to 2.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.rb_recommend_male:
                    user_sex = "1";
                    break;
                case R.id.rb_recommend_female:
                    user_sex = "2";
                    break;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        // The check runs only when the field holds exactly 11 characters. Each edit that leaves it
        // at 11 revalidates and, if the number is valid, sends another Issue.VerifyTel request.
        if (etRecommendPhone.getText().toString().length() == 11) {
            if (CommonUtil.isMobileNO(etRecommendPhone.getText().toString())) {
                user_tel = etRecommendPhone.getText().toString();
                CheckPhone();
            } else {
                CommonUtil.showToask(baseContext, "手机号格式不正确");
            }
        }
    }

    /**
     * Asks the server whether user_tel is acceptable for the current uid. doWork does nothing, so
     * the reply is handled in onFinally, where any code other than 0 shows the server's msg
     * through showTipDialog.
     */
    public void CheckPhone() {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Issue.VerifyTel");
        mRequest.add("uid", AppConfig.getInstance().getString("uid", ""));
        mRequest.add("user_tel", user_tel);
        getRequest(new CustomHttpListener<CommonM>(baseContext, true, CommonM.class) {
            @Override
            public void doWork(CommonM data, String code) {

            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
                try {
                    if (!TextUtils.equals("0", code)){
                        showTipDialog(obj.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "Issue.VerifyTel", false);
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        switch (v.getId()) {
            case R.id.tv_recommend_ju:
                // A new layout popup is built on every click from the three label lists.
                wheel = new PopupWheelUtils(baseContext, strList, strList1, strList2);
                wheel.showAsDropDown(tvRecommendJu);
                break;
            case R.id.tv_recommend_qu:
                // singleList is rebuilt from mSearchList on each click, so its positions match
                // even after getData refilled the list. If the load has not finished, the popup
                // gets an empty list.
                singleList.clear();
                for (int i = 0; i < mSearchList.size(); i++) {
                    singleList.add(mSearchList.get(i).getName());
                }
                singleWheel = new PopSingleListUtil(baseContext, singleList, 0, "选择区域");
                singleWheel.showAsDropDown(tvRecommendQu);
                break;
            case R.id.btn_recommend_recommend:
                // The edit texts are reread so submit uses their current text, not the user_tel
                // value left by onTextChanged. The checks run in order, and only the first failure
                // is shown.
                recommend_name = etRecommendName.getText().toString();
                user_tel = etRecommendPhone.getText().toString();
                remark = etRecommendMemo.getText().toString();
                if (TextUtils.isEmpty(recommend_name)) {
                    CommonUtil.showToask(baseContext, "请输入推荐人姓名");
                } else if (TextUtils.isEmpty(user_sex)) {
                    CommonUtil.showToask(baseContext, "请选择性别");
                } else if (TextUtils.isEmpty(user_tel)) {
                    CommonUtil.showToask(baseContext, "请输入推荐人手机号");
                } else if (!CommonUtil.isMobileNO(user_tel)) {
                    CommonUtil.showToask(baseContext, "手机号格式不正确");
                } else if (TextUtils.isEmpty(tvRecommendJu.getText().toString().trim())) {
                    CommonUtil.showToask(baseContext, "请选择居室");
                } else if (TextUtils.isEmpty(tvRecommendQu.getText().toString().trim())) {
                    CommonUtil.showToask(baseContext, "请选择区域");
                } else {
                    SendFriend();
                }
                break;
        }
    }

    /**
     * Posts every form field as Issue.FriendBuy for the stored uid. The listener gets no result
     * class, and when its doWork runs the caller receives RESULT_OK and the activity finishes.
     */
    public void SendFriend() {
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "Issue.FriendBuy");
        mRequest.add("uid", AppConfig.getInstance().getString("uid", ""));
        mRequest.add("user_tel", user_tel);
        mRequest.add("recommend_name", recommend_name);
        mRequest.add("user_sex", user_sex);
        mRequest.add("room_num", room_num);
        mRequest.add("hall_num", hall_num);
        mRequest.add("toilet_num", toilet_num);
        mRequest.add("area_id", area_id);
        mRequest.add("remark", remark);
        getRequest(new CustomHttpListener<JSONObject>(baseContext, false, null) {
            @Override
            public void doWork(JSONObject data, String code) {
                setResult(RESULT_OK);
                finish();
            }
        }, "Issue.FriendBuy");
    }

    /**
     * Shows the server's rejection message in a two-button dialog. The first button only closes
     * it. The second also clears user_tel and the phone field so the number can be entered again.
     */
    private void showTipDialog(String s) {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.title("提示")
                .titleTextColor(getResources().getColor(R.color.black))
                .titleTextSize(15)
                .content(s)
                .contentTextSize(13)
                .contentTextColor(getResources().getColor(R.color.gray))
                .btnText("取消", "重填")
                .btnNum(2)
                .style(NormalDialog.STYLE_TWO)
                .btnTextColor(getResources().getColor(R.color.lan), getResources().getColor(R.color.lan))
                .btnTextSize(15, 15)
                .widthScale(0.8f)
                .showAnim(new BounceTopEnter())
                .dismissAnim(new SlideBottomExit())
                .cornerRadius(7)
                .show();
        // Back presses and outside taps cannot close the dialog, so one of its two buttons must be
        // used.
        dialog.setCancelable(false);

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
                        user_tel = "";
                        // Clearing the text fires onTextChanged with length 0, which does not
                        // start another phone check.
                        etRecommendPhone.setText("");
                    }
                });
    }
}
