/*
 * Builds four fragment pages and a row of RadioButtons whose ids equal the page indexes, so the
 * tab bar and the ViewPager drive each other. Setup then asks for fine location through the
 * dispatcher class generated from the permission annotations. When granted, Baidu location writes
 * coordinates and city into Params and asks the home page to check the city. A denial, a
 * never-ask-again or a null fix falls back to restoreCity. Activity results go to every page.
 */
package com.selnolin.secondhand_house;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.selnolin.base.BaseActivity;
import com.selnolin.config.AppConfig;
import com.selnolin.fragment.CollectFragment;
import com.selnolin.fragment.HomeFragment;
import com.selnolin.fragment.MessageFragment;
import com.selnolin.fragment.MineFragment;
import com.selnolin.share.Params;
import com.selnolin.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The home screen: its pages with a tab bar below, and the location that picks the city.
 */
@RuntimePermissions
public class MainActivity extends BaseActivity {

    private ViewPager vp_Main;
    private RadioGroup rg_Main;
    /**
     * A page's index here is both its pager position and the id of the tab button added with it.
     */
    private final List<Fragment> pages = new ArrayList<>();
    private LocationClient locationClient;
    /**
     * Kept separately because the location callbacks call the home page directly.
     */
    private HomeFragment homeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        vp_Main = (ViewPager) findViewById(R.id.vp_main);
        rg_Main = (RadioGroup) findViewById(R.id.rg_main);
        // The order of the addPage calls fixes the tab order and the ids 0 to 3.
        addPage(homeFragment = HomeFragment.instantiation(), "首页");
        addPage(MessageFragment.instantiation(), "消息");
        addPage(CollectFragment.instantiation(), "收藏");
        addPage(new MineFragment(), "我的");

        vp_Main.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        // A limit equal to the page count means no page is torn down when switching tabs.
        vp_Main.setOffscreenPageLimit(pages.size());
        rg_Main.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the page index because addPage uses pages.size() as the button id;
                // false skips the scroll animation.
                vp_Main.setCurrentItem(checkedId, false);
            }
        });
        vp_Main.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swiping checks the matching button, and that listener sets the page already
                // shown, so the two listeners do not keep calling each other.
                rg_Main.check(position);
            }
        });
        ((RadioButton) rg_Main.getChildAt(0)).setChecked(true);

        // Calls needPermission at once if fine location is already granted; otherwise it requests
        // it, showing showRationale when needed.
        MainActivityPermissionsDispatcher.needPermissionWithCheck(this);
    }

    private void addPage(Fragment page, String name) {
        RadioButton rb = new RadioButton(this);
        // The count before adding gives 0 to the first button, 1 to the next, and so on, matching
        // the page's index.
        rb.setId(pages.size());
        rb.setText(name);
        rb.setGravity(Gravity.CENTER);
        // No radio circle, only centred text coloured by the tab_text state list.
        rb.setButtonDrawable(null);
        rb.setTextColor(getResources().getColorStateList(R.color.tab_text));
        // Width 0 with weight 1 splits the bar equally among the buttons.
        rg_Main.addView(rb, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.MATCH_PARENT, 1));
        pages.add(page);
    }

    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void needPermission() {
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null fix takes the same fallback as a denied permission.
                if (location == null) {
                    restoreCity();
                    return;
                }
                // The coordinates are kept as strings by appending an empty string.
                Params.CurrentLat = location.getLatitude() + "";
                Params.CurrentLng = location.getLongitude() + "";
                Params.CurrentDingWeiLocation = location.getCity();
                Params.CurrentLocationDetail = location.getAddrStr();
                // The pager builds the home page on its first layout; a view's post runs after it.
                vp_Main.post(new Runnable() {
                    @Override
                    public void run() {
                        homeFragment.CheckCity();
                    }
                });
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll asks for coordinates in Baidu's own system, rather than raw GPS values.
        option.setCoorType("bd09ll");
        locationClient.setLocOption(option);
        // The listener is registered before start, so it is in place for the first fix.
        locationClient.start();
    }

    /** Without a location, the city chosen last time (or the default city) is the current one; the home page loads it. */
    private void restoreCity() {
        // Each key falls back to the value already in Params, so with nothing stored the Params
        // defaults stay.
        Params.city_id = AppConfig.getInstance().getString("city_id", Params.city_id);
        Params.CurrentLat = AppConfig.getInstance().getString("city_lat", Params.CurrentLat);
        Params.CurrentLng = AppConfig.getInstance().getString("city_lng", Params.CurrentLng);
        // Deferred the same way as CheckCity above.
        vp_Main.post(new Runnable() {
            @Override
            public void run() {
                homeFragment.getdata();
            }
        });
    }

    /** Pages start screens on the activity (CollectFragment's detail, request 1010): they get the results. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every page receives every result, so each page has to check requestCode itself.
        for (Fragment page : pages) page.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result on lets the dispatcher call needPermission, permissionDenied or
        // neverAskAgain.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale(Manifest.permission.ACCESS_FINE_LOCATION)
    void showRationale(final PermissionRequest request) {
        // Cancel calls request.cancel, which leads to permissionDenied; confirm calls
        // request.proceed, which shows the system prompt.
        final MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog.content("需要使用定位权限定位当前位置").title("需要权限").btnText("取消", "确定").showAnim(new BounceTopEnter()).show();
        materialDialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        materialDialog.dismiss();
                        request.cancel();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        materialDialog.dismiss();
                        request.proceed();
                    }
                }
        );
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    void permissionDenied() {
        CommonUtil.showToask(this, "请求权限被拒绝,定位可能出现异常");
        // A refusal still loads a city, so the home page is not left empty.
        restoreCity();
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    void neverAskAgain() {
        // Same fallback as a plain denial, without the toast.
        restoreCity();
    }
}
