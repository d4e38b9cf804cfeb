/*
 * Attaches the activity's eleven form widgets to its fields and later detaches them. bind hands
 * off to an InnerUnbinder, whose constructor looks each view up in the source by resource id and
 * casts it to the field's widget type. unbind sets every one of those fields back to null and then
 * drops its own target, so each unbinder can run unbind only once.
 */
package com.selnolin.secondhand_house;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ZjPingguActivity$$ViewBinder<T extends ZjPingguActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound activity; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends ZjPingguActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: a missing id or a wrong widget type fails at bind time, and the
      // quoted field description is used in the error message.
      target.tvZjpingguArea = finder.findRequiredViewAsType(source, R.id.tv_zjpinggu_area, "field 'tvZjpingguArea'", TextView.class);
      target.tvZjpingguQuname = finder.findRequiredViewAsType(source, R.id.tv_zjpinggu_quname, "field 'tvZjpingguQuname'", TextView.class);
      target.tvZjpingguHu = finder.findRequiredViewAsType(source, R.id.tv_zjpinggu_hu, "field 'tvZjpingguHu'", TextView.class);
      target.tvZjpingguFace = finder.findRequiredViewAsType(source, R.id.tv_zjpinggu_face, "field 'tvZjpingguFace'", TextView.class);
      target.tvZjpingguDanyuan = finder.findRequiredViewAsType(source, R.id.tv_zjpinggu_danyuan, "field 'tvZjpingguDanyuan'", TextView.class);
      target.zjpingguHouseFlowNew = finder.findRequiredViewAsType(source, R.id.zjpinggu_house_flow_new, "field 'zjpingguHouseFlowNew'", EditText.class);
      target.zjpingguHouseFlowAll = finder.findRequiredViewAsType(source, R.id.zjpinggu_house_flow_all, "field 'zjpingguHouseFlowAll'", EditText.class);
      target.tvZjpingguMianji = finder.findRequiredViewAsType(source, R.id.tv_zjpinggu_mianji, "field 'tvZjpingguMianji'", EditText.class);
      target.tvZjpingguPrice = finder.findRequiredViewAsType(source, R.id.tv_zjpinggu_price, "field 'tvZjpingguPrice'", EditText.class);
      target.tvZjpingguTime = finder.findRequiredViewAsType(source, R.id.tv_zjpinggu_time, "field 'tvZjpingguTime'", TextView.class);
      target.btnZjpinggu = finder.findRequiredViewAsType(source, R.id.btn_zjpinggu, "field 'btnZjpinggu'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind call lands here and throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvZjpingguArea = null;
      target.tvZjpingguQuname = null;
      target.tvZjpingguHu = null;
      target.tvZjpingguFace = null;
      target.tvZjpingguDanyuan = null;
      target.zjpingguHouseFlowNew = null;
      target.zjpingguHouseFlowAll = null;
      target.tvZjpingguMianji = null;
      target.tvZjpingguPrice = null;
      target.tvZjpingguTime = null;
      target.btnZjpinggu = null;

      // Releases the activity so the unbinder no longer refers to it.
      this.target = null;
    }
  }
}
