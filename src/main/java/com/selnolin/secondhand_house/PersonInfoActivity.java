/*
 * Shows and edits the signed-in user's profile: avatar, nickname, phone, gender and identity-check
 * status, all read from AppConfig in onResume. Tapping the avatar or gender row opens an action
 * sheet; FLAG records which row was tapped, and TAG records camera or gallery for the avatar. A
 * gender choice is sent through getData as a User.UserEdit request, and so is an avatar, after the
 * camera or gallery, CropperActivity and Base64 encoding. The request's callback writes the new
 * value back to AppConfig and the view. Camera and gallery access go through
 * PersonInfoActivityPermissionsDispatcher, which calls onNeed, onRationable or onDenied.
 */
package com.selnolin.secondhand_house;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.selnolin.share.Const;
import com.selnolin.share.HttpIP;
import com.selnolin.utils.BitmapHelper;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.FileUtil;
import com.yolanda.nohttp.NoHttp;

import java.io.File;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class PersonInfoActivity extends BaseActivity {

    private Bitmap photo;

    @BindView(R.id.iv_psInfo_photo)
    ImageView ivPsInfoPhoto;
    @BindView(R.id.ll_psInfo_photo)
    LinearLayout llPsInfoPhoto;
    @BindView(R.id.tv_psInfo_nickname)
    TextView tvPsInfoNickname;
    @BindView(R.id.ll_psInfo_nickname)
    LinearLayout llPsInfoNickname;
    @BindView(R.id.tv_psInfo_gender)
    TextView tvPsInfoGender;
    @BindView(R.id.ll_psInfo_gender)
    LinearLayout llPsInfoGender;

    int FLAG;   //标识点击的是头像还是性别
    private String[] item;
    private String[] item2;

    @BindView(R.id.tv_psInfo_tel)
    TextView tvPsInfoTel;
    @BindView(R.id.ll_psInfo_tel)
    LinearLayout llPsInfoTel;
    @BindView(R.id.img_psinfo_attest)
    ImageView imgPsinfoAttest;
    @BindView(R.id.tv_psInfo_attest)
    TextView tvPsInfoAttest;
    @BindView(R.id.ll_psInfo_attest)
    LinearLayout llPsInfoAttest;

    private String id_status = "2",logo="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personinfo);
        ButterKnife.bind(this);
        init_title("个人资料");
        // Restores the camera target file after a recreation so request code 102 can still find
        // the photo; on a fresh start it stays null.
        if (savedInstanceState != null) file = (File) savedInstanceState.getSerializable("file");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("file", file);
    }

    @Override
    public void init_title() {
        super.init_title();
        // Positions in these arrays match the cases in showDialog: 0 is camera or male, 1 is
        // gallery or female.
        item = new String[]{"拍照", "从相册选择"};
        item2 = new String[]{"男", "女"};
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, so values saved to AppConfig while the user was on another
        // screen appear on return. An empty or failing logo URL falls back to the default avatar.
        Glide.with(PersonInfoActivity.this).load(AppConfig.getInstance().getString("user_logo", ""))
                .bitmapTransform(new CropCircleTransformation(PersonInfoActivity.this))
                .placeholder(R.mipmap.touxiang_tou2)
                .error(R.mipmap.touxiang_tou2)
                .into(ivPsInfoPhoto);
        tvPsInfoNickname.setText(AppConfig.getInstance().getString("user_nickname", ""));
        tvPsInfoTel.setText(AppConfig.getInstance().getString("user_tel", ""));
        String sex = AppConfig.getInstance().getString("user_sex", "");
        String gender = "未知";
        // Codes "1" and "2" are the same values getData sends for gender. "0", an empty string or
        // any other code keeps the default 未知.
        switch (sex) {
            case "0":
                gender = "未知";
                break;
            case "1":
                gender = "男";
                break;
            case "2":
                gender = "女";
                break;
        }
        tvPsInfoGender.setText(gender);

        // A missing id_status yields an empty string, which matches none of the branches below.
        // The badge is then hidden, but the row text and enabled state keep whatever they had
        // before.
        id_status = AppConfig.getInstance().getString("id_status", "");
        //（1为认证，2为等待审核，3为未认证，4为认证失败）
        if (TextUtils.equals("1", id_status)) {
            tvPsInfoAttest.setText("已认证");
            llPsInfoAttest.setEnabled(true);
            imgPsinfoAttest.setVisibility(View.VISIBLE);
        } else imgPsinfoAttest.setVisibility(View.GONE);
        if (TextUtils.equals("2", id_status)) {
            tvPsInfoAttest.setText("待认证");
            // While the check is pending the row is disabled, so a tap on it does not reach
            // doClick.
            llPsInfoAttest.setEnabled(false);
        }
        if (TextUtils.equals("3", id_status)) {
            tvPsInfoAttest.setText("未认证");
            llPsInfoAttest.setEnabled(true);
        }
        if (TextUtils.equals("4", id_status)) {
            tvPsInfoAttest.setText("认证失败,重新认证");
            llPsInfoAttest.setEnabled(true);
        }
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        switch (v.getId()) {
            case R.id.ll_psInfo_photo:
                // FLAG is set before the sheet opens; the item listener reads it later to tell the
                // avatar from gender.
                FLAG = 1;
                showDialog(item);
                break;
            case R.id.ll_psInfo_nickname:
                startActivity(ChangeNiChengActivity.class);
                break;
            case R.id.ll_psInfo_gender:
                FLAG = 2;
                showDialog(item2);
                break;

            case R.id.ll_psInfo_attest:
                // Verified (1) and failed (4) open the result screen with the status passed as
                // "result". Not verified (3) opens the verification form, and any other status
                // does nothing.
                if (TextUtils.equals("1", id_status) || TextUtils.equals("4", id_status)) {
                    Intent intent = new Intent(PersonInfoActivity.this, VerifiedReaultActivity.class);
                    intent.putExtra("result", id_status);
                    startActivity(intent);
                }

                if (TextUtils.equals("3", id_status)) {
                    startActivity(new Intent(PersonInfoActivity.this, VerifiedActivity.class));
                }
                break;
        }
    }

    private void showDialog(String[] stringItems) {
        final ActionSheetDialog dialog = new ActionSheetDialog(PersonInfoActivity.this, stringItems, null);
        dialog.isTitleShow(false).lvBgColor(getResources().getColor(R.color.white))
                .dividerColor(getResources().getColor(R.color.divider)).dividerHeight(0.2f)
                .cornerRadius(8f)
                .widthScale(0.9f)  //设置宽度 如果是1是铺满宽度
                .itemTextColor(getResources().getColor(R.color.lan))
                .itemTextSize(15f).cancelText(getResources().getColor(R.color.lan)).cancelTextSize(15f)
                .layoutAnimation(null).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // position is the index in the array given to showDialog, so 0 is the first entry.
                switch (position) {
                    case 0:
                        if (FLAG == 1) {
                            // TAG must be set before the check because onNeed may run later, after
                            // the permission dialog or rationale, and reads it then.
                            TAG = 1;
                            PersonInfoActivityPermissionsDispatcher.onNeedWithCheck(PersonInfoActivity.this);
                        } else if (FLAG == 2) {
                            // Sends the gender code; "1" and "2" are the values onResume maps to 男
                            // and 女.
                            getData("user_sex", "1");
                        }
                        break;
                    case 1:
                        if (FLAG == 1) {
                            TAG = 2;
                            PersonInfoActivityPermissionsDispatcher.onNeedWithCheck(PersonInfoActivity.this);
                        } else if (FLAG == 2) {
                            getData("user_sex", "2");
                        }
                        break;
                }
            }
        });
    }

    private void getData(final String key,final String value) {
        // mRequest is a shared field, rebuilt here on each call before getRequest is invoked.
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.addHeader("city_id", Application.getInstance().getCityId());
        mRequest.add("service", "User.UserEdit").add("u_id", AppConfig.getInstance().getString("uid", ""));

        // Only one field changes per request. key is user_sex or user_logo, and value is the
        // gender code or the Base64 image.
        mRequest.add(key, value);

        getRequest(new CustomHttpListener<JSONObject>(baseContext, false, null) {
            @Override
            public void doWork(JSONObject data, String code) {
                try {
                    // For the avatar, the URL the server returns in data.user_logo is stored and
                    // shown, not the Base64 string that was sent.
                    if (TextUtils.equals(key, "user_logo")) {
                        AppConfig.getInstance().putString("user_logo", data.getJSONObject("data").getString("user_logo"));
                        Glide.with(baseContext).load(data.getJSONObject("data").getString("user_logo"))
                                .bitmapTransform(new CropCircleTransformation(baseContext))
                                .into(ivPsInfoPhoto);
                    }

                    if (TextUtils.equals(key, "user_sex")) {
                        // For gender the stored value is the one submitted, not one read from the
                        // reply. A value other than "1" or "2" updates AppConfig but leaves the
                        // label unchanged.
                        AppConfig.getInstance().putString("user_sex", value);
                        if (TextUtils.equals("1", value))
                            tvPsInfoGender.setText("男");
                        if (TextUtils.equals("2", value))
                            tvPsInfoGender.setText("女");
                    }
                } catch (Exception e) {
                    // A reply without data.user_logo lands here before anything is stored, so the
                    // old avatar URL stays in AppConfig.
                    e.printStackTrace();
                }
            }
        }, "User.UserEdit");
    }

    private Uri imageUri;

    private int TAG;
    /**
     * Camera target path, kept across a recreation. Request code 102 reads it back when the shot is
     * taken, because the camera writes to this file and returns no image data.
     */
    private File file;

    /**
     * Runs only once all three permissions are granted. TAG picks the source: 1 starts the camera
     * with request 102, 2 starts the gallery with request 101, and any other value does nothing.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onNeed() {
        if (TAG == 1) {
            File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Secondhand_house"); //临时文件夹保存名称
            // 如果存放照片的文件夹不存在就创建
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Naming the file from the current millisecond gives each shot its own file in that
            // folder.
            file = new File(dir, "/image_" + System.currentTimeMillis() + ".jpg");

            Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                startActivityForResult(openCameraIntent, 102);
            } else {
                //兼容android7.0 使用共享文件的形式
                openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority string must match the FileProvider declared for the app, or
                // getUriForFile throws.
                imageUri = FileProvider.getUriForFile(baseContext, "com.selnolin.secondhand_house.fileprovider", file);
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(openCameraIntent, 102);
            }
        }
        if (TAG == 2) {
            //启动相册
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 101);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This forwarding is required: without it the dispatcher never sees the outcome, and
        // neither onNeed nor onDenied runs.
        PersonInfoActivityPermissionsDispatcher.onRequestPermissionsResult(PersonInfoActivity.this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onRationable(final PermissionRequest request) {
        final MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog
                .content("需要调用系统相机拍摄图片或视频")
                .title("需要权限")
                .btnText("取消", "确定")
                .showAnim(new BounceTopEnter())
                .show();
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
                });
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onDenied() {
        CommonUtil.showToask(PersonInfoActivity.this, "请求权限被拒绝，请重新开启权限");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes: 101 is a gallery pick, 102 a camera shot, 103 a crop result.
        switch (requestCode) {
            case 101:
                //相册数据
                if (data != null) {
                    // The result code is not checked here; only a null intent is skipped.
                    startPhotoZoom(data.getData());
                }
                break;
            case 102:
                if (resultCode == RESULT_OK) startPhotoZoom(Uri.fromFile(file));
                break;
            case 103:
                // Only a non-null crop result is applied to the avatar.
                if (data != null) {
                    Log.v("yxy", "data is empty=>");
                    setPicToView(data);
                } else {
                    Log.v("yxy", "data is not empty=>");
                }
                break;
        }
    }

    /**
     * Throws on a null uri. The URI is turned into a filesystem path for CropperActivity, a 1:1
     * ratio is requested, and the crop comes back under request 103.
     */
    public void startPhotoZoom(Uri uri) {

        if (uri == null) {
            throw new RuntimeException("The uri is not exist.");
        }
        Intent intent = new Intent(this, CropperActivity.class);
        intent.putExtra("path", FileUtil.getRealFilePath(this, uri));
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        startActivityForResult(intent, 103);
    }


    /**
     * 显示获得的图片
     */
    private void setPicToView(Intent picdata) {
        if (picdata != null) {
            String path = picdata.getStringExtra("path");
            // For the preview, the crop's path extra is resolved under the external storage
            // directory; BitmapHelper below reads path as given.
            File file = new File(Environment.getExternalStorageDirectory(), path);
            Glide.with(baseContext).load(file).into(ivPsInfoPhoto);

            Log.v("yxy", "path=>" + path);
            // The bitmap from BitmapHelper.getImage(path, 200) is what bitmapToBase64 turns into
            // the string sent as user_logo.
            logo = CommonUtil.bitmapToBase64(BitmapHelper.getImage(path, 200));
            if (TextUtils.isEmpty(logo))
                Log.v("yxy", "logo   empty=>" + path);
            else
                Log.v("yxy", "logo=>" + path);

            // This is sent even when logo is empty. The preview above already shows the local
            // crop, and on success the server's URL replaces it.
            getData("user_logo", logo);
        }
    }

}
