// Stand-in for FlycoDialog's OnBtnClickL: an alert button was tapped.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
