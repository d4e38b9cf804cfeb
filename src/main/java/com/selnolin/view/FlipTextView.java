/*
 * Cycles a list of news titles in a two-child switcher, showing one every three seconds with a
 * bottom-to-top slide. setData copies the list, resets the index and starts a handler message that
 * reschedules itself. Each message fills the hidden child through setText, advances the index with
 * wraparound, and reattaches a click listener on the caller's view that reports the shown item's
 * position. Detaching from the window removes pending messages, which ends the loop.
 */
package com.selnolin.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.selnolin.mobile.HomeM;
import com.selnolin.secondhand_house.R;

import java.util.ArrayList;
import java.util.List;

public class FlipTextView extends ViewSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * Owned copy of the caller's list, so later adds or removes on the passed list do not change
     * the cycle.
     */
    private List<HomeM.DataBean.NewsBean> demoBeans = new ArrayList<>();
    /**
     * Index of the next item to display, not the one on screen; each tick wraps it back into
     * 0..size-1.
     */
    private int mIndex;
    private static final int AUTO_RUN_FLIP_TEXT = 0x0b;
    private static final int WAIT_TIME = 3000;
    private View view;
    private ItemDataListener itemDataListener;

    public FlipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FlipTextView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // setFactory immediately asks makeView for the switcher's two children, which setText
        // later fills in turn.
        setFactory(this);
        setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.trans_bottom_to_top_in_fast));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.trans_bottom_to_top_out_fast));
    }

    @Override
    public View makeView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.flip_item_text_view, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        inflate.setLayoutParams(layoutParams);
        return inflate;
    }

    /**
     * Replaces the list and restarts from item 0; removing the pending message first keeps a
     * single timer chain running even when this is called repeatedly.
     */
    public void setData(List<HomeM.DataBean.NewsBean> datas, ItemDataListener itemDataListener, View view) {
        this.view = view;
        this.itemDataListener = itemDataListener;
        if (demoBeans.size() > 0) demoBeans.clear();
        demoBeans.addAll(datas);
        mIndex = 0;
        mHandler.removeMessages(AUTO_RUN_FLIP_TEXT);
        mHandler.sendEmptyMessage(AUTO_RUN_FLIP_TEXT);
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AUTO_RUN_FLIP_TEXT:
                    // With an empty list nothing is shown or rescheduled, so the cycle stops until
                    // setData supplies items again.
                    if (demoBeans.size() > 0) {
                        // The next tick is queued first; with three items, indices 0, 1, 2, 0
                        // appear at 0 s, 3 s, 6 s and 9 s.
                        mHandler.sendEmptyMessageDelayed(AUTO_RUN_FLIP_TEXT, WAIT_TIME);
                        setText("资讯", demoBeans.get(mIndex).getTitle());
                    }
                    mIndex++;
                    // Wraps around: with 3 items, mIndex goes from 2 to 3 and is reset to 0.
                    if (mIndex > demoBeans.size() - 1)
                        mIndex = 0;

                    if (itemDataListener != null) {
                        // Each tick replaces the previous listener; the new one reads mIndex when
                        // clicked, not when created.
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // mIndex already points to the next item, so report the one currently shown
                                if (mIndex == 0)
                                    itemDataListener.onItemClick(demoBeans.size() - 1);
                                else
                                    itemDataListener.onItemClick(mIndex - 1);
                            }
                        });
                    }
                    break;
            }
        }
    };

    public void setText(String type, String title) {
        // Writes into the hidden child so its text is ready before showNext runs the in and out
        // animations.
        View nextView = getNextView();
        TextView tv_type = (TextView) nextView.findViewById(R.id.tv_flip_type);
        TextView tv_title = (TextView) nextView.findViewById(R.id.tv_flip_title);
        tv_type.setText(type);
        tv_title.setText(title);

        showNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer chain, which would otherwise keep the view and its screen alive.
        mHandler.removeMessages(AUTO_RUN_FLIP_TEXT);
        super.onDetachedFromWindow();
    }

    /**
     * Receives the zero-based position in the list last passed to setData.
     */
    public interface ItemDataListener {
        void onItemClick(int position);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return FlipTextView.class.getName();
    }
}
