/*
 * Gives every screen shared plumbing: each instance is pushed onto ActivityStack in onCreate and
 * popped in onDestroy, init_title binds the common title bar, and getRequest signs the request a
 * subclass has built in mRequest and hands it to CallServer. It also carries paging fields,
 * status-bar helpers and the chat log-in keyed by the stored phone number. The listener methods it
 * implements are empty, so a subclass overrides only the callbacks it uses.
 */
package com.selnolin.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.selnolin.adapter.HeaderAndFooterRecyclerViewAdapter;
import com.hyphenate.helpdesk.callback.Callback;
import com.selnolin.config.AppConfig;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.CustomHttpListener;
import com.selnolin.secondhand_house.R;
import com.selnolin.share.Params;
import com.selnolin.utils.ActivityStack;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.MD5Utils;
import com.yolanda.nohttp.rest.Request;

/**
 * The screens' base: the title bar of layout_title (back, title, right text and icon), the request
 * being built in mRequest, and paging state for the lists.
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener, TextWatcher, CompoundButton.OnCheckedChangeListener {
    /** The password of every user's customer-service account, as the detail screens use it. */
    private static final String CHAT_PASSWORD = "111111";

    /**
     * Set to this in onCreate; null before that.
     */
    protected Activity baseContext;
    /**
     * The subclass must create this before calling getRequest, which only adds the signing
     * parameters to it; a null here throws NullPointerException.
     */
    protected Request<String> mRequest;
    protected TextView tvRight;
    protected ImageView ivRight;
    protected TextView tvTitle;
    /**
     * Paging state starts at page 1 and not loading; nothing in this class changes either value.
     */
    protected int pageNum = 1;
    protected boolean isLoadingMore;
    protected LinearLayoutManager linearLayoutManager;
    protected GridLayoutManager gridLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseContext = this;
        // Pushed here and popped in onDestroy, so a screen stays on the stack from creation to
        // destruction, provided subclasses call super in both methods.
        ActivityStack.getScreenManager().pushActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getScreenManager().popActivity(this);
        super.onDestroy();
    }

    /**
     * A view missing from the layout leaves its field null, which the overloads below check before
     * setting text.
     */
    public void init_title() {
        tvTitle = (TextView) findViewById(R.id.tv_nav_title);
        tvRight = (TextView) findViewById(R.id.tv_nav_right);
        ivRight = (ImageView) findViewById(R.id.iv_nav_right);
    }

    public void init_title(String title) {
        init_title();
        if (tvTitle != null) tvTitle.setText(title);
    }

    public void init_title(String title, String rightText) {
        init_title(title);
        if (tvRight != null) tvRight.setText(rightText);
    }

    /** The android:onClick target of the layouts; the back arrow closes the screen. */
    public void doClick(View v) {
        // Only the back arrow is handled; any other id does nothing unless a subclass overrides
        // this.
        if (v.getId() == R.id.iv_nav_back) finish();
    }

    @Override
    public void onClick(View v) {
    }

    public void getData() {
    }

    public <T> void getRequest(CustomHttpListener<T> listener, String service) {
        getRequest(listener, service, true);
    }

    /** Signs mRequest for the service and sends it. */
    public <T> void getRequest(CustomHttpListener<T> listener, String service, boolean showLoading) {
        mRequest.add("app_nonce", Params.app_nonce);
        mRequest.add("app_timestamp", "" + Params.app_timestamp);
        // The signature is the MD5 of nonce, timestamp, token and service name joined in that
        // order with no separator; the service name goes only into the hash, not into the
        // parameters.
        mRequest.add("app_signature", MD5Utils.md5Password(Params.app_nonce + Params.app_timestamp + Params.app_token + service));
        // The two-argument overload passes true for showLoading.
        CallServer.getRequestInstance().add(this, mRequest, listener, showLoading);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showToask(String msg) {
        CommonUtil.showToask(this, msg);
    }

    public void hideToolBat() {
        setToolbarVisibility(false);
    }

    public void setToolbarVisibility(boolean visible) {
        View bar = findViewById(R.id.rl_nav_title);
        if (bar != null) bar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** true: the screen draws under a see-through status bar; false: a white bar above it. */
    public void transparentStatusBar(boolean transparent) {
        // setStatusBarColor needs API 21, so older versions leave the window unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        if (transparent) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    /** Tints the status bar in the app's colour. */
    public void initSystemBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
    }

    /** Creates the stored user's customer-service account, if new, and logs it in. */
    public void creatChatClient() {
        // With no stored phone number the name is empty, and the calls below still go ahead with
        // it.
        final String name = AppConfig.getInstance().getString("user_tel", "");
        ChatClient.getInstance().createAccount(name, CHAT_PASSWORD, new Callback() {
            @Override
            public void onSuccess() {
                // A null callback means the log-in result is not observed.
                ChatClient.getInstance().login(name, CHAT_PASSWORD, null);
            }

            @Override
            public void onError(int code, String error) {
                // Error code 203 still leads to log-in; any other error ends the attempt without
                // one.
                if (code == 203) ChatClient.getInstance().login(name, CHAT_PASSWORD, null);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    /** The list adapter with a footer, of the screens that page with one (HouseActivity). */
    protected HeaderAndFooterRecyclerViewAdapter headerAndFooterAdapter;
}
