/*
 * Connects the view fields of MyShopDetailActivity to the views found in source, and later
 * releases them. bind hands the work to InnerUnbinder. Its constructor looks up each id through
 * the Finder and stores the view on the activity. The Unbinder it returns is the only way to clear
 * those fields again. unbind must come after bind, and only once per binding.
 */
package com.selnolin.secondhand_house;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MyShopDetailActivity$$ViewBinder<T extends MyShopDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // A new InnerUnbinder is made on each call, so every bind gets its own Unbinder holding its
    // own reference to target.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyShopDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required. A missing id, or a view of another class, makes the Finder throw,
     * and the description string such as "field 'ivHouseLvPic'" names the field in that error.
     * Fields assigned before the failing lookup stay assigned.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.ivHouseLvPic = finder.findRequiredViewAsType(source, R.id.iv_house_lv_pic, "field 'ivHouseLvPic'", ImageView.class);
      target.ivHouseLvDu = finder.findRequiredViewAsType(source, R.id.iv_house_lv_du, "field 'ivHouseLvDu'", ImageView.class);
      target.ivHouseLvSale = finder.findRequiredViewAsType(source, R.id.iv_house_lv_sale, "field 'ivHouseLvSale'", ImageView.class);
      target.tvHouseLvName = finder.findRequiredViewAsType(source, R.id.tv_house_lv_name, "field 'tvHouseLvName'", TextView.class);
      target.tvHouseLvType = finder.findRequiredViewAsType(source, R.id.tv_house_lv_type, "field 'tvHouseLvType'", TextView.class);
      target.tvHouseLvAddr = finder.findRequiredViewAsType(source, R.id.tv_house_lv_addr, "field 'tvHouseLvAddr'", TextView.class);
      target.tvHouseLvTotal = finder.findRequiredViewAsType(source, R.id.tv_house_lv_total, "field 'tvHouseLvTotal'", TextView.class);
      target.tvHouseLvPrice = finder.findRequiredViewAsType(source, R.id.tv_house_lv_price, "field 'tvHouseLvPrice'", TextView.class);
      target.tvHouseLvAny = finder.findRequiredViewAsType(source, R.id.tv_house_lv_any, "field 'tvHouseLvAny'", TextView.class);
      target.tvHouseLvTran = finder.findRequiredViewAsType(source, R.id.tv_house_lv_tran, "field 'tvHouseLvTran'", TextView.class);
      target.tvHouseLvJing = finder.findRequiredViewAsType(source, R.id.tv_house_lv_jing, "field 'tvHouseLvJing'", TextView.class);
      // houseLine and houseLine1 are plain View fields, so they need no type check and use
      // findRequiredView instead of findRequiredViewAsType.
      target.houseLine = finder.findRequiredView(source, R.id.house_line, "field 'houseLine'");
      target.lvHouse = finder.findRequiredViewAsType(source, R.id.lv_house, "field 'lvHouse'", RecyclerView.class);
      target.ll_Tag = finder.findRequiredViewAsType(source, R.id.ll_house_lv_tag, "field 'll_Tag'", LinearLayout.class);
      target.houseLine1 = finder.findRequiredView(source, R.id.house_line1, "field 'houseLine1'");
      target.tv_PayType = finder.findRequiredViewAsType(source, R.id.tv_shop_houseDetail_payType, "field 'tv_PayType'", TextView.class);
      target.tv_Tel1 = finder.findRequiredViewAsType(source, R.id.tv_shop_houseDetail_tel1, "field 'tv_Tel1'", TextView.class);
      target.tv_Tel2 = finder.findRequiredViewAsType(source, R.id.tv_shop_houseDetail_tel2, "field 'tv_Tel2'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A cleared binder has a null target, so a second unbind fails here instead of quietly doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivHouseLvPic = null;
      target.ivHouseLvDu = null;
      target.ivHouseLvSale = null;
      target.tvHouseLvName = null;
      target.tvHouseLvType = null;
      target.tvHouseLvAddr = null;
      target.tvHouseLvTotal = null;
      target.tvHouseLvPrice = null;
      target.tvHouseLvAny = null;
      target.tvHouseLvTran = null;
      target.tvHouseLvJing = null;
      target.houseLine = null;
      target.lvHouse = null;
      target.ll_Tag = null;
      target.houseLine1 = null;
      target.tv_PayType = null;
      target.tv_Tel1 = null;
      target.tv_Tel2 = null;

      // Dropping the reference lets the activity be collected, and it also marks this binder as
      // used for the check above.
      this.target = null;
    }
  }
}
