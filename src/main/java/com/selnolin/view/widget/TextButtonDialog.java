/*
 * Confirmation dialog with main text, optional sub text and a cancel/OK button pair sharing one
 * click listener. Content setters store their value in fields and, once onCreate has looked up the
 * views, also apply it directly, so text and single-button mode can be set before or after the
 * dialog is shown. The styling setters only touch existing views and do nothing before creation.
 * onCreate also sizes the window to the screen width minus 60 dp, dims the background and lifts
 * the window up.
 */
package com.selnolin.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.selnolin.secondhand_house.R;

public class TextButtonDialog extends Dialog {
    /**
     * Receives clicks from both buttons; the view passed to it tells which one was pressed.
     */
    private View.OnClickListener mListener = null;

    private TextView mTvContent = null;
    private TextView mTvSubContent = null;
    private Button mBtnCancel = null;
    private Button mBtnOk = null;

    private String mContent = "";
    private String subContent = "";
    // 是否是单个按钮的弹框
    private boolean isSingleButton = false;
    // 传递数据
    private Object mData = null;

    private View vLineV;
    private View vLineH;

    public TextButtonDialog(Context context, int theme, View.OnClickListener listener) {
        super(context, theme);
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_text_buttons);

        mTvContent = (TextView) findViewById(R.id.dialog_content);
        mTvContent.setText(mContent);
        mBtnCancel = (Button) findViewById(R.id.btn_confirm_cancel);
        mBtnOk = (Button) findViewById(R.id.btn_confirm_ok);
        mBtnCancel.setOnClickListener(mListener);
        mBtnOk.setOnClickListener(mListener);
        mTvSubContent = (TextView) findViewById(R.id.dialog_sub_content);
        mTvSubContent.setText(subContent);
        vLineV = findViewById(R.id.vLineV);
        vLineH = findViewById(R.id.vLineH);

        // Applies a single-button mode that was chosen before the dialog was created.
        if (isSingleButton && (mBtnCancel != null) && (mBtnOk != null)) {
            // 单个按钮的情况时隐藏取消按钮与分割线
            vLineV.setVisibility(View.GONE);
            mBtnCancel.setVisibility(View.GONE);
        }

        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // At density 2.0 on a 1080-pixel-wide screen, 60 dp is 120 px, so the window is 960 px
        // wide.
        this.getWindow().getAttributes().width = dm.widthPixels - dip2px(getContext(), 60);
        // 设置背景变暗的程度
        this.getWindow().getAttributes().dimAmount = 0.3f;
        // Shifts the window up by a tenth of the screen height, for example -192 px on a
        // 1920-pixel screen.
        this.getWindow().getAttributes().y = -dm.heightPixels * 1 / 10;

        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

    }

    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to nearest: 22.5 dp at density 1.5 gives 33.75 +
        // 0.5, which becomes 34.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取数据
     */
    public Object getData() {
        return mData;
    }

    /**
     * 设置数据
     *
     * @param data
     */
    public void setData(Object data) {
        mData = data;
    }

    // 设置内容
    public void setDialogContent(String content) {
        mContent = content;
        if (null != mTvContent) {
            mTvContent.setText(mContent);
        }
    }

    // 设置内容
    public void setDialogContent(String content, float textSize) {
        // The text size is applied only when the view exists; before onCreate only the text is
        // kept and the size is dropped.
        mContent = content;
        if (null != mTvContent) {
            mTvContent.setText(mContent);
            mTvContent.setTextSize(textSize);
        }
    }

    // 设置内容Gravity
    public void setContentGravity(int gravity) {
        // Gravity is not stored, so calling this before the dialog is created has no effect.
        if (null != mTvContent) {
            mTvContent.setGravity(gravity);
        }
    }

    // 设置副内容
    public void setSubContent(String content) {
        subContent = content;
        if (null != mTvSubContent) {
            // Only this setter makes the sub-content view visible; onCreate sets its text but
            // leaves its visibility as the layout defines it.
            mTvSubContent.setVisibility(View.VISIBLE);
            mTvSubContent.setText(subContent);
        }
    }

    /**
     * The flag is stored for onCreate to apply, and buttons that already exist are updated at
     * once.
     */
    public void isSingleButton(boolean isSingle) {
        isSingleButton = isSingle;
        if (isSingleButton) {
            if ((mBtnCancel != null) && (mBtnOk != null)) {
                // 单个按钮的情况时隐藏取消按钮与分割线
                vLineV.setVisibility(View.GONE);
                mBtnCancel.setVisibility(View.GONE);
            }
        } else {
            if ((mBtnCancel != null) && (mBtnOk != null)) {
                // 显示取消按钮与分割线
                vLineV.setVisibility(View.VISIBLE);
                mBtnCancel.setVisibility(View.VISIBLE);
            }
        }
    }

    // 设置单个按钮的文字
    public void setSingleButtonText(String text) {
        // Takes effect only when single-button mode is on and the dialog has been created;
        // otherwise the text is not kept.
        if (isSingleButton && (mBtnOk != null)) {
            mBtnOk.setText(text);
        }
    }

    // 自定义按钮文字
    public void setButtonText(String cancelText, String okText) {
        // Button texts and colours here are not stored, so they must be set after the dialog is
        // created.
        if ((mBtnCancel != null) && (mBtnOk != null)) {
            mBtnCancel.setText(cancelText);
            mBtnOk.setText(okText);
        }
    }

    // 自定义按钮文字颜色
    public void diyBtnTextColor(int textColor) {
        if ((mBtnCancel != null) && (mBtnOk != null)) {
            mBtnCancel.setTextColor(textColor);
            mBtnOk.setTextColor(textColor);
        }
    }

    /**
     * 恢复默认配色方案
     */
    public void diyDefaultBtnStyle() {
        if ((mBtnCancel != null) && (mBtnOk != null)) {
            // 恢复按钮背景为透明
            mBtnCancel.setBackgroundColor(Color.TRANSPARENT);
            mBtnOk.setBackgroundColor(Color.TRANSPARENT);
            // 恢复默认文字颜色
            mBtnCancel.setTextColor(Color.BLACK);
            mBtnOk.setTextColor(Color.BLACK);
            // Both dividers get the same light grey.
            vLineV.setBackgroundColor(Color.rgb(200, 200, 200));
            vLineH.setBackgroundColor(Color.rgb(200, 200, 200));
        }
    }

}
