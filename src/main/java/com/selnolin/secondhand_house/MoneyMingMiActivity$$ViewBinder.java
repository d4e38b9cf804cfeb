/*
 * Binds the views of a MoneyMingMiActivity layout to its fields and clears them on unbind. The
 * InnerUnbinder constructor looks up each required view by resource id in the source and assigns
 * it to the target, cast to the field's type. unbind sets all seven fields and the target
 * reference to null, and a second unbind throws.
 */
package com.selnolin.secondhand_house;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MoneyMingMiActivity$$ViewBinder<T extends MoneyMingMiActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MoneyMingMiActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tv_Zd2 = finder.findRequiredViewAsType(source, R.id.tv_zd2, "field 'tv_Zd2'", TextView.class);
      target.tv_Zd4 = finder.findRequiredViewAsType(source, R.id.tv_zd4, "field 'tv_Zd4'", TextView.class);
      target.tv_Zd6 = finder.findRequiredViewAsType(source, R.id.tv_zd6, "field 'tv_Zd6'", TextView.class);
      target.tv_Zd5 = finder.findRequiredViewAsType(source, R.id.tv_zd5, "field 'tv_Zd5'", TextView.class);
      target.tv_Zd8 = finder.findRequiredViewAsType(source, R.id.tv_zd8, "field 'tv_Zd8'", TextView.class);
      target.tv_Zd10 = finder.findRequiredViewAsType(source, R.id.tv_zd10, "field 'tv_Zd10'", TextView.class);
      // The button comes from btn_money_mingxi, the id that MoneyMingMiActivity's doClick switches
      // on.
      target.btn_Mingxi = finder.findRequiredViewAsType(source, R.id.btn_money_mingxi,"field 'btn_Mingxi'",Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A cleared target means the bindings were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_Zd2 = null;
      target.tv_Zd4 = null;
      target.tv_Zd6 = null;
      target.tv_Zd5 = null;
      target.tv_Zd8 = null;
      target.tv_Zd10 = null;
      target.btn_Mingxi=null;

      this.target = null;
    }
  }
}
