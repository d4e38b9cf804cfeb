// Stand-in for FlycoDialog's MaterialDialog: an alert with buttons on the right.
package com.flyco.dialog.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.dialog.widget.base.BaseAlertDialog;

public class MaterialDialog extends BaseAlertDialog<MaterialDialog> {
    public MaterialDialog(Context context) {
        super(context);
        mBtnColors[0] = mBtnColors[1] = mBtnColors[2] = 0xFF0093CF;
    }

    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();
        mBtnRow.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mBtnLine.setVisibility(View.GONE);
        for (int i = 0; i < 3; i++) {
            mBtns[i].setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
            mBtnDividers[i].setVisibility(View.GONE);
        }
    }
}
