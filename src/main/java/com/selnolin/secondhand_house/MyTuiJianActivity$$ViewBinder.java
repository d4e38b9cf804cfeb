/*
 * Binds six view fields of a MyTuiJianActivity to views looked up by id through the Finder, and
 * later sets them back to null. bind only creates an InnerUnbinder, whose constructor does every
 * lookup at once. The unbinder keeps the target until unbind clears the fields and then drops the
 * target itself, so unbinding works only once.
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

public class MyTuiJianActivity$$ViewBinder<T extends MyTuiJianActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends MyTuiJianActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required: the quoted field description goes into ButterKnife's error
            // when the id is missing from the source or has a different view type.
            target.lvInformationList = finder.findRequiredViewAsType(source, R.id.lv_information_list, "field 'lvInformationList'", RecyclerView.class);
            target.rlInformationRefresh = finder.findRequiredViewAsType(source, R.id.rl_information_refresh, "field 'rlInformationRefresh'", SwipeRefreshLayout.class);
            target.ivHint = finder.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
            target.tvHintTips = finder.findRequiredViewAsType(source, R.id.tv_hint_tips, "field 'tvHintTips'", TextView.class);
            target.llHint = finder.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
            target.activityInformation = finder.findRequiredViewAsType(source, R.id.activity_information, "field 'activityInformation'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind lands here, because the first one set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.lvInformationList = null;
            target.rlInformationRefresh = null;
            target.ivHint = null;
            target.tvHintTips = null;
            target.llHint = null;
            target.activityInformation = null;

            // Dropping the target also releases the unbinder's reference to the activity.
            this.target = null;
        }
    }
}
