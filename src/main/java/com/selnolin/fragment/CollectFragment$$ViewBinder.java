/*
 * Binds the seven view fields of a CollectFragment to views found by id in a given source, and
 * clears them again later. bind hands all the work to InnerUnbinder. Its constructor looks up each
 * required view by resource id, casts it to the field's type and writes it straight into the
 * fragment's package-visible fields. unbind nulls those same fields and its own target reference,
 * so the Unbinder can be used once; a second unbind throws.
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

public class CollectFragment$$ViewBinder<T extends CollectFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder is the only handle that can later clear these fields, so the caller
    // has to keep it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CollectFragment> implements Unbinder {
    protected T target;

    /**
     * Keeps the target so unbind can clear the same fields; the description strings name each
     * field in the error that findRequiredViewAsType raises for a missing view.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tvNavTitle = finder.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
      target.ivNavRight = finder.findRequiredViewAsType(source, R.id.iv_nav_right, "field 'ivNavRight'", ImageView.class);
      target.lvCollect = finder.findRequiredViewAsType(source, R.id.lv_collect, "field 'lvCollect'", RecyclerView.class);
      target.srlCollect = finder.findRequiredViewAsType(source, R.id.srl_collect, "field 'srlCollect'", SwipeRefreshLayout.class);
      target.ivHint = finder.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
      target.tvHintTips = finder.findRequiredViewAsType(source, R.id.tv_hint_tips, "field 'tvHintTips'", TextView.class);
      target.llHint = finder.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran; calling it twice fails loudly instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvNavTitle = null;
      target.ivNavRight = null;
      target.lvCollect = null;
      target.srlCollect = null;
      target.ivHint = null;
      target.tvHintTips = null;
      target.llHint = null;

      // Dropping the reference releases the fragment and arms the already-cleared check above.
      this.target = null;
    }
  }
}
