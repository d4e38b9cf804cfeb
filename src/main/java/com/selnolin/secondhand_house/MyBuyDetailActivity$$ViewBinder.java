/*
 * Connects MyBuyDetailActivity's ten TextView fields to the views with matching ids in its layout
 * and clears them on unbind. The InnerUnbinder returned by bind performs every lookup in its
 * constructor, so all fields are set before bind returns. Holding that object is the only way to
 * null them again later.
 */
package com.selnolin.secondhand_house;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MyBuyDetailActivity$$ViewBinder<T extends MyBuyDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyBuyDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup finds the view by id in source and casts it to TextView. The et_ fields are
      // assigned as TextView here too, so their declared type must remain TextView or a supertype
      // of it.
      target.tv_Area = finder.findRequiredViewAsType(source, R.id.tv_buy_detail_area, "field 'tv_Area'", TextView.class);
      target.tv_Hu = finder.findRequiredViewAsType(source, R.id.tv_buy_detail_hu, "field 'tv_Hu'", TextView.class);
      target.tv_Towards = finder.findRequiredViewAsType(source, R.id.tv_buy_detail_towards, "field 'tv_Towards'", TextView.class);
      target.et_Te = finder.findRequiredViewAsType(source, R.id.et_buy_detail_te, "field 'et_Te'", TextView.class);
      target.et_Floor = finder.findRequiredViewAsType(source, R.id.et_buy_detail_floor, "field 'et_Floor'", TextView.class);
      target.et_Ceng = finder.findRequiredViewAsType(source, R.id.et_buy_detail_ceng, "field 'et_Ceng'", TextView.class);
      target.et_Yu = finder.findRequiredViewAsType(source, R.id.et_buy_detail_yu, "field 'et_Yu'", TextView.class);
      target.et_Name = finder.findRequiredViewAsType(source, R.id.et_buy_detail_name, "field 'et_Name'", TextView.class);
      target.et_Phone = finder.findRequiredViewAsType(source, R.id.et_buy_detail_phone, "field 'et_Phone'", TextView.class);
      target.et_Memo = finder.findRequiredViewAsType(source, R.id.et_buy_detail_memo, "field 'et_Memo'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Calling unbind twice throws, because the first call already nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_Area = null;
      target.tv_Hu = null;
      target.tv_Towards = null;
      target.et_Te = null;
      target.et_Floor = null;
      target.et_Ceng = null;
      target.et_Yu = null;
      target.et_Name = null;
      target.et_Phone = null;
      target.et_Memo = null;

      this.target = null;
    }
  }
}
