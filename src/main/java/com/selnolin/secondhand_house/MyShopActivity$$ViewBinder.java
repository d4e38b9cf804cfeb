/*
 * Binds the ten view fields of MyShopActivity to views looked up by resource id, and clears them
 * again on unbind. bind creates an InnerUnbinder whose constructor does all the lookups at once
 * against the given source. The returned Unbinder is then the only handle for releasing those
 * views, and it can be used once.
 */
package com.selnolin.secondhand_house;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MyShopActivity$$ViewBinder<T extends MyShopActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyShopActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required: findRequiredViewAsType fails when the id is absent from source or
     * the view is not of the given class, and the quoted field name is what that failure reports.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.rbMyhouseMale = finder.findRequiredViewAsType(source, R.id.rb_myhouse_male, "field 'rbMyhouseMale'", RadioButton.class);
      target.rbMyhouseFemale = finder.findRequiredViewAsType(source, R.id.rb_myhouse_female, "field 'rbMyhouseFemale'", RadioButton.class);
      target.rgRecommendGender = finder.findRequiredViewAsType(source, R.id.rg_recommend_gender, "field 'rgRecommendGender'", RadioGroup.class);
      target.imgHen01 = finder.findRequiredViewAsType(source, R.id.img_hen01, "field 'imgHen01'", ImageView.class);
      target.imgHen02 = finder.findRequiredViewAsType(source, R.id.img_hen02, "field 'imgHen02'", ImageView.class);
      target.lvMyhouseList = finder.findRequiredViewAsType(source, R.id.lv_myhouse_list, "field 'lvMyhouseList'", RecyclerView.class);
      target.rlMyhouseRefresh = finder.findRequiredViewAsType(source, R.id.rl_myhouse_refresh, "field 'rlMyhouseRefresh'", SwipeRefreshLayout.class);
      target.ivHint = finder.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
      target.tvHintTips = finder.findRequiredViewAsType(source, R.id.tv_hint_tips, "field 'tvHintTips'", TextView.class);
      target.llHint = finder.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws, so unbinding is single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rbMyhouseMale = null;
      target.rbMyhouseFemale = null;
      target.rgRecommendGender = null;
      target.imgHen01 = null;
      target.imgHen02 = null;
      target.lvMyhouseList = null;
      target.rlMyhouseRefresh = null;
      target.ivHint = null;
      target.tvHintTips = null;
      target.llHint = null;

      // Dropping the target reference last lets the activity be collected and marks this unbinder
      // as spent.
      this.target = null;
    }
  }
}
