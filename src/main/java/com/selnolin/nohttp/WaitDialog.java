/*
 * A plain Dialog built in code with no layout file: a spinner beside a text line, laid out in a
 * horizontal LinearLayout.
 */
package com.selnolin.nohttp;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with a message, shown while a request runs.
 */
public class WaitDialog extends Dialog {
    private final TextView tvMessage;

    public WaitDialog(Context context) {
        super(context);
        // Must come before setContentView; Android rejects window features requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // Padding values are raw pixels, so the box looks smaller on dense screens.
        layout.setPadding(40, 30, 40, 30);
        layout.addView(new ProgressBar(context));
        tvMessage = new TextView(context);
        tvMessage.setPadding(30, 0, 0, 0);
        tvMessage.setText("加载中...");
        layout.addView(tvMessage);
        setContentView(layout);
        // A tap outside never closes it. The back key still follows setCancelable, which
        // CallServer sets from canCancel.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Replaces the default "加载中..." text; may be called before or after show.
     */
    public void setMessage(String message) {
        tvMessage.setText(message);
    }
}
