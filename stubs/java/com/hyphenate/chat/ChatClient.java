// Stand-in for the Hyphenate helpdesk SDK's ChatClient: chat accounts in memory (errors 205 bad/unknown name, 203 exists, 202 wrong password).
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hyphenate.helpdesk.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class ChatClient {
    private static final ChatClient INSTANCE = new ChatClient();
    /**
     * Accounts live only in this process's memory and are lost on restart, whereas the helpdesk
     * SDK registers them with its server.
     */
    private final Map<String, String> accounts = new HashMap<>();
    private String currentUser;

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public synchronized void createAccount(String name, String password, Callback callback) {
        if (TextUtils.isEmpty(name)) {
            answer(callback, 205, "illegal user name");
        } else if (accounts.containsKey(name)) {
            answer(callback, 203, "user already exists");
        } else {
            accounts.put(name, password);
            answer(callback, 0, null);
        }
    }

    public synchronized void login(String name, String password, Callback callback) {
        if (TextUtils.isEmpty(name) || !accounts.containsKey(name)) {
            answer(callback, 205, "unknown user");
        } else if (!TextUtils.equals(accounts.get(name), password)) {
            answer(callback, 202, "wrong password");
        } else {
            currentUser = name;
            answer(callback, 0, null);
        }
    }

    /**
     * unbindToken is ignored here; the SDK uses it to decide whether to unbind the push token when
     * logging out.
     */
    public synchronized void logout(boolean unbindToken, Callback callback) {
        currentUser = null;
        answer(callback, 0, null);
    }

    private static void answer(final Callback callback, final int code, final String error) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    callback.onSuccess();
                } else {
                    callback.onError(code, error);
                }
            }
        });
    }
}
