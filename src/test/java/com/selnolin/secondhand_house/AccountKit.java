package com.selnolin.secondhand_house;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.selnolin.config.AppConfig;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

import server.AccountServices;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/** The account tests' helpers: fresh users on the stand-in, logging them in, clicks on dialogs. */
public class AccountKit {

    public static String newTel() {
        return String.format("139%08d", System.nanoTime() % 100000000L);
    }

    /** Posts to the stand-in directly (for setting up and checking). */
    public static JSONObject post(String... keysAndValues) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < keysAndValues.length; i += 2)
            body.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=').append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("server.url") + "api").openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(body.toString().getBytes("UTF-8"));
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(in.next());
        }
    }

    /** A new user (password 123456) registered with the stand-in and logged in as LoginActivity does. */
    public static JSONObject logInNewUser() throws Exception {
        String tel = newTel();
        post("service", "Issue.VerifyCode", "type", "1", "user_tel", tel);
        JSONObject user = post("service", "User.Register", "mobile", tel, "password", "123456", "verify_code", AccountServices.sentCode(tel, "1")).getJSONObject("data");
        logIn(user);
        return user;
    }

    public static void logIn(JSONObject user) {
        AppConfig.getInstance().putString("uid", user.optString("id"));
        for (String key : new String[]{"user_nickname", "user_logo", "user_tel", "id_name", "id_number", "id_status", "balance",
                "user_sex", "user_status", "user_pay_status", "id_fail_reason"})
            AppConfig.getInstance().putString(key, user.optString(key));
        AppConfig.getInstance().putBoolean("isLogin", true);
    }

    /** An image file of that size in the device's Pictures folder. */
    public static File picture(String name, int width, int height) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** The content of the dialog shown last, laid out. */
    public static View dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    /** The view (or list row) under root that shows text, or null. */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Clicks the view under root that shows text (or the list row or clickable parent holding it); false when none takes it. */
    public static boolean click(View root, String text) {
        View view = find(root, text);
        if (view == null) return false;
        if (!(view.getParent() instanceof AdapterView)) {
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
            return view.performClick();
        }
        AdapterView<?> list = (AdapterView<?>) view.getParent();
        int position = list.getPositionForView(view);
        return list.performItemClick(view, position, list.getItemIdAtPosition(position));
    }
}
