/*
 * Connects the six view fields of a MessageFragment to views found by id in a bound layout, and
 * later clears them. bind builds an InnerUnbinder whose constructor does every lookup at once, so
 * the fields are already set when bind returns. unbind then nulls the same fields, and it can
 * succeed only once.
 */
package com.selnolin.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.secondhand_house.R;

public class MessageFragment$$ViewBinder<T extends com.selnolin.fragment.MessageFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.selnolin.fragment.MessageFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup needs a view with this id in source, of the stated type. Otherwise ButterKnife
      // fails with a message that names the field given here.
      target.tvNavTitle = finder.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
      target.lvMessage = finder.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", RecyclerView.class);
      target.srlMessage = finder.findRequiredViewAsType(source, R.id.srl_message, "field 'srlMessage'", SwipeRefreshLayout.class);
      target.ivHint = finder.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
      target.tvHintTips = finder.findRequiredViewAsType(source, R.id.tv_hint_tips, "field 'tvHintTips'", TextView.class);
      target.llHint = finder.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of passing
      // unnoticed.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvNavTitle = null;
      target.lvMessage = null;
      target.srlMessage = null;
      target.ivHint = null;
      target.tvHintTips = null;
      target.llHint = null;

      this.target = null;
    }
  }
}
