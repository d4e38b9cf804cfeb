/*
 * Binds the guide screen's image, pager, indicator layout and skip text into GuideActivity's
 * fields, and nulls them on unbind. The constructor does every lookup when bind is called, and the
 * Unbinder it returns works once.
 */
package com.selnolin.secondhand_house;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class GuideActivity$$ViewBinder<T extends com.selnolin.secondhand_house.GuideActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target so unbind clears the fields of the same instance.
   */
  protected static class InnerUnbinder<T extends com.selnolin.secondhand_house.GuideActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Lookups are required: a missing id or a mismatched type throws, naming the field given in
      // the quoted description.
      target.iv_First = finder.findRequiredViewAsType(source, R.id.iv_splish_first, "field 'iv_First'", ImageView.class);
      target.vp_Lunbo = finder.findRequiredViewAsType(source, R.id.vp_splish_lunbo, "field 'vp_Lunbo'", ViewPager.class);
      target.ll_Indicator = finder.findRequiredViewAsType(source, R.id.ll_splish_indicator, "field 'll_Indicator'", LinearLayout.class);
      target.tv_In = finder.findRequiredViewAsType(source, R.id.tv_splish_in, "field 'tv_In'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against unbinding twice, since the last step clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.iv_First = null;
      target.vp_Lunbo = null;
      target.ll_Indicator = null;
      target.tv_In = null;

      this.target = null;
    }
  }
}
