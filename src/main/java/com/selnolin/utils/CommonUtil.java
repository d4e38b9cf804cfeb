package com.selnolin.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import java.io.ByteArrayOutputStream;

public class CommonUtil {

    public static void showToask(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** 0: no network, 1: wifi, 2: mobile, as Utils.getNetworkState. */
    public static int isNetworkAvailable(Context context) {
        return Utils.getNetworkState(context);
    }

    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    public static boolean isContainChinese(String str) {
        return str != null && str.matches(".*[\\u4e00-\\u9fa5].*");
    }

    /** Checks an 18-digit ID number's form, date and check digit, or a 15-digit one's form. */
    public static boolean IDCardValidate(String id) {
        if (id == null) return false;
        if (id.matches("\\d{15}")) return true;
        if (!id.matches("\\d{17}[\\dXx]") || !id.substring(6, 14).matches("(19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])"))
            return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    public static String phoneReplaceWithStar(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 7) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static String nameReplaceWithStar(String name) {
        if (TextUtils.isEmpty(name)) return name;
        return "*" + name.substring(1);
    }

    public static String idCardReplaceWithStar(String id) {
        if (TextUtils.isEmpty(id) || id.length() < 8) return id;
        return id.substring(0, 4) + "**********" + id.substring(id.length() - 4);
    }

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** True when latest, a dotted number, is newer than current. */
    public static boolean checkVersion(String current, String latest) {
        if (TextUtils.isEmpty(latest)) return false;
        String[] a = TextUtils.isEmpty(current) ? new String[0] : current.split("\\.");
        String[] b = latest.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) return y > x;
        }
        return false;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void intentToView(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            showToask(context, "无法打开链接");
        }
    }

    /** Asks to call the customer service (tel) about cancelling a rental (tag "1"), a sale or a transaction, and dials it. */
    public static void ShowDialog(final Context context, final String tel, String tag) {
        final NormalDialog dialog = new NormalDialog(context);
        dialog.title("联系客服")
                .content(("1".equals(tag) ? "取消出租" : "取消出售或咨询交易") + "请拨打客服电话：" + tel)
                .btnText("取消", "拨打")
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
                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
            }
        });
    }

    public static String getIMEI(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }
}
