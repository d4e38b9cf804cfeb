/*
 * Binds every view field of HouseActivity that the activity marks for binding, and clears them
 * again on unbind. bind hands the work to InnerUnbinder, whose constructor looks up each view by
 * resource id in the given source, casts it to the field's type and stores it on the activity.
 * unbind later sets the same fields to null and drops its reference to the activity. It can run
 * only once per binding. The field list in the constructor and the one in unbind must match, so a
 * view added to one needs adding to the other.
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

import com.baidu.mapapi.map.MapView;

/**
 * ViewBinder for HouseActivity or a subclass; bind is the entry point and returns the object used
 * to undo the binding.
 */
public class HouseActivity$$ViewBinder<T extends com.selnolin.secondhand_house.HouseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned InnerUnbinder both performs the lookups and keeps the target for the later
    // unbind.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity until unbind; the same instance does the lookups in its constructor.
   */
  protected static class InnerUnbinder<T extends com.selnolin.secondhand_house.HouseActivity> implements Unbinder {
    protected T target;

    /**
     * Every lookup runs here in one pass. If any required id is missing from the source, or the
     * view is not of the stated class, the Finder fails and the rest of the fields stay unset.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted text names the field, so a lookup failure points to the field that could not be
      // bound.
      target.tv_jiazai = finder.findRequiredViewAsType(source, R.id.tv_jiazai, "field 'tv_jiazai'", TextView.class);
      target.ivNavRight = finder.findRequiredViewAsType(source, R.id.iv_nav_right, "field 'ivNavRight'", ImageView.class);
      target.tvHouseNear = finder.findRequiredViewAsType(source, R.id.tv_house_near, "field 'tvHouseNear'", TextView.class);
      target.ivHouseNear = finder.findRequiredViewAsType(source, R.id.iv_house_near, "field 'ivHouseNear'", ImageView.class);
      target.llHouseNear = finder.findRequiredViewAsType(source, R.id.ll_house_near, "field 'llHouseNear'", LinearLayout.class);
      target.tvHouseRent = finder.findRequiredViewAsType(source, R.id.tv_house_rent, "field 'tvHouseRent'", TextView.class);
      target.ivHouseRent = finder.findRequiredViewAsType(source, R.id.iv_house_rent, "field 'ivHouseRent'", ImageView.class);
      target.llHouseRent = finder.findRequiredViewAsType(source, R.id.ll_house_rent, "field 'llHouseRent'", LinearLayout.class);
      target.tvHouseSelect = finder.findRequiredViewAsType(source, R.id.tv_house_select, "field 'tvHouseSelect'", TextView.class);
      target.ivHouseSelect = finder.findRequiredViewAsType(source, R.id.iv_house_select, "field 'ivHouseSelect'", ImageView.class);
      target.llHouseSelect = finder.findRequiredViewAsType(source, R.id.ll_house_select, "field 'llHouseSelect'", LinearLayout.class);
      target.tvHouseSort = finder.findRequiredViewAsType(source, R.id.tv_house_sort, "field 'tvHouseSort'", TextView.class);
      target.ivHouseSort = finder.findRequiredViewAsType(source, R.id.iv_house_sort, "field 'ivHouseSort'", ImageView.class);
      target.llHouseSort = finder.findRequiredViewAsType(source, R.id.ll_house_sort, "field 'llHouseSort'", LinearLayout.class);
      target.lvHouse = finder.findRequiredViewAsType(source, R.id.lv_house, "field 'lvHouse'", RecyclerView.class);
      target.srlHouse = finder.findRequiredViewAsType(source, R.id.srl_house, "field 'srlHouse'", SwipeRefreshLayout.class);
      target.ivHint = finder.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
      target.tvHintTips = finder.findRequiredViewAsType(source, R.id.tv_hint_tips, "field 'tvHintTips'", TextView.class);
      target.llHint = finder.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
      target.activityHouse = finder.findRequiredViewAsType(source, R.id.activity_house, "field 'activityHouse'", LinearLayout.class);
      target.lay_house = finder.findRequiredViewAsType(source, R.id.lay_house, "field 'lay_house'", LinearLayout.class);
      target.ll_Map = finder.findRequiredViewAsType(source, R.id.ll_map, "field 'll_Map'", LinearLayout.class);
      // view_line is a plain View, so it is fetched without a type cast.
      target.view_line = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
      // mapView is bound the same way as the stock widgets; its lookup is checked against the
      // MapView class.
      target.mapView = finder.findRequiredViewAsType(source, R.id.map_house, "field 'mapView'", MapView.class);
      target.tv_PopTitle = finder.findRequiredViewAsType(source, R.id.tv_pop_hori_title, "field 'tv_PopTitle'", TextView.class);
      target.tv_Popnum = finder.findRequiredViewAsType(source, R.id.tv_pop_hori_num, "field 'tv_Popnum'", TextView.class);
      target.tv_Popprice = finder.findRequiredViewAsType(source, R.id.tv_pop_hori_price, "field 'tv_Popprice'", TextView.class);
      target.lv_Horizontal = finder.findRequiredViewAsType(source, R.id.lv_pop_horizontal, "field 'lv_Horizontal'", RecyclerView.class);
      target.ll_Pop = finder.findRequiredViewAsType(source, R.id.ll_pop_hori, "field 'll_Pop'", LinearLayout.class);
    }

    /**
     * Nulls the view fields so the activity no longer holds references to its views after
     * unbinding.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws here rather than silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_jiazai = null;
      target.ivNavRight = null;
      target.tvHouseNear = null;
      target.ivHouseNear = null;
      target.llHouseNear = null;
      target.tvHouseRent = null;
      target.ivHouseRent = null;
      target.llHouseRent = null;
      target.tvHouseSelect = null;
      target.ivHouseSelect = null;
      target.llHouseSelect = null;
      target.tvHouseSort = null;
      target.ivHouseSort = null;
      target.llHouseSort = null;
      target.lvHouse = null;
      target.srlHouse = null;
      target.ivHint = null;
      target.tvHintTips = null;
      target.llHint = null;
      target.activityHouse = null;
      target.lay_house = null;
      target.ll_Map = null;
      target.view_line = null;
      target.mapView = null;
      target.tv_PopTitle = null;
      target.tv_Popnum = null;
      target.tv_Popprice = null;
      target.lv_Horizontal = null;
      target.ll_Pop = null;

      // Clearing the reference is what makes a later unbind call hit the check above.
      this.target = null;
    }
  }
}
