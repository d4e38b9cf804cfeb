/*
 * Binds the detail screen's views into fields of MyTuiJianDetailActivity and later clears them,
 * following ButterKnife's ViewBinder contract. bind does no lookups itself; it builds an
 * InnerUnbinder, and that constructor resolves every view id against source through Finder and
 * stores each result on the target. unbind reverses this by nulling the same fields and then its
 * own target reference, so one InnerUnbinder can be unbound only once. The field names, ids and
 * view classes here must match the activity's @BindView declarations one for one.
 */
package com.selnolin.secondhand_house;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * bind returns the InnerUnbinder it creates, so the caller must keep that object in order to
 * release the views later.
 */
public class MyTuiJianDetailActivity$$ViewBinder<T extends com.selnolin.secondhand_house.MyTuiJianDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * A non-null target means the views are currently bound; unbind sets it to null and so marks the
   * binding as finished.
   */
  protected static class InnerUnbinder<T extends com.selnolin.secondhand_house.MyTuiJianDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup is a required one, so an id absent from source makes Finder raise an error. The
     * quoted field description is the text Finder uses in that error, which names the field that
     * failed.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType also casts the found view to the class argument, so that class must
      // agree with the declared type of the field it is assigned to.
      target.tvTuijiandetailName = finder.findRequiredViewAsType(source, R.id.tv_tuijiandetail_name, "field 'tvTuijiandetailName'", TextView.class);
      target.tvTuijiandetailSex = finder.findRequiredViewAsType(source, R.id.tv_tuijiandetail_sex, "field 'tvTuijiandetailSex'", TextView.class);
      target.tvTuijiandetailPhone = finder.findRequiredViewAsType(source, R.id.tv_tuijiandetail_phone, "field 'tvTuijiandetailPhone'", TextView.class);
      target.tvTuijiandetailJu = finder.findRequiredViewAsType(source, R.id.tv_tuijiandetail_ju, "field 'tvTuijiandetailJu'", TextView.class);
      target.tvTuijiandetailQu = finder.findRequiredViewAsType(source, R.id.tv_tuijiandetail_qu, "field 'tvTuijiandetailQu'", TextView.class);
      target.etTuijiandetailMemo = finder.findRequiredViewAsType(source, R.id.et_tuijiandetail_memo, "field 'etTuijiandetailMemo'", TextView.class);
      target.yuanLv01 = finder.findRequiredViewAsType(source, R.id.yuan_lv01, "field 'yuanLv01'", ImageView.class);
      // The xian fields are declared as plain View, so they use findRequiredView and no cast is
      // made.
      target.xian01 = finder.findRequiredView(source, R.id.xian_01, "field 'xian01'");
      target.xian02 = finder.findRequiredView(source, R.id.xian_02, "field 'xian02'");
      target.yuanLv02 = finder.findRequiredViewAsType(source, R.id.yuan_lv02, "field 'yuanLv02'", ImageView.class);
      target.xian03 = finder.findRequiredView(source, R.id.xian_03, "field 'xian03'");
      target.xian04 = finder.findRequiredView(source, R.id.xian_04, "field 'xian04'");
      target.yuanLv03 = finder.findRequiredViewAsType(source, R.id.yuan_lv03, "field 'yuanLv03'", ImageView.class);
      target.xian05 = finder.findRequiredView(source, R.id.xian_05, "field 'xian05'");
      target.xian06 = finder.findRequiredView(source, R.id.xian_06, "field 'xian06'");
      target.yuanLv04 = finder.findRequiredViewAsType(source, R.id.yuan_lv04, "field 'yuanLv04'", ImageView.class);
      target.xian07 = finder.findRequiredView(source, R.id.xian_07, "field 'xian07'");
      target.xian08 = finder.findRequiredView(source, R.id.xian_08, "field 'xian08'");
      target.btnContinueTuijian = finder.findRequiredViewAsType(source, R.id.btn_continue_tuijian, "field 'btnContinueTuijian'", Button.class);
      target.btnLookYongjing = finder.findRequiredViewAsType(source, R.id.btn_look_yongjing, "field 'btnLookYongjing'", Button.class);
      target.tvDaikan = finder.findRequiredViewAsType(source, R.id.tv_daikan, "field 'tvDaikan'", TextView.class);
      target.tvQianyue = finder.findRequiredViewAsType(source, R.id.tv_qianyue, "field 'tvQianyue'", TextView.class);
      target.tvJieyong = finder.findRequiredViewAsType(source, R.id.tv_jieyong, "field 'tvJieyong'", TextView.class);
      target.tv_baobei = finder.findRequiredViewAsType(source, R.id.tv_baobei, "field 'tv_baobei'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call fails here because the first call set target to null at the end of the
      // method.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every bound field stops the activity from holding references to views of a
      // hierarchy it no longer uses.
      target.tvTuijiandetailName = null;
      target.tvTuijiandetailSex = null;
      target.tvTuijiandetailPhone = null;
      target.tvTuijiandetailJu = null;
      target.tvTuijiandetailQu = null;
      target.etTuijiandetailMemo = null;
      target.yuanLv01 = null;
      target.xian01 = null;
      target.xian02 = null;
      target.yuanLv02 = null;
      target.xian03 = null;
      target.xian04 = null;
      target.yuanLv03 = null;
      target.xian05 = null;
      target.xian06 = null;
      target.yuanLv04 = null;
      target.xian07 = null;
      target.xian08 = null;
      target.btnContinueTuijian = null;
      target.btnLookYongjing = null;
      target.tvDaikan = null;
      target.tvQianyue = null;
      target.tvJieyong = null;
      target.tv_baobei = null;

      // This is done last, after all fields are cleared, so a repeated unbind is caught by the
      // check above.
      this.target = null;
    }
  }
}
