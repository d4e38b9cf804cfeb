// Stand-in for FlycoDialog's BaseDialog: content from onCreateView(), width scale, show/dismiss animations.
package com.flyco.dialog.widget.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.flyco.animation.BaseAnimatorSet;

@SuppressWarnings("unchecked")
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    protected Context mContext;
    protected int mGravity = Gravity.CENTER;
    private final boolean mStatusBarShow;
    private float mWidthScale = 1f;
    private BaseAnimatorSet mShowAnim, mDismissAnim;
    private View mView;
    private boolean mDismissing;

    public BaseDialog(Context context) {
        this(context, true);
    }

    public BaseDialog(Context context, boolean isStatusBarShow) {
        super(context);
        mContext = context;
        mStatusBarShow = isStatusBarShow;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public abstract View onCreateView();

    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = onCreateView();
        setContentView(mView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (!mStatusBarShow) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setUiBeforShow();
    }

    @Override
    protected void onStart() {
        super.onStart();
        int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * mWidthScale);
        getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(mGravity);
    }

    @Override
    public void show() {
        super.show();
        if (mShowAnim != null && mView != null) {
            mShowAnim.playOn(mView, null);
        }
    }

    /** With a dismiss animation the window closes when the animation ends. */
    @Override
    public void dismiss() {
        boolean animate = mDismissAnim != null && mView != null && isShowing()
                && (Build.VERSION.SDK_INT < 26 || ValueAnimator.areAnimatorsEnabled());
        if (!animate) {
            super.dismiss();
            return;
        }
        if (mDismissing) {
            return;
        }
        mDismissing = true;
        mDismissAnim.playOn(mView, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mDismissing = false;
                BaseDialog.super.dismiss();
                mView.setTranslationY(0);
                mView.setAlpha(1);
            }
        });
    }

    public T showAnim(BaseAnimatorSet showAnim) {
        mShowAnim = showAnim;
        return (T) this;
    }

    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        mDismissAnim = dismissAnim;
        return (T) this;
    }

    public T widthScale(float widthScale) {
        mWidthScale = widthScale;
        return (T) this;
    }

    protected int dp(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
