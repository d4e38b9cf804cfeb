/*
 * Shows the result of real-name verification from the "result" intent extra. A value of "1" shows
 * the passed state with the masked ID number and name stored in AppConfig. Any other value,
 * including a missing extra, shows the failed state with the stored failure reason and a retry
 * button. The retry button opens VerifiedActivity and finishes this screen.
 */
package com.selnolin.secondhand_house;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnolin.base.BaseActivity;
import com.selnolin.config.AppConfig;
import com.selnolin.utils.CommonUtil;

public class VerifiedReaultActivity extends BaseActivity {

    @BindView(R.id.iv_verifiedResult_state)
    ImageView iv_State;
    @BindView(R.id.tv_verifiedResult_state)
    TextView tv_State;
    @BindView(R.id.tv_verifiedResult_name)
    TextView tv_Name;
    @BindView(R.id.tv_verifiedResult_IdNum)
    TextView tv_IdNum;
    @BindView(R.id.ll_verifiedResult_1)
    LinearLayout ll_Result1;
    @BindView(R.id.tv_verifiedResult_reason)
    TextView tv_Reason;
    @BindView(R.id.ll_verifiedResult_4)
    LinearLayout ll_Result4;
    @BindView(R.id.btn_verifiedResult)
    Button btn_Result;

    /**
     * Raw status string from the intent; only the exact value "1" is treated as passed.
     */
    private String id_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verified_result);
        ButterKnife.bind(this);
        // id_status is read here, before the title setup, because init_title() branches on it.
        id_status = getIntent().getStringExtra("result");
        init_title("实名认证");
    }

    @Override
    public void init_title() {
        super.init_title();
        // TextUtils.equals accepts null, so a missing extra falls through to the failed branch
        // instead of throwing.
        if (TextUtils.equals("1", id_status)) {
            iv_State.setImageResource(R.mipmap.xfz_11);
            tv_State.setText("已通过");
            tv_State.setTextColor(getResources().getColor(R.color.black));
            ll_Result1.setVisibility(View.VISIBLE);
            ll_Result4.setVisibility(View.GONE);
            btn_Result.setVisibility(View.GONE);
            // The stored ID number and name pass through the star-masking helpers before display;
            // entries never stored show as empty input to those helpers.
            tv_IdNum.setText(CommonUtil.idCardReplaceWithStar(AppConfig.getInstance().getString("id_number", "")));
            tv_Name.setText(CommonUtil.nameReplaceWithStar(AppConfig.getInstance().getString("id_name", "")));
        } else {
            iv_State.setImageResource(R.mipmap.result_w);
            tv_State.setText("未通过");
            tv_State.setTextColor(getResources().getColor(R.color.orange));
            ll_Result1.setVisibility(View.GONE);
            ll_Result4.setVisibility(View.VISIBLE);
            btn_Result.setVisibility(View.VISIBLE);
            // The failure reason comes from AppConfig under "id_fail_reason" and defaults to an
            // empty string.
            tv_Reason.setText(AppConfig.getInstance().getString("id_fail_reason",""));
        }
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        switch (v.getId()) {
            case R.id.btn_verifiedResult:
                // Finishing after the start means that Back from VerifiedActivity does not return
                // to this result screen.
                startActivity(VerifiedActivity.class);
                finish();
                break;
        }
    }
}
