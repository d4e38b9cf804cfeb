/*
 * Attaches the eight annotated fields of LouPanInfoActivity (six text views, a linear layout and a
 * MyListView) to the views with matching ids, and detaches them on unbind. bind creates an
 * InnerUnbinder that keeps the activity. Each lookup is required and checks the view type, so a
 * missing or mistyped view fails during bind rather than later on use.
 */
package com.selnolin.secondhand_house;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.view.MyListView;

public class LouPanInfoActivity$$ViewBinder<T extends LouPanInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LouPanInfoActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each description string names the field in the error message if its lookup fails.
      target.tvWuyeLeixing = finder.findRequiredViewAsType(source, R.id.tv_wuye_leixing, "field 'tvWuyeLeixing'", TextView.class);
      target.llBiaoqian = finder.findRequiredViewAsType(source, R.id.ll_biaoqian, "field 'llBiaoqian'", LinearLayout.class);
      target.tvJunjia = finder.findRequiredViewAsType(source, R.id.tv_junjia, "field 'tvJunjia'", TextView.class);
      target.tvDizhi = finder.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
      target.tvShouloudizhi = finder.findRequiredViewAsType(source, R.id.tv_shouloudizhi, "field 'tvShouloudizhi'", TextView.class);
      target.tvKfs = finder.findRequiredViewAsType(source, R.id.tv_kfs, "field 'tvKfs'", TextView.class);
      target.tvYushouzheng = finder.findRequiredViewAsType(source, R.id.tv_yushouzheng, "field 'tvYushouzheng'", TextView.class);
      target.listinfo = finder.findRequiredViewAsType(source, R.id.listinfo, "field 'listinfo'", MyListView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // unbind works only once: it nulls every bound field and then the target, so a repeated call
      // throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvWuyeLeixing = null;
      target.llBiaoqian = null;
      target.tvJunjia = null;
      target.tvDizhi = null;
      target.tvShouloudizhi = null;
      target.tvKfs = null;
      target.tvYushouzheng = null;
      target.listinfo = null;

      this.target = null;
    }
  }
}
