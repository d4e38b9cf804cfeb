/*
 * Binds eight view fields of VerifiedActivity and clears them again for the ButterKnife ViewBinder
 * interface. bind only creates an InnerUnbinder; its constructor looks up each view in source by
 * resource id and assigns it to the matching field on the target. unbind sets the same fields back
 * to null and drops the target. For a required view that is missing, the field description passed
 * with each lookup goes into ButterKnife's error.
 */
package com.selnolin.secondhand_house;

import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class VerifiedActivity$$ViewBinder<T extends VerifiedActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between bind and unbind, and is the only place the bound fields are cleared.
   */
  protected static class InnerUnbinder<T extends VerifiedActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.et_Name = finder.findRequiredViewAsType(source, R.id.et_verified_name, "field 'et_Name'", EditText.class);
      target.et_Gender = finder.findRequiredViewAsType(source, R.id.et_verified_gender, "field 'et_Gender'", EditText.class);
      target.iv_Verified1 = finder.findRequiredViewAsType(source, R.id.iv_verified_1, "field 'iv_Verified1'", ImageView.class);
      target.iv_Add1 = finder.findRequiredViewAsType(source, R.id.iv_verified_add1, "field 'iv_Add1'", ImageView.class);
      target.iv_Verified2 = finder.findRequiredViewAsType(source, R.id.iv_verified_2, "field 'iv_Verified2'", ImageView.class);
      target.iv_Add2 = finder.findRequiredViewAsType(source, R.id.iv_verified_add2, "field 'iv_Add2'", ImageView.class);
      target.iv_Verified3 = finder.findRequiredViewAsType(source, R.id.iv_verified_3, "field 'iv_Verified3'", ImageView.class);
      target.iv_Add3 = finder.findRequiredViewAsType(source, R.id.iv_verified_add3, "field 'iv_Add3'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each InnerUnbinder can unbind
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.et_Name = null;
      target.et_Gender = null;
      target.iv_Verified1 = null;
      target.iv_Add1 = null;
      target.iv_Verified2 = null;
      target.iv_Add2 = null;
      target.iv_Verified3 = null;
      target.iv_Add3 = null;

      // Clearing target marks this unbinder as used, which is what the check above tests.
      this.target = null;
    }
  }
}
