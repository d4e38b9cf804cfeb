/*
 * Binds the password-recovery screen's six views into FindPasswordActivity's fields and clears
 * them again. bind creates an InnerUnbinder whose constructor does every lookup at once. The
 * returned Unbinder is the only handle that later nulls those fields, and it works a single time.
 */
package com.selnolin.secondhand_house;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class FindPasswordActivity$$ViewBinder<T extends com.selnolin.secondhand_house.FindPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target between bind and unbind; a null target means the bindings were already
   * cleared.
   */
  protected static class InnerUnbinder<T extends com.selnolin.secondhand_house.FindPasswordActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: a missing id or a wrong view type fails here, and the quoted
      // field name appears in that error.
      target.et_Phone = finder.findRequiredViewAsType(source, R.id.et_findPwd_phone, "field 'et_Phone'", EditText.class);
      target.et_Yzm = finder.findRequiredViewAsType(source, R.id.et_findPwd_yzm, "field 'et_Yzm'", EditText.class);
      target.tv_Yzm = finder.findRequiredViewAsType(source, R.id.tv_findPwd_yzm, "field 'tv_Yzm'", TextView.class);
      target.et_Password = finder.findRequiredViewAsType(source, R.id.et_findPwd_password, "field 'et_Password'", EditText.class);
      target.cb_findpwd = finder.findRequiredViewAsType(source, R.id.cb_findpwd, "field 'cb_findpwd'", CheckBox.class);
      target.btn_FindPwd = finder.findRequiredViewAsType(source, R.id.btn_findPwd, "field 'btn_FindPwd'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call to unbind reaches this throw, because the last step below nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.et_Phone = null;
      target.et_Yzm = null;
      target.tv_Yzm = null;
      target.et_Password = null;
      target.cb_findpwd = null;
      target.btn_FindPwd = null;

      this.target = null;
    }
  }
}
