// Stand-in for FlowLayout: wrapping tags, single or (app:multiSelect) multi select.
package com.dalong.flowlayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FlowLayout extends ViewGroup {
    private static final String NS_APP = "http://schemas.android.com/apk/res-auto";
    private final boolean mMulti;
    private final int mGap;
    private final List<Integer> mSelected = new ArrayList<>();
    private List<Flow> mFlows = new ArrayList<>();
    private int mWidest;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMulti = attrs != null && attrs.getAttributeBooleanValue(NS_APP, "multiSelect", false);
        mGap = (int) (10 * getResources().getDisplayMetrics().density);
    }

    public void setFlowData(List<Flow> flows) {
        mFlows = flows == null ? new ArrayList<Flow>() : flows;
        mSelected.clear();
        removeAllViews();
        for (int i = 0; i < mFlows.size(); i++) {
            final int index = i;
            TextView tag = new TextView(getContext());
            tag.setText(mFlows.get(i).getFlowName());
            tag.setGravity(Gravity.CENTER);
            tag.setPadding(mGap * 3 / 2, mGap / 2, mGap * 3 / 2, mGap / 2);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mSelected.remove(Integer.valueOf(index))) {
                        select(index);
                    }
                    showSelection();
                }
            });
            addView(tag);
        }
        showSelection();
    }

    /** Selects the tag at position (added to the others in multi mode); -1 clears the selection. */
    public void setDefaultSelect(int position) {
        if (position >= 0 && position < mFlows.size()) {
            select(position);
        } else {
            mSelected.clear();
        }
        showSelection();
    }

    public void setDefaultSelectId(String id) {
        for (int i = 0; i < mFlows.size(); i++) {
            if (id != null && id.equals(mFlows.get(i).getFlowId())) {
                select(i);
            }
        }
        showSelection();
    }

    public boolean isSelectPosition() {
        return !mSelected.isEmpty();
    }

    public int isSelectedIndex() {
        return mSelected.isEmpty() ? -1 : mSelected.get(0);
    }

    public List<Integer> isSelectedIndexs() {
        return new ArrayList<>(mSelected);
    }

    private void select(int index) {
        if (!mMulti) {
            mSelected.clear();
        }
        if (!mSelected.contains(index)) {
            mSelected.add(index);
            Collections.sort(mSelected);
        }
    }

    private void showSelection() {
        int accent = ContextCompat.getColor(getContext(), R.color.colorAccent);
        for (int i = 0; i < getChildCount(); i++) {
            boolean on = mSelected.contains(i);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(mGap / 2f);
            bg.setColor(on ? accent : ContextCompat.getColor(getContext(), R.color.white));
            bg.setStroke(1, on ? accent : Color.LTGRAY);
            getChildAt(i).setBackground(bg);
            ((TextView) getChildAt(i)).setTextColor(on ? Color.WHITE : Color.DKGRAY);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int max = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = place(max, false) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(mWidest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /** Puts the tags in rows that wrap at maxWidth; returns the rows' height. */
    private int place(int maxWidth, boolean layout) {
        int x = 0, y = 0, lineHeight = 0;
        mWidest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            int w = c.getMeasuredWidth(), h = c.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + mGap;
                lineHeight = 0;
            }
            if (layout) {
                c.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            }
            mWidest = Math.max(mWidest, x + w);
            x += w + mGap;
            lineHeight = Math.max(lineHeight, h);
        }
        return y + lineHeight;
    }
}
