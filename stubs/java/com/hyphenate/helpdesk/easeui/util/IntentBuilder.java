// Stand-in for the Hyphenate helpdesk UI's IntentBuilder: an Intent for the stand-in chat screen.
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.helpdesk.easeui.ChatScreenActivity;
import com.hyphenate.helpdesk.model.VisitorInfo;

public class IntentBuilder {
    private final Intent intent;

    public IntentBuilder(Context context) {
        // The Intent always opens ChatScreenActivity, whereas the helpdesk UI's builder opens its
        // own chat activity unless setTargetClass names another one.
        intent = new Intent(context, ChatScreenActivity.class);
    }

    public IntentBuilder setServiceIMNumber(String number) {
        intent.putExtra(ChatScreenActivity.EXTRA_SERVICE, number);
        return this;
    }

    public IntentBuilder setVisitorInfo(VisitorInfo info) {
        intent.putExtra(ChatScreenActivity.EXTRA_NAME, info == null ? null : info.getName());
        intent.putExtra(ChatScreenActivity.EXTRA_PHONE, info == null ? null : info.getPhone());
        return this;
    }

    public IntentBuilder setShowUserNick(boolean show) {
        intent.putExtra(ChatScreenActivity.EXTRA_SHOW_NICK, show);
        return this;
    }

    public Intent build() {
        return intent;
    }
}
