/*
 * Builds two TextViews in code: the label takes the XML text attribute and weight 1 so it fills
 * the spare width, and the right-aligned value is set later through setRightString.
 */
package com.selnolin.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row with its label (android:text) on the left and a value on the right.
 */
public class SuperTextView extends LinearLayout {

    private final TextView right;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        TextView left = new TextView(context);
        left.setText(a.getText(0));
        // The attribute array is recycled as soon as its one value has been read.
        a.recycle();
        right = new TextView(context);
        right.setGravity(Gravity.RIGHT);
        // The value's right padding copies the row's left padding, so both ends keep the same
        // inset.
        right.setPadding(0, 0, getPaddingLeft(), 0);
        addView(left, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(right);
    }

    public void setRightString(String text) {
        right.setText(text);
    }
}
