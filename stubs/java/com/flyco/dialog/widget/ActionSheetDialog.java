// Stand-in for FlycoDialog's ActionSheetDialog: a bottom list of items and a cancel button.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LayoutAnimationController;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.base.BottomBaseDialog;

public class ActionSheetDialog extends BottomBaseDialog<ActionSheetDialog> {
    private final String[] mItems;
    private boolean mTitleShow = true;
    private int mLvBgColor = Color.WHITE, mDividerColor = 0xFFD7D7D9, mItemColor = 0xFF44A2FF, mCancelColor = 0xFF44A2FF;
    private float mDividerHeight = 0.8f, mCornerRadius = 5, mItemSize = 17, mCancelSize = 17;
    private LayoutAnimationController mLac;
    private OnOperItemClickL mListener;

    /**
     * The animateView argument is ignored in this stub; FlycoDialog animates that view while the
     * sheet is shown.
     */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        mItems = items == null ? new String[0] : items;
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(8), dp(8), dp(8), dp(8));
        ListView list = new ListView(mContext);
        list.setBackground(rounded());
        list.setDivider(new ColorDrawable(mDividerColor));
        list.setDividerHeight(Math.max(1, dp(mDividerHeight)));
        list.setLayoutAnimation(mLac);
        if (mTitleShow) {
            list.addHeaderView(row("提示", Color.GRAY, 14), null, false);
        }
        list.setAdapter(new BaseAdapter() {
            public int getCount() { return mItems.length; }
            public Object getItem(int position) { return mItems[position]; }
            public long getItemId(int position) { return position; }
            public View getView(int position, View convertView, ViewGroup parent) {
                return row(mItems[position], mItemColor, mItemSize);
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener != null) {
                    mListener.onOperItemClick(parent, view, (int) id, id);
                }
            }
        });
        root.addView(list, -1, -2);
        TextView cancel = row("取消", mCancelColor, mCancelSize);
        cancel.setBackground(rounded());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, dp(48));
        lp.topMargin = dp(8);
        root.addView(cancel, lp);
        return root;
    }

    @Override
    public void setUiBeforShow() {
    }

    private TextView row(String text, int color, float sp) {
        TextView tv = new TextView(mContext);
        tv.setLayoutParams(new AbsListView.LayoutParams(-1, dp(48)));
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return tv;
    }

    private GradientDrawable rounded() {
        GradientDrawable d = new GradientDrawable();
        d.setColor(mLvBgColor);
        d.setCornerRadius(dp(mCornerRadius));
        return d;
    }

    public void setOnOperItemClickL(OnOperItemClickL listener) { mListener = listener; }

    public ActionSheetDialog isTitleShow(boolean show) { mTitleShow = show; return this; }

    public ActionSheetDialog lvBgColor(int color) { mLvBgColor = color; return this; }

    public ActionSheetDialog dividerColor(int color) { mDividerColor = color; return this; }

    public ActionSheetDialog dividerHeight(float dp) { mDividerHeight = dp; return this; }

    public ActionSheetDialog cornerRadius(float dp) { mCornerRadius = dp; return this; }

    public ActionSheetDialog itemTextColor(int color) { mItemColor = color; return this; }

    public ActionSheetDialog itemTextSize(float sp) { mItemSize = sp; return this; }

    public ActionSheetDialog cancelText(int color) { mCancelColor = color; return this; }

    public ActionSheetDialog cancelTextSize(float sp) { mCancelSize = sp; return this; }

    public ActionSheetDialog layoutAnimation(LayoutAnimationController lac) { mLac = lac; return this; }
}
