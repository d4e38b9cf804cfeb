/*
 * Binds the six annotated view fields of MyYJJiLuActivity from a source view tree and clears them
 * again. bind returns an InnerUnbinder. Its constructor finds each view by resource id and
 * expected type, and its unbind sets the same fields back to null so the activity no longer holds
 * them.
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

public class MyYJJiLuActivity$$ViewBinder<T extends MyYJJiLuActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyYJJiLuActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: a missing id or a view of another class makes
      // findRequiredViewAsType fail, and the quoted field name is passed for its error message.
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
      // Because unbind nulls target below, a second call on the same unbinder throws here instead
      // of clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.lvInformationList = null;
      target.rlInformationRefresh = null;
      target.ivHint = null;
      target.tvHintTips = null;
      target.llHint = null;
      target.activityInformation = null;

      this.target = null;
    }
  }
}
