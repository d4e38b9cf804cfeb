// Stand-in for FlycoDialog's BottomBaseDialog: a BaseDialog sliding in at the bottom.
package com.flyco.dialog.widget.base;

import android.content.Context;
import android.view.Gravity;

import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;

public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {
    public BottomBaseDialog(Context context) {
        super(context);
        mGravity = Gravity.BOTTOM;
        showAnim(new SlideBottomEnter());
        dismissAnim(new SlideBottomExit());
    }
}
