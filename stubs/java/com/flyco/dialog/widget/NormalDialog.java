// Stand-in for FlycoDialog's NormalDialog: an alert in STYLE_ONE or STYLE_TWO.
package com.flyco.dialog.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.flyco.dialog.widget.base.BaseAlertDialog;

public class NormalDialog extends BaseAlertDialog<NormalDialog> {
    public static final int STYLE_ONE = 0;
    public static final int STYLE_TWO = 1;
    private int mStyle = STYLE_ONE;

    public NormalDialog(Context context) {
        super(context);
    }

    public NormalDialog style(int style) {
        mStyle = style;
        return this;
    }

    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();
        boolean one = mStyle == STYLE_ONE;
        mTitleView.setGravity(one ? Gravity.START | Gravity.CENTER_VERTICAL : Gravity.CENTER);
        mTitleLine.setBackgroundColor(mTitleColor);
        mTitleLine.setVisibility(one && mTitleShow ? View.VISIBLE : View.GONE);
        if (!one) {
            mContentView.setGravity(Gravity.CENTER);
        }
    }
}
