/*
 * Binds eight view fields of VerifiedReaultActivity and clears them again for the ButterKnife
 * ViewBinder interface. bind creates an InnerUnbinder whose constructor finds each view in source
 * by resource id, casts it to the field's widget type and assigns it to the target. unbind nulls
 * the same fields and then its own target reference. For a required view that is missing, the
 * field description passed with each lookup goes into ButterKnife's error.
 */
package com.selnolin.secondhand_house;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class VerifiedReaultActivity$$ViewBinder<T extends VerifiedReaultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound target so that unbind can reach the same fields that the constructor filled.
   */
  protected static class InnerUnbinder<T extends VerifiedReaultActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      // The target is stored before the lookups, so the unbinder refers to the activity whose
      // fields are being assigned.
      this.target = target;

      target.iv_State = finder.findRequiredViewAsType(source, R.id.iv_verifiedResult_state, "field 'iv_State'", ImageView.class);
      target.tv_State = finder.findRequiredViewAsType(source, R.id.tv_verifiedResult_state, "field 'tv_State'", TextView.class);
      target.tv_Name = finder.findRequiredViewAsType(source, R.id.tv_verifiedResult_name, "field 'tv_Name'", TextView.class);
      target.tv_IdNum = finder.findRequiredViewAsType(source, R.id.tv_verifiedResult_IdNum, "field 'tv_IdNum'", TextView.class);
      target.ll_Result1 = finder.findRequiredViewAsType(source, R.id.ll_verifiedResult_1, "field 'll_Result1'", LinearLayout.class);
      target.tv_Reason = finder.findRequiredViewAsType(source, R.id.tv_verifiedResult_reason, "field 'tv_Reason'", TextView.class);
      target.ll_Result4 = finder.findRequiredViewAsType(source, R.id.ll_verifiedResult_4, "field 'll_Result4'", LinearLayout.class);
      target.btn_Result = finder.findRequiredViewAsType(source, R.id.btn_verifiedResult, "field 'btn_Result'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind again after the target was cleared throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.iv_State = null;
      target.tv_State = null;
      target.tv_Name = null;
      target.tv_IdNum = null;
      target.ll_Result1 = null;
      target.tv_Reason = null;
      target.ll_Result4 = null;
      target.btn_Result = null;

      // Dropping the target marks this unbinder as used and releases the activity.
      this.target = null;
    }
  }
}
