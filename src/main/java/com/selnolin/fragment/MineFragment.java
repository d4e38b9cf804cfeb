/*
 * Builds the profile tab once in onCreateView, where each row gets its target Intent and a click
 * listener. The user header is refreshed from AppConfig in every onResume, so changes made on
 * other screens show on return. Every click goes through open(), which reads the isLogin flag at
 * click time rather than when the rows were built, so the same rows work both before and after
 * logging in.
 */
package com.selnolin.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selnolin.config.AppConfig;
import com.selnolin.secondhand_house.BuyListActivity;
import com.selnolin.secondhand_house.LoginActivity;
import com.selnolin.secondhand_house.MessageItemActivity;
import com.selnolin.secondhand_house.MySellHouseActivity;
import com.selnolin.secondhand_house.MyShopActivity;
import com.selnolin.secondhand_house.MyTuiJianActivity;
import com.selnolin.secondhand_house.MyYongJingActivity;
import com.selnolin.secondhand_house.PersonInfoActivity;
import com.selnolin.secondhand_house.R;
import com.selnolin.secondhand_house.SeeHistory2Activity;
import com.selnolin.secondhand_house.SettingActivity;
import com.selnolin.utils.CommonUtil;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * The "我的" page: the user (or a log-in entry) on top, then one row for each personal screen.
 * Logged out, the header and every row open LoginActivity.
 */
public class MineFragment extends Fragment {
    private ImageView iv_Logo;
    private TextView tv_Name, tv_Tel;
    private LinearLayout ll_Entries;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        iv_Logo = (ImageView) view.findViewById(R.id.iv_mine_logo);
        tv_Name = (TextView) view.findViewById(R.id.tv_mine_name);
        tv_Tel = (TextView) view.findViewById(R.id.tv_mine_tel);
        ll_Entries = (LinearLayout) view.findViewById(R.id.ll_mine_entries);
        // The header opens the same screen as the first row, behind the same log-in check.
        view.findViewById(R.id.ll_mine_user).setOnClickListener(open(new Intent(getActivity(), PersonInfoActivity.class)));

        entry("个人资料", PersonInfoActivity.class);
        entry("我的推荐", MyTuiJianActivity.class);
        entry("我的佣金", MyYongJingActivity.class);
        entry("我的交易", MyShopActivity.class);
        entry("我要买房", BuyListActivity.class);
        entry("我要卖房", MySellHouseActivity.class);
        // The listener holds this same Intent object, so extras added after entry() returns still
        // reach the click; tag 1 and tag 2 open the same screen in two modes.
        entry("优惠信息", MessageItemActivity.class).putExtra("tag", 1);
        entry("帮助中心", MessageItemActivity.class).putExtra("tag", 2);
        entry("浏览历史", SeeHistory2Activity.class);
        entry("设置", SettingActivity.class);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume because the user may log in or out on another screen while this one
        // is paused.
        boolean login = AppConfig.getInstance().getBoolean("isLogin", false);
        tv_Name.setText(login ? AppConfig.getInstance().getString("user_nickname", "") : "登录/注册");
        // The phone number is shown masked through CommonUtil.phoneReplaceWithStar; logged out,
        // the line is blank.
        tv_Tel.setText(login ? CommonUtil.phoneReplaceWithStar(AppConfig.getInstance().getString("user_tel", "")) : "");
        // Placeholder and error both use the default avatar, so a logged-out user or a missing or
        // failing logo shows it, cropped to a circle like a real photo.
        Glide.with(this).load(login ? AppConfig.getInstance().getString("user_logo", "") : "")
                .bitmapTransform(new CropCircleTransformation(getActivity()))
                .placeholder(R.mipmap.touxiang_tou2).error(R.mipmap.touxiang_tou2).into(iv_Logo);
    }

    /** Adds a row that opens the screen; extras go on the returned Intent. */
    private Intent entry(String label, Class<?> screen) {
        Intent intent = new Intent(getActivity(), screen);
        // Inflated with ll_Entries as parent but not attached, so the row gets that parent's
        // layout params before addView appends it in call order.
        View row = LayoutInflater.from(getActivity()).inflate(R.layout.layout_one_textview_divider, ll_Entries, false);
        ((TextView) row.findViewById(R.id.tv_one_text)).setText(label);
        row.setOnClickListener(open(intent));
        ll_Entries.addView(row);
        // Returned so the caller can add extras, as the two MessageItemActivity rows do.
        return intent;
    }

    private View.OnClickListener open(final Intent intent) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean login = AppConfig.getInstance().getBoolean("isLogin", false);
                // Logged out, the row's own Intent is ignored and LoginActivity opens instead;
                // after logging in, the user must tap the row again.
                startActivity(login ? intent : new Intent(getActivity(), LoginActivity.class));
            }
        };
    }
}
