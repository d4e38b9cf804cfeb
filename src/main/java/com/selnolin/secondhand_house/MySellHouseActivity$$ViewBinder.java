/*
 * Binds the twelve view fields of a MySellHouseActivity to views looked up by id in a layout
 * source, and later clears those fields again. bind hands all the work to an InnerUnbinder, whose
 * constructor does every lookup and assignment at once. Its unbind sets the same fields to null
 * and drops its own target reference, so calling unbind a second time throws.
 */
package com.selnolin.secondhand_house;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MySellHouseActivity$$ViewBinder<T extends com.selnolin.secondhand_house.MySellHouseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The target's fields are already assigned when this returns, because the lookups run inside
    // the InnerUnbinder constructor.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.selnolin.secondhand_house.MySellHouseActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required and typed. A missing id or a view of another class makes the
      // finder fail instead of assigning null, and the quoted string names the field in that
      // failure.
      target.flt = finder.findRequiredViewAsType(source, R.id.fl, "field 'flt'", FrameLayout.class);
      target.rbMyhouseMale = finder.findRequiredViewAsType(source, R.id.rb_myhouse_male, "field 'rbMyhouseMale'", RadioButton.class);
      target.rbMyhouseFemale = finder.findRequiredViewAsType(source, R.id.rb_myhouse_female, "field 'rbMyhouseFemale'", RadioButton.class);
      target.imgHen01 = finder.findRequiredViewAsType(source, R.id.img_hen01, "field 'imgHen01'", ImageView.class);
      target.imgHen02 = finder.findRequiredViewAsType(source, R.id.img_hen02, "field 'imgHen02'", ImageView.class);
      target.lvMyhouseList = finder.findRequiredViewAsType(source, R.id.lv_myhouse_list, "field 'lvMyhouseList'", RecyclerView.class);
      target.rlMyhouseRefresh = finder.findRequiredViewAsType(source, R.id.rl_myhouse_refresh, "field 'rlMyhouseRefresh'", SwipeRefreshLayout.class);
      target.ivHint = finder.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
      target.tvHintTips = finder.findRequiredViewAsType(source, R.id.tv_hint_tips, "field 'tvHintTips'", TextView.class);
      target.llHint = finder.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
      // The field names do not follow the ids here: rb_house_check_1 fills rb_ershoufang and
      // rb_house_check_2 fills rb_zufang.
      target.rb_ershoufang = finder.findRequiredViewAsType(source, R.id.rb_house_check_1, "field 'rb_ershoufang'", RadioButton.class);
      target.rb_zufang = finder.findRequiredViewAsType(source, R.id.rb_house_check_2, "field 'rb_zufang'", RadioButton.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran on this instance.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.flt = null;
      target.rbMyhouseMale = null;
      target.rbMyhouseFemale = null;
      target.imgHen01 = null;
      target.imgHen02 = null;
      target.lvMyhouseList = null;
      target.rlMyhouseRefresh = null;
      target.ivHint = null;
      target.tvHintTips = null;
      target.llHint = null;
      target.rb_ershoufang = null;
      target.rb_zufang = null;

      // Dropping the reference makes a repeated unbind hit the guard above.
      this.target = null;
    }
  }
}
