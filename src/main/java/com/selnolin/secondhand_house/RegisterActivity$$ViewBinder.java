/*
 * Generated Butter Knife binder that fills seventeen view fields of the register activity from a
 * source and later clears them. bind hands all the work to InnerUnbinder: its constructor looks up
 * every view at once, and its unbind sets the same fields back to null. The unbinder keeps the
 * target so that unbind knows which activity to clear, and it can run only once.
 */
package com.selnolin.secondhand_house;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class RegisterActivity$$ViewBinder<T extends com.selnolin.secondhand_house.RegisterActivity> implements ViewBinder<T> {
  /**
   * Returns the unbinder only after its constructor has filled every field, so the views are ready
   * as soon as bind returns.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity between bind and unbind; a null target marks bindings that are
   * already cleared.
   */
  protected static class InnerUnbinder<T extends com.selnolin.secondhand_house.RegisterActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup here is required, so Butter Knife throws at bind time if an id is missing or
      // has another type. The quoted field name is used in that error message, so removing or
      // retyping one of these views in the layout fails right here.
      target.et_Phone = finder.findRequiredViewAsType(source, R.id.et_register_phone, "field 'et_Phone'", EditText.class);
      target.tv_Yzm = finder.findRequiredViewAsType(source, R.id.tv_register_yzm, "field 'tv_Yzm'", TextView.class);
      target.et_Yzm = finder.findRequiredViewAsType(source, R.id.et_register_yzm, "field 'et_Yzm'", EditText.class);
      target.et_Password = finder.findRequiredViewAsType(source, R.id.et_register_password, "field 'et_Password'", EditText.class);
      target.ll_Register = finder.findRequiredViewAsType(source, R.id.ll_register, "field 'll_Register'", LinearLayout.class);
      target.iv_Register = finder.findRequiredViewAsType(source, R.id.iv_register, "field 'iv_Register'", ImageView.class);
      target.iv_bind_photo = finder.findRequiredViewAsType(source, R.id.iv_bind_photo, "field 'iv_bind_photo'", ImageView.class);
      target.tv_Result = finder.findRequiredViewAsType(source, R.id.tv_register_result, "field 'tv_Result'", TextView.class);
      target.tv_Tips = finder.findRequiredViewAsType(source, R.id.tv_register_tips, "field 'tv_Tips'", TextView.class);
      target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_bind_name, "field 'tv_name'", TextView.class);
      target.ll_Result = finder.findRequiredViewAsType(source, R.id.ll_register_result, "field 'll_Result'", LinearLayout.class);
      target.btn_Register = finder.findRequiredViewAsType(source, R.id.btn_register, "field 'btn_Register'", Button.class);
      // These two fields are plain View, so no type check or cast is requested for them.
      target.view_register = finder.findRequiredView(source, R.id.view_register, "field 'view_register'");
      target.view_bind = finder.findRequiredView(source, R.id.view_bind, "field 'view_bind'");
      target.cb_register = finder.findRequiredViewAsType(source, R.id.cb_register, "field 'cb_register'", CheckBox.class);
      target.ll_register_bind = finder.findRequiredViewAsType(source, R.id.ll_register_bind, "field 'll_register_bind'", LinearLayout.class);
      target.ll_register_deal = finder.findRequiredViewAsType(source, R.id.ll_register_deal, "field 'll_register_deal'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulls the same seventeen fields the constructor filled, so the activity keeps no
      // references to its views after unbinding.
      target.et_Phone = null;
      target.tv_Yzm = null;
      target.et_Yzm = null;
      target.et_Password = null;
      target.ll_Register = null;
      target.iv_Register = null;
      target.iv_bind_photo = null;
      target.tv_Result = null;
      target.tv_Tips = null;
      target.tv_name = null;
      target.ll_Result = null;
      target.btn_Register = null;
      target.view_register = null;
      target.view_bind = null;
      target.cb_register = null;
      target.ll_register_bind = null;
      target.ll_register_deal = null;

      this.target = null;
    }
  }
}
