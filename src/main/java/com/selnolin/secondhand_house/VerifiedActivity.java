/*
 * Collects a name, a number read from et_Gender and two ID card photos, then submits them for
 * real-name verification. Tapping a photo area records the side in photoSide and opens an action
 * sheet. Either sheet item goes through the generated permissions dispatcher to needsPermission,
 * which opens the image selector, and onActivityResult stores the chosen path in photo1 or photo2
 * and previews it. The title's right button runs getData, which validates the input, shows a wait
 * dialog and builds the request on a worker thread. That thread signals handler, which on the main
 * thread dismisses the dialog and sends the request; dialog and mRequest are shared across these
 * steps.
 */
package com.selnolin.secondhand_house;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.MaterialDialog;
import com.selnolin.Application;
import com.selnolin.base.BaseActivity;
import com.selnolin.config.AppConfig;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.nohttp.WaitDialog;
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.utils.BitmapHelper;
import com.selnolin.utils.CommonUtil;
import com.yolanda.nohttp.NoHttp;

import io.github.lijunguan.imgselector.ImageSelector;

import java.util.ArrayList;

import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The RuntimePermissions annotation makes PermissionsDispatcher generate
 * VerifiedActivityPermissionsDispatcher, which runs needsPermission only after CAMERA and
 * WRITE_EXTERNAL_STORAGE are granted.
 */
@RuntimePermissions
public class VerifiedActivity extends BaseActivity {

    @BindView(R.id.et_verified_name)
    EditText et_Name;
    @BindView(R.id.et_verified_gender)
    EditText et_Gender;
    @BindView(R.id.iv_verified_1)
    ImageView iv_Verified1;
    @BindView(R.id.iv_verified_add1)
    ImageView iv_Add1;
    @BindView(R.id.iv_verified_2)
    ImageView iv_Verified2;
    @BindView(R.id.iv_verified_add2)
    ImageView iv_Add2;
    @BindView(R.id.iv_verified_3)
    ImageView iv_Verified3;
    @BindView(R.id.iv_verified_add3)
    ImageView iv_Add3;

    /**
     * Action sheet labels set in init_title; both items lead to the same image selector.
     */
    private String[] item;
    /**
     * 1 means the front photo and 2 the back; onActivityResult reads it to decide which photo
     * receives the picked path. It stays 0 until a photo area is tapped, and a result then fills
     * neither photo.
     */
    private int photoSide;
    /**
     * Both start empty, so getData's checks block submission until a path has been picked for each
     * side.
     */
    private String photo1 = "", photo2 = "";
    private String id_font, id_back;
    /**
     * Replaced on each submission; handler reads it, so any message to handler must follow a
     * getData call.
     */
    private WaitDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verified);
        ButterKnife.bind(this);
        init_title("实名认证", "保存");
    }

    @Override
    public void init_title() {
        super.init_title();
        tvRight.setVisibility(View.VISIBLE);
        // Assigned here so that showDialog always receives the labels when a photo area is tapped.
        item = new String[]{"拍照", "从相册选择"};
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        switch (v.getId()) {
            // Setting photoSide before the sheet opens tells onActivityResult which photo the
            // later result belongs to.
            case R.id.ll_verified_1: // 身份证正面
                photoSide = 1;
                showDialog(item);
                break;
            case R.id.ll_verified_2: // 身份证反面
                photoSide = 2;
                showDialog(item);
                break;
            case R.id.tv_nav_right:
                getData();
                break;
        }
    }

    @Override
    public void getData() {
        try {
            // Both values are trimmed, so input made only of spaces counts as empty below.
            final String id_name = et_Name.getText().toString().trim();
            final String id_number = et_Gender.getText().toString().trim();

            // The checks run in order, and the first failure shows a toast and returns before any
            // dialog or request is created.
            if (TextUtils.isEmpty(id_name)) {
                CommonUtil.showToask(baseContext, "请输入您的姓名");
                return;
            }

            if (TextUtils.isEmpty(id_number)) {
                CommonUtil.showToask(baseContext, "请输入您的身份证号");
                return;
            }

            // The et_Gender text must pass CommonUtil.IDCardValidate before the photo checks are
            // reached.
            if (!CommonUtil.IDCardValidate(id_number)){
                CommonUtil.showToask(baseContext, "身份证号格式错误");
                return;
            }

            if (TextUtils.isEmpty(photo1)) {
                CommonUtil.showToask(baseContext, "请上传您的身份证正面照");
                return;
            }

            if (TextUtils.isEmpty(photo2)) {
                CommonUtil.showToask(baseContext, "请输入您的身份证反面");
                return;
            }

            // The wait dialog is shown before the worker thread starts, so handler sees it showing
            // unless the user cancels it first.
            dialog = new WaitDialog(baseContext);
            dialog.setMessage("正在提交中...");
            // Cancelling the wait dialog cancels mRequest if the worker thread has already assigned
            // it; handler sends nothing once the dialog is cancelled.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (mRequest != null) {
                        mRequest.cancel();
                    }
                }
            });
            dialog.show();


            // The Base64 encoding of both images runs off the main thread. The finished request is
            // handed back only through handler.
            new Thread() {
                @Override
                public void run() {
                    super.run();

                    //  转换图片并组装请求
                    id_font = "data:image/png;base64," + BitmapHelper.bitmapToBase64(photo1);
                    id_back = "data:image/png;base64," + BitmapHelper.bitmapToBase64(photo2);

                    // mRequest is assigned on the worker thread and read on the main thread by the
                    // cancel listener and by the call to getRequest.
                    mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
                    // The request carries the app's city id as a header and the uid stored in
                    // AppConfig, defaulting to empty.
                    mRequest.addHeader("city_id", Application.getInstance().getCityId());
                    mRequest.add("service", "User.UserProve")
                            .add("u_id", AppConfig.getInstance().getString("uid", ""))
                            .add("id_name", id_name)
                            .add("id_number", id_number)
                            .add("id_font", id_font)
                            .add("id_back", id_back);

                    // handleMessage ignores the what value; only the arrival of the message
                    // matters.
                    handler.sendEmptyMessage(1);
                }
            }.start();

        } catch (Exception e) {
            // Only exceptions raised on the main thread before the worker starts are caught here;
            // the worker's run body is outside this try.
            e.printStackTrace();
        }
    }

    /**
     * Created on the main thread, so handleMessage runs there. Every message, whatever its what
     * value, closes the dialog and sends mRequest through getRequest, unless the dialog was
     * cancelled meanwhile.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A cancelled dialog is no longer showing, so a request built after cancellation is
            // never sent.
            if (!dialog.isShowing()) return;
            dialog.dismiss();

            getRequest(new CustomHttpListener<JSONObject>(baseContext, false, null) {
                @Override
                public void doWork(JSONObject jo, String code) {
                    try {
                        // On success the data object's id_status is stored in AppConfig under
                        // "id_status", then a success toast is shown. A missing key is printed and
                        // no toast appears.
                        JSONObject object = jo.getJSONObject("data");
                        AppConfig.getInstance().putString("id_status",object.getString("id_status"));
                        CommonUtil.showToask(VerifiedActivity.this, "认证成功");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, "User.UserProve", false);

        }
    };

    /**
     * 显示弹出列表对话框
     */
    private void showDialog(final String[] stringItems) {
        // This local dialog shadows the wait-dialog field, so the item listener below dismisses
        // only the action sheet.
        final ActionSheetDialog dialog = new ActionSheetDialog(VerifiedActivity.this, stringItems, null);
        dialog.isTitleShow(false)
                .lvBgColor(getResources().getColor(R.color.white))
                .dividerColor(getResources().getColor(R.color.divider))
                .dividerHeight(0.2f)
                .cornerRadius(5)
                .widthScale(0.90f)
                .itemTextColor(getResources().getColor(R.color.lan))
                .itemTextSize(15)
                .cancelText(getResources().getColor(R.color.lan))
                .cancelTextSize(15f)
                .layoutAnimation(null)
                .show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // Both positions make the same call; the choice between camera and album happens
                // inside the selector, which shows a camera entry.
                switch (position) {
                    case 0:
                        VerifiedActivityPermissionsDispatcher.needsPermissionWithCheck(VerifiedActivity.this);
                        break;
                    case 1:
                        VerifiedActivityPermissionsDispatcher.needsPermissionWithCheck(VerifiedActivity.this);
                        break;
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the dispatcher call needsPermission, permissionDenied or
        // neverAskAgain.
        VerifiedActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void needsPermission() {
        ImageSelector imageSelector = ImageSelector.getInstance();
        //选择模式 图片 or 视频
        imageSelector.setSelectModel(1);
        //工具栏颜色
        imageSelector.setToolbarColor(ContextCompat.getColor(baseContext, R.color.colorAccent));
        //是否显示拍照入口
        imageSelector.setShowCamera(true);
        //图片视频总个数
        imageSelector.setMaxCount(1);
        //每行列数
        imageSelector.setGridColumns(3);
        //开始选择
        imageSelector.startSelect(baseContext);
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationale(final PermissionRequest request) {
        final MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog.content("需要调用系统相机拍摄图片或视频")
                .title("需要权限")
                .btnText("取消", "确定")
                .showAnim(new BounceTopEnter())
                .show();

        materialDialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                materialDialog.dismiss();
                request.cancel();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                materialDialog.dismiss();
                request.proceed();
            }
        });
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void permissionDenied() {
        CommonUtil.showToask(VerifiedActivity.this, "请求权限被拒绝，请重新开启权限");
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void neverAskAgain() {

    }

    /**
     * Only RESULT_OK results are read, and requestCode is not checked. The first path in
     * "selected_result" goes to the photo selected by photoSide and is shown in that photo's ImageView.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled selections leave photo1, photo2 and both previews unchanged.
        if (resultCode == RESULT_OK) {
            ArrayList<String> mSelectPath = data.getStringArrayListExtra("selected_result");

            if (mSelectPath != null) {
                if (photoSide == 1) {
                    photo1 = mSelectPath.get(0);
                    // Only the preview ImageView for the chosen side is loaded; the iv_Add views
                    // are not touched here.
                    Glide.with(baseContext).load(photo1)
                            .into(iv_Verified1);
                }
                if (photoSide == 2) {
                    photo2 = mSelectPath.get(0);
                    Glide.with(baseContext).load(photo2)
                            .into(iv_Verified2);
                }
            }
        }
    }
}
