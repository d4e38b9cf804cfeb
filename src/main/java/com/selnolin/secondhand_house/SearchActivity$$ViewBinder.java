/*
 * Binds the views of a SearchActivity. bind hands the work to InnerUnbinder, whose constructor
 * looks up each view by id in the given source and stores it in the matching activity field. Its
 * unbind later clears those same fields. The returned Unbinder holds the only reference to the
 * target, so unbind can succeed only once.
 */
package com.selnolin.secondhand_house;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SearchActivity$$ViewBinder<T extends com.selnolin.secondhand_house.SearchActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Keeps the bound activity so unbind can reach it; a null target means the bindings were
     * already cleared.
     */
    protected static class InnerUnbinder<T extends com.selnolin.secondhand_house.SearchActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required, so a missing id or a view of the wrong class fails here
            // rather than leaving a null field. xianv below is kept as a plain View with no cast.
            target.ll_ss = finder.findRequiredViewAsType(source, R.id.ll_ss, "field 'll_ss'", LinearLayout.class);
            target.etTitleSearch = finder.findRequiredViewAsType(source, R.id.et_title_search, "field 'etTitleSearch'", EditText.class);
            target.tvSsType = finder.findRequiredViewAsType(source, R.id.tv_ss_type, "field 'tvSsType'", TextView.class);
            target.tvTitleSearchCancel = finder.findRequiredViewAsType(source, R.id.tv_title_search_cancel, "field 'tvTitleSearchCancel'", TextView.class);
            target.tv_HintTips = finder.findRequiredViewAsType(source, R.id.tv_hindtips, "field 'tv_HintTips'", TextView.class);
            target.lvSearchHot = finder.findRequiredViewAsType(source, R.id.lv_search_hot, "field 'lvSearchHot'", RecyclerView.class);
            target.lv_Search = finder.findRequiredViewAsType(source, R.id.lv_search_history, "field 'lv_Search'", RecyclerView.class);
            target.activitySearch = finder.findRequiredViewAsType(source, R.id.activity_search, "field 'activitySearch'", LinearLayout.class);
            target.xianv = finder.findRequiredView(source, R.id.viewx, "field 'xianv'");
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second call throws, since the first one set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.ll_ss = null;
            target.etTitleSearch = null;
            target.tvSsType = null;
            target.tvTitleSearchCancel = null;
            target.tv_HintTips = null;
            target.lvSearchHot = null;
            target.lv_Search = null;
            target.activitySearch = null;
            target.xianv = null;

            // Dropping the reference lets the activity be collected and makes later calls fail at
            // the check above.
            this.target = null;
        }
    }
}
