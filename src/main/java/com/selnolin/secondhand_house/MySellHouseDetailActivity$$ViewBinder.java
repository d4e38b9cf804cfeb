/*
 * Binds the detail screen's views to the fields of MySellHouseDetailActivity and releases them
 * again, through ButterKnife's Finder and Unbinder contracts. bind creates an InnerUnbinder. Its
 * constructor looks up every view in source and assigns it to the matching field of the target.
 * unbind later sets those same fields to null and drops the target reference. The calls must come
 * in that order, and each binding can be undone only once, because the cleared target makes a
 * second unbind throw.
 */
package com.selnolin.secondhand_house;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * The bound T lets this binder serve MySellHouseDetailActivity or any subclass of it, since only
 * fields declared on that class are touched.
 */
public class MySellHouseDetailActivity$$ViewBinder<T extends com.selnolin.secondhand_house.MySellHouseDetailActivity> implements ViewBinder<T> {
  /**
   * All lookups happen eagerly inside the InnerUnbinder constructor, so every listed field is
   * already set when this returns; the caller keeps the returned object to undo the binding.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.selnolin.secondhand_house.MySellHouseDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Each findRequiredViewAsType call searches source for the id and casts the result to the
     * given class. In ButterKnife, a missing view or a wrong type raises an exception that names
     * the field from the description string, so a layout change that drops or retypes one of these
     * ids fails here rather than later.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tvShoujia = finder.findRequiredViewAsType(source, R.id.tv_shoujia, "field 'tvShoujia'", TextView.class);
      target.tvDanwei = finder.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tvDanwei'", TextView.class);
      target.tvMyselldetailArea = finder.findRequiredViewAsType(source, R.id.tv_myselldetail_area, "field 'tvMyselldetailArea'", TextView.class);
      target.tvMyselldetaiQuname = finder.findRequiredViewAsType(source, R.id.tv_myselldetai_quname, "field 'tvMyselldetaiQuname'", TextView.class);
      target.tvMyselldetaiIdlou = finder.findRequiredViewAsType(source, R.id.tv_myselldetai_idlou, "field 'tvMyselldetaiIdlou'", TextView.class);
      target.tvMyselldetaiHu = finder.findRequiredViewAsType(source, R.id.tv_myselldetai_hu, "field 'tvMyselldetaiHu'", TextView.class);
      target.tvMyselldetaiFace = finder.findRequiredViewAsType(source, R.id.tv_myselldetai_face, "field 'tvMyselldetaiFace'", TextView.class);
      target.tvMyselldetaiMianji = finder.findRequiredViewAsType(source, R.id.tv_myselldetai_mianji, "field 'tvMyselldetaiMianji'", TextView.class);
      target.myselldetaiFlowNew = finder.findRequiredViewAsType(source, R.id.myselldetai_flow_new, "field 'myselldetaiFlowNew'", TextView.class);
      target.myselldetaiFlowAll = finder.findRequiredViewAsType(source, R.id.myselldetai_flow_all, "field 'myselldetaiFlowAll'", TextView.class);
      target.tvMyselldetaiPrice = finder.findRequiredViewAsType(source, R.id.tv_myselldetai_price, "field 'tvMyselldetaiPrice'", TextView.class);
      target.tvMyselldetaiRenname = finder.findRequiredViewAsType(source, R.id.tv_myselldetai_renname, "field 'tvMyselldetaiRenname'", TextView.class);
      target.tvPublishRenphone01 = finder.findRequiredViewAsType(source, R.id.tv_publish_renphone01, "field 'tvPublishRenphone01'", TextView.class);
      target.tvPublishRenphone02 = finder.findRequiredViewAsType(source, R.id.tv_publish_renphone02, "field 'tvPublishRenphone02'", TextView.class);
      target.tvMyselldetaiTaname = finder.findRequiredViewAsType(source, R.id.tv_myselldetai_taname, "field 'tvMyselldetaiTaname'", TextView.class);
      target.tvMyselldetaiTarela = finder.findRequiredViewAsType(source, R.id.tv_myselldetai_tarela, "field 'tvMyselldetaiTarela'", TextView.class);
      target.layTaMyselldetai = finder.findRequiredViewAsType(source, R.id.lay_ta_myselldetai, "field 'layTaMyselldetai'", LinearLayout.class);
      // The field name and the layout id differ here: btnPublishMai is filled from
      // btn_publish_canclemai, the same id the activity's doClick switches on.
      target.btnPublishMai = finder.findRequiredViewAsType(source, R.id.btn_publish_canclemai, "field 'btnPublishMai'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a repeated call fails loudly instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvShoujia = null;
      target.tvDanwei = null;
      target.tvMyselldetailArea = null;
      target.tvMyselldetaiQuname = null;
      target.tvMyselldetaiIdlou = null;
      target.tvMyselldetaiHu = null;
      target.tvMyselldetaiFace = null;
      target.tvMyselldetaiMianji = null;
      target.myselldetaiFlowNew = null;
      target.myselldetaiFlowAll = null;
      target.tvMyselldetaiPrice = null;
      target.tvMyselldetaiRenname = null;
      target.tvPublishRenphone01 = null;
      target.tvPublishRenphone02 = null;
      target.tvMyselldetaiTaname = null;
      target.tvMyselldetaiTarela = null;
      target.layTaMyselldetai = null;
      target.btnPublishMai = null;

      // Dropping the reference lets the activity be collected and marks this binding as cleared
      // for the check above.
      this.target = null;
    }
  }
}
