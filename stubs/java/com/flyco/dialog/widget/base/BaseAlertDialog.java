// Stand-in for FlycoDialog's alert base: title, content and up to 3 buttons built in code.
package com.flyco.dialog.widget.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

@SuppressWarnings("unchecked")
public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends BaseDialog<T> {
    protected String mTitle = "提示", mContent = "";
    protected boolean mTitleShow = true;
    protected int mTitleColor = Color.BLACK, mContentColor = Color.DKGRAY, mContentGravity = Gravity.CENTER_VERTICAL;
    protected float mTitleSize = 17, mContentSize = 14, mCornerRadius = 3;
    protected int mBtnNum = 2, mPressColor = 0xFFE3E3E3, mDividerColor = 0xFFDCDCDC, mBgColor = Color.WHITE;
    protected String[] mBtnTexts = {"取消", "确定", "继续"};
    protected int[] mBtnColors = {Color.DKGRAY, Color.DKGRAY, Color.DKGRAY};
    protected float[] mBtnSizes = {15, 15, 15};
    protected TextView mTitleView, mContentView;
    protected View mTitleLine, mBtnLine;
    protected LinearLayout mBtnRow;
    protected final TextView[] mBtns = new TextView[3];
    protected final View[] mBtnDividers = new View[3];
    private OnBtnClickL[] mListeners = new OnBtnClickL[0];

    public BaseAlertDialog(Context context) {
        super(context);
        widthScale(0.88f);
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleView = new TextView(mContext);
        mTitleView.setPadding(dp(15), dp(15), dp(15), dp(5));
        root.addView(mTitleView, -1, -2);
        root.addView(mTitleLine = new View(mContext), -1, dp(1));
        mContentView = new TextView(mContext);
        mContentView.setPadding(dp(15), dp(10), dp(15), dp(15));
        mContentView.setMinHeight(dp(60));
        root.addView(mContentView, -1, -2);
        root.addView(mBtnLine = new View(mContext), -1, 1);
        root.addView(mBtnRow = new LinearLayout(mContext), -1, dp(45));
        for (int i = 0; i < 3; i++) {
            final int index = i;
            mBtnRow.addView(mBtnDividers[i] = new View(mContext), i == 0 ? 0 : 1, -1);
            mBtns[i] = new TextView(mContext);
            mBtns[i].setGravity(Gravity.CENTER);
            mBtns[i].setPadding(dp(12), 0, dp(12), 0);
            mBtns[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index < mListeners.length && mListeners[index] != null) {
                        mListeners[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            mBtnRow.addView(mBtns[i], new LinearLayout.LayoutParams(0, -1, 1));
        }
        return root;
    }

    @Override
    public void setUiBeforShow() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(mBgColor);
        bg.setCornerRadius(dp(mCornerRadius));
        ((View) mBtnRow.getParent()).setBackground(bg);
        mBtnLine.setBackgroundColor(mDividerColor);
        mTitleLine.setVisibility(View.GONE);
        mTitleView.setVisibility(mTitleShow ? View.VISIBLE : View.GONE);
        style(mTitleView, mTitle, mTitleColor, mTitleSize);
        style(mContentView, mContent, mContentColor, mContentSize);
        mContentView.setGravity(mContentGravity);
        for (int i = 0; i < 3; i++) {
            style(mBtns[i], mBtnTexts[i], mBtnColors[i], mBtnSizes[i]);
            mBtns[i].setVisibility(i < mBtnNum ? View.VISIBLE : View.GONE);
            mBtnDividers[i].setVisibility(i < mBtnNum ? View.VISIBLE : View.GONE);
            mBtnDividers[i].setBackgroundColor(mDividerColor);
            StateListDrawable press = new StateListDrawable();
            press.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(mPressColor));
            mBtns[i].setBackground(press);
        }
    }

    private static void style(TextView view, String text, int color, float sp) {
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    /** The listeners match the buttons in order; a button without one just dismisses. */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        mListeners = listeners == null ? new OnBtnClickL[0] : listeners;
    }

    public T title(String title) { mTitle = title; return (T) this; }

    public T content(String content) { mContent = content; return (T) this; }

    public T isTitleShow(boolean show) { mTitleShow = show; return (T) this; }

    public T titleTextColor(int color) { mTitleColor = color; return (T) this; }

    public T titleTextSize(float sp) { mTitleSize = sp; return (T) this; }

    public T contentTextColor(int color) { mContentColor = color; return (T) this; }

    public T contentTextSize(float sp) { mContentSize = sp; return (T) this; }

    public T contentGravity(int gravity) { mContentGravity = gravity; return (T) this; }

    /**
     * Counts outside 1 to 3 are clamped here, so 0 becomes 1 and 5 becomes 3; FlycoDialog throws
     * IllegalStateException for them instead.
     */
    public T btnNum(int num) { mBtnNum = Math.max(1, Math.min(3, num)); return (T) this; }

    /**
     * More than three texts are cut to the first three here, and an empty call changes nothing;
     * FlycoDialog throws IllegalStateException when the count is outside 1 to 3.
     */
    public T btnText(String... texts) { System.arraycopy(texts, 0, mBtnTexts, 0, Math.min(3, texts.length)); return (T) this; }

    public T btnTextColor(int... colors) { System.arraycopy(colors, 0, mBtnColors, 0, Math.min(3, colors.length)); return (T) this; }

    public T btnTextSize(float... sizes) { System.arraycopy(sizes, 0, mBtnSizes, 0, Math.min(3, sizes.length)); return (T) this; }

    public T btnPressColor(int color) { mPressColor = color; return (T) this; }

    public T dividerColor(int color) { mDividerColor = color; return (T) this; }

    public T cornerRadius(float dp) { mCornerRadius = dp; return (T) this; }

    public T bgColor(int color) { mBgColor = color; return (T) this; }
}
