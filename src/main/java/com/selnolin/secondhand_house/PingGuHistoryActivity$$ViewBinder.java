/*
 * Binds the activity's seven view fields from a view source and clears them again. bind returns an
 * InnerUnbinder whose constructor looks up each view by id, casts it to the field's type and
 * stores it on the target; unbind nulls the same fields and then drops its own target reference.
 */
package com.selnolin.secondhand_house;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class PingGuHistoryActivity$$ViewBinder<T extends PingGuHistoryActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends PingGuHistoryActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required: ButterKnife throws if the id is absent from the source, and
            // the quoted text names the field in that error.
            target.lvZjpingguList = finder.findRequiredViewAsType(source, R.id.lv_zjpinggu_list, "field 'lvZjpingguList'", RecyclerView.class);
            target.rlInformationRefresh = finder.findRequiredViewAsType(source, R.id.rl_information_refresh, "field 'rlInformationRefresh'", SwipeRefreshLayout.class);
            target.ivHint = finder.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
            target.tvHintTips = finder.findRequiredViewAsType(source, R.id.tv_hint_tips, "field 'tvHintTips'", TextView.class);
            target.llHint = finder.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
            target.tvPingguNum = finder.findRequiredViewAsType(source, R.id.tv_pinggu_num, "field 'tvPingguNum'", TextView.class);
            target.ll_pinggu_num  = finder.findRequiredViewAsType(source, R.id.ll_pinggu_num, "field 'll_pinggu_num'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            // The field is copied to a local so the null check and all the clears below act on one
            // reference.
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.lvZjpingguList = null;
            target.rlInformationRefresh = null;
            target.ivHint = null;
            target.tvHintTips = null;
            target.llHint = null;
            target.tvPingguNum = null;
            // The field list here must stay in step with the constructor, or a view would outlive
            // the unbind.
            target.ll_pinggu_num  = null;

            // Clearing target last means a second unbind call hits the null check and throws
            // IllegalStateException.
            this.target = null;
        }
    }
}
