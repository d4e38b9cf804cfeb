/*
 * Connects HouseSortListActivity's annotated view fields to the views in its layout, and later
 * clears them. bind hands the work to an InnerUnbinder. Its constructor looks up each view by id
 * and stores it on the target. Its unbind sets the same fields back to null and drops its own
 * reference to the target.
 */
package com.selnolin.secondhand_house;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class HouseSortListActivity$$ViewBinder<T extends com.selnolin.secondhand_house.HouseSortListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.selnolin.secondhand_house.HouseSortListActivity> implements Unbinder {
    protected T target;

    /**
     * Each findRequired call throws an error naming the quoted field when its id is missing, so a
     * layout lacking any of these seven views stops binding at that line. view_topline is stored
     * as a plain View, and the other six are cast to the classes listed.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.lvHouse = finder.findRequiredViewAsType(source, R.id.lv_house, "field 'lvHouse'", RecyclerView.class);
      target.srlHouse = finder.findRequiredViewAsType(source, R.id.srl_house, "field 'srlHouse'", SwipeRefreshLayout.class);
      target.ivHint = finder.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
      target.tvHintTips = finder.findRequiredViewAsType(source, R.id.tv_hint_tips, "field 'tvHintTips'", TextView.class);
      target.llHint = finder.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
      target.tvHouseNum = finder.findRequiredViewAsType(source, R.id.tv_house_num, "field 'tvHouseNum'", TextView.class);
      target.view_topline = finder.findRequiredView(source, R.id.view_topline, "field 'view_topline'");
    }

    @Override
    public void unbind() {
      // The target field doubles as the bound flag, so a second unbind finds it null and throws
      // instead of clearing again.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.lvHouse = null;
      target.srlHouse = null;
      target.ivHint = null;
      target.tvHintTips = null;
      target.llHint = null;
      target.tvHouseNum = null;
      target.view_topline = null;

      this.target = null;
    }
  }
}
