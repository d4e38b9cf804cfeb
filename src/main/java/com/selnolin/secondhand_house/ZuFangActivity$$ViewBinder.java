/*
 * Wires ZuFangActivity to its layout for ButterKnife. bind creates an InnerUnbinder, whose
 * constructor fills twelve of the activity's view fields and attaches a click listener to eight
 * views that calls the activity's onClick. unbind clears those fields and listeners and forgets
 * the target, so a repeated unbind throws.
 */
package com.selnolin.secondhand_house;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.recycle.RefreshRecyclerView;

/**
 * All lookups happen inside the InnerUnbinder constructor, so the layout must already contain
 * every listed ID when bind is called.
 */
public class ZuFangActivity$$ViewBinder<T extends com.selnolin.secondhand_house.ZuFangActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target plus the eight clickable views, which is all unbind needs to undo the
   * constructor.
   */
  protected static class InnerUnbinder<T extends com.selnolin.secondhand_house.ZuFangActivity> implements Unbinder {
    protected T target;

    /**
     * The view_* fields exist so that unbind can reach each clicked view again and remove its
     * listener.
     */
    private View view_iv_nav_back;

    private View view_iv_xifang_map;

    private View view_et_xinfangss;

    private View view_ll_house_near;

    private View view_ll_house_rent;

    private View view_ll_house_select;

    private View view_ll_house_sort;

    private View view_px;

    /**
     * A findRequired* call throws if its ID is absent from source. The description, such as
     * "method 'onClick'", identifies which field or handler the missing view was meant for.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // The AsType lookup also checks the view's class, so a view of the wrong type fails at bind
      // time instead of later.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.xinfang_recycle, "field 'mRecyclerView'", RefreshRecyclerView.class);
      target.tvHintTips = finder.findRequiredViewAsType(source, R.id.tv_hint_tips, "field 'tvHintTips'", TextView.class);
      target.tvHouseRent = finder.findRequiredViewAsType(source, R.id.tv_house_rent, "field 'tvHouseRent'", TextView.class);
      target.tvHouseNear = finder.findRequiredViewAsType(source, R.id.tv_house_near, "field 'tvHouseNear'", TextView.class);
      target.tvHouseSelect = finder.findRequiredViewAsType(source, R.id.tv_house_select, "field 'tvHouseSelect'", TextView.class);
      target.tvHouseSort = finder.findRequiredViewAsType(source, R.id.tv_house_sort, "field 'tvHouseSort'", TextView.class);
      target.ivHouseNear = finder.findRequiredViewAsType(source, R.id.iv_house_near, "field 'ivHouseNear'", ImageView.class);
      target.ivHouseRent = finder.findRequiredViewAsType(source, R.id.iv_house_rent, "field 'ivHouseRent'", ImageView.class);
      target.ivHouseSelect = finder.findRequiredViewAsType(source, R.id.iv_house_select, "field 'ivHouseSelect'", ImageView.class);
      target.ivHouseSort = finder.findRequiredViewAsType(source, R.id.iv_house_sort, "field 'ivHouseSort'", ImageView.class);
      target.ll_hint = finder.findRequiredViewAsType(source, R.id.ll_hint, "field 'll_hint'", LinearLayout.class);
      target.view_line = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
      // The local view is reused for each of the eight clickable views and saved in its own field
      // before the next lookup.
      View view = finder.findRequiredView(source, R.id.iv_nav_back, "method 'onClick'");
      view_iv_nav_back = view;
      // ButterKnife's debouncing listener drops any click that arrives before its earlier post to
      // the main thread has run, so a quick double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener forwards to the same onClick, which receives the clicked view itself.
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_xifang_map, "method 'onClick'");
      view_iv_xifang_map = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.et_xinfangss, "method 'onClick'");
      view_et_xinfangss = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_house_near, "method 'onClick'");
      view_ll_house_near = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_house_rent, "method 'onClick'");
      view_ll_house_rent = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_house_select, "method 'onClick'");
      view_ll_house_select = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_house_sort, "method 'onClick'");
      view_ll_house_sort = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.px, "method 'onClick'");
      view_px = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    /**
     * Meant to run once per bind; it releases the views and listeners that would otherwise stay
     * referenced from the activity.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // target is null only after a previous unbind, so a repeat throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecyclerView = null;
      target.tvHintTips = null;
      target.tvHouseRent = null;
      target.tvHouseNear = null;
      target.tvHouseSelect = null;
      target.tvHouseSort = null;
      target.ivHouseNear = null;
      target.ivHouseRent = null;
      target.ivHouseSelect = null;
      target.ivHouseSort = null;
      target.ll_hint = null;
      target.view_line = null;

      // Each listener is cleared because every anonymous listener holds the target, and then the
      // view field is nulled.
      view_iv_nav_back.setOnClickListener(null);
      view_iv_nav_back = null;
      view_iv_xifang_map.setOnClickListener(null);
      view_iv_xifang_map = null;
      view_et_xinfangss.setOnClickListener(null);
      view_et_xinfangss = null;
      view_ll_house_near.setOnClickListener(null);
      view_ll_house_near = null;
      view_ll_house_rent.setOnClickListener(null);
      view_ll_house_rent = null;
      view_ll_house_select.setOnClickListener(null);
      view_ll_house_select = null;
      view_ll_house_sort.setOnClickListener(null);
      view_ll_house_sort = null;
      view_px.setOnClickListener(null);
      view_px = null;

      // Cleared last so the guard at the top rejects any later call.
      this.target = null;
    }
  }
}
