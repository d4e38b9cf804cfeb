/*
 * Butter Knife binding for MyTiXianActivity. bind returns an InnerUnbinder whose constructor looks
 * up five required views in source by id, casts each to its declared type and stores it in the
 * matching activity field. unbind later sets those same fields back to null.
 */
package com.selnolin.secondhand_house;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MyTiXianActivity$$ViewBinder<T extends MyTiXianActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyTiXianActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tv_Bank = finder.findRequiredViewAsType(source, R.id.tv_tixian_bank, "field 'tv_Bank'", TextView.class);
      target.tv_Bankid = finder.findRequiredViewAsType(source, R.id.tv_tixian_bankid, "field 'tv_Bankid'", EditText.class);
      target.tv_Money = finder.findRequiredViewAsType(source, R.id.tv_tixian_money, "field 'tv_Money'", EditText.class);
      target.btn_Tixian = finder.findRequiredViewAsType(source, R.id.btn_tixian_sure, "field 'btn_Tixian'", Button.class);
      target.tv_Balance = finder.findRequiredViewAsType(source, R.id.tv_tixian_balance, "field 'tv_Balance'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each binding can be cleared only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_Bank = null;
      target.tv_Bankid = null;
      target.tv_Money = null;
      target.btn_Tixian = null;
      target.tv_Balance = null;

      // Dropping the reference also lets the activity be collected even if this unbinder outlives
      // it.
      this.target = null;
    }
  }
}
