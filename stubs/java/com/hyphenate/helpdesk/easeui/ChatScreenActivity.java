// Stand-in for the Hyphenate helpdesk UI's chat screen: shows the service number and the visitor.
package com.hyphenate.helpdesk.easeui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ChatScreenActivity extends Activity {
    public static final String EXTRA_SERVICE = "chat_service_number";
    public static final String EXTRA_NAME = "chat_visitor_name";
    public static final String EXTRA_PHONE = "chat_visitor_phone";
    public static final String EXTRA_SHOW_NICK = "chat_show_nick";

    /**
     * Shows only these extras as text; unlike the helpdesk UI's chat screen, it sends and receives
     * no messages.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        add(root, "客服: " + getIntent().getStringExtra(EXTRA_SERVICE));
        if (getIntent().getBooleanExtra(EXTRA_SHOW_NICK, false)) {
            add(root, "访客: " + getIntent().getStringExtra(EXTRA_NAME));
        }
        String phone = getIntent().getStringExtra(EXTRA_PHONE);
        if (phone != null) {
            add(root, "电话: " + phone);
        }
        setContentView(root);
    }

    private void add(LinearLayout root, String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setPadding(24, 24, 24, 0);
        root.addView(tv);
    }
}
