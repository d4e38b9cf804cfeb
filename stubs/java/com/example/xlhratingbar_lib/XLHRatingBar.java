// Stand-in for XLHRatingBar: a row of 5 tappable stars, app:countSelected of them lit at first.
package com.example.xlhratingbar_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class XLHRatingBar extends LinearLayout {
    /**
     * The row always has five stars; the library reads the star count from app:starCount, which
     * this stub ignores.
     */
    private static final int STARS = 5;
    private static final String NS_APP = "http://schemas.android.com/apk/res-auto";
    private OnRatingChangeListener mListener;
    private int mCountSelected;

    public interface OnRatingChangeListener {
        void onChange(int countSelected);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mCountSelected = attrs == null ? 0 : attrs.getAttributeIntValue(NS_APP, "countSelected", 0);
        for (int i = 0; i < STARS; i++) {
            final int count = i + 1;
            ImageView star = new ImageView(context);
            // Every star stays tappable, because this stub never reads app:canEdit, which the
            // library uses to turn editing off.
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCountSelected = count;
                    showStars();
                    if (mListener != null) {
                        mListener.onChange(count);
                    }
                }
            });
            addView(star, new LayoutParams(-2, -2));
        }
        showStars();
    }

    private void showStars() {
        for (int i = 0; i < STARS; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < mCountSelected
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }
}
