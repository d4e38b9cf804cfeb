/*
 * Connects the four view fields of a BuyListActivity to views in its layout and clears them again.
 * bind returns an InnerUnbinder whose constructor looks up each view by id with a type check and
 * assigns it to the activity. unbind later nulls those same four fields, so both lists must be
 * kept in step when a field changes.
 */
package com.selnolin.secondhand_house;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class BuyListActivity$$ViewBinder<T extends BuyListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends BuyListActivity> implements Unbinder {
        protected T target;

        /**
         * The target is stored first so that unbind can reach it later. Each lookup passes the
         * field name, which is used in the error message if the view cannot be found or cast.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.lv_List = finder.findRequiredViewAsType(source, R.id.lv_buyList_list, "field 'lv_List'", RecyclerView.class);
            target.tvHintTips = finder.findRequiredViewAsType(source, R.id.tv_hint_tips, "field 'tvHintTips'", TextView.class);
            target.llHint = finder.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
            target.mRefresh = finder.findRequiredViewAsType(source, R.id.rl_buyList_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call fails at once, because the first one sets target to null at its
            // end.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.lv_List = null;
            target.tvHintTips = null;
            target.llHint = null;
            target.mRefresh = null;

            // Dropping the reference releases the activity and marks this unbinder as already
            // used.
            this.target = null;
        }
    }
}
