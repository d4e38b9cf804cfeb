/*
 * Binds the map activity's view fields and click handlers, and undoes both in unbind. bind only
 * creates an InnerUnbinder; its constructor does all the work. It looks up each required view in
 * source through the Finder, stores the typed views in the target's package-visible fields, and
 * gives seven views a debouncing click listener that forwards to target.onClick. The unbinder
 * keeps its own reference to each of those seven clickable views so unbind can detach their
 * listeners after nulling the target's fields.
 */
package com.selnolin.secondhand_house;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;

public class DiTuZhaoFangActivity$$ViewBinder<T extends DiTuZhaoFangActivity> implements ViewBinder<T> {
  /**
   * Every lookup runs inside the InnerUnbinder constructor, so a required view that is missing
   * makes the Finder throw here, before any Unbinder is returned.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity and the clickable views until unbind. The target reference also
   * serves as the marker that bindings are still live.
   */
  protected static class InnerUnbinder<T extends DiTuZhaoFangActivity> implements Unbinder {
    protected T target;

    /**
     * The seven *View fields exist so unbind can remove listeners. The back, search, "all
     * listings" and building views appear only here, because the target has no field for them.
     */
    private View rb1View;

    private View rb2View;

    private View rb3View;

    private View navBackView;

    private View xifangMapView;

    private View popHoriAllView;

    private View loupanView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // rb_1 needs both a field and a click handler. The found view is cast into the field and
      // also kept locally before its listener is attached. The quoted description is the text the
      // Finder uses in its error if the view is absent.
      view = finder.findRequiredView(source, R.id.rb_1, "field 'rb1' and method 'onClick'");
      target.rb1 = finder.castView(view, R.id.rb_1, "field 'rb1'");
      rb1View = view;
      // DebouncingOnClickListener suppresses rapid repeat clicks and passes the clicked view to
      // target.onClick, which tells the views apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rb_2, "field 'rb2' and method 'onClick'");
      target.rb2 = finder.castView(view, R.id.rb_2, "field 'rb2'");
      rb2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rb_3, "field 'rb3' and method 'onClick'");
      target.rb3 = finder.castView(view, R.id.rb_3, "field 'rb3'");
      rb3View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // These views have no click handler, so they are found and cast in one call and no local
      // reference is kept.
      target.mapView = finder.findRequiredViewAsType(source, R.id.zmap_house, "field 'mapView'", MapView.class);
      target.tv_housename = finder.findRequiredViewAsType(source, R.id.tv_pop_hori_title, "field 'tv_housename'", TextView.class);
      target.tv_housenum = finder.findRequiredViewAsType(source, R.id.tv_pop_hori_num, "field 'tv_housenum'", TextView.class);
      target.tv_houseprice = finder.findRequiredViewAsType(source, R.id.tv_pop_hori_price, "field 'tv_houseprice'", TextView.class);
      target.tv_jz = finder.findRequiredViewAsType(source, R.id.tv_jiazai, "field 'tv_jz'", TextView.class);
      target.listview = finder.findRequiredViewAsType(source, R.id.lv_pop_horizontal, "field 'listview'", ListView.class);
      target.ll1 = finder.findRequiredViewAsType(source, R.id.ll_pop_1, "field 'll1'", LinearLayout.class);
      target.tv_xfname = finder.findRequiredViewAsType(source, R.id.tv_xfname, "field 'tv_xfname'", TextView.class);
      target.img_loupan = finder.findRequiredViewAsType(source, R.id.img_loupan, "field 'img_loupan'", ImageView.class);
      target.tv_xfzhuangtai = finder.findRequiredViewAsType(source, R.id.tv_loupanzhuangtai, "field 'tv_xfzhuangtai'", TextView.class);
      target.tv_xfjunjia = finder.findRequiredViewAsType(source, R.id.tv_loupanjunjia, "field 'tv_xfjunjia'", TextView.class);
      target.tv_xftype = finder.findRequiredViewAsType(source, R.id.tv_loupantype, "field 'tv_xftype'", TextView.class);
      target.ll_biaoqian = finder.findRequiredViewAsType(source, R.id.ll_biaoqian, "field 'll_biaoqian'", LinearLayout.class);
      target.ll2 = finder.findRequiredViewAsType(source, R.id.ll_pop_2, "field 'll2'", LinearLayout.class);
      // This view and the three after it carry only a click handler, so they are found untyped and
      // are not stored on the target.
      view = finder.findRequiredView(source, R.id.iv_nav_back, "method 'onClick'");
      navBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_xifang_map, "method 'onClick'");
      xifangMapView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_pop_hori_all, "method 'onClick'");
      popHoriAllView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_loupan, "method 'onClick'");
      loupanView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guard that makes unbind single-use: the first call clears target at its end, so a second
      // call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulls every view field the constructor set on the target, so the activity no longer refers
      // to the views.
      target.rb1 = null;
      target.rb2 = null;
      target.rb3 = null;
      target.mapView = null;
      target.tv_housename = null;
      target.tv_housenum = null;
      target.tv_houseprice = null;
      target.tv_jz = null;
      target.listview = null;
      target.ll1 = null;
      target.tv_xfname = null;
      target.img_loupan = null;
      target.tv_xfzhuangtai = null;
      target.tv_xfjunjia = null;
      target.tv_xftype = null;
      target.ll_biaoqian = null;
      target.ll2 = null;

      // Each stored view drops its listener; the anonymous listeners capture target, so leaving
      // them attached would keep the activity reachable from the views.
      rb1View.setOnClickListener(null);
      rb1View = null;
      rb2View.setOnClickListener(null);
      rb2View = null;
      rb3View.setOnClickListener(null);
      rb3View = null;
      navBackView.setOnClickListener(null);
      navBackView = null;
      xifangMapView.setOnClickListener(null);
      xifangMapView = null;
      popHoriAllView.setOnClickListener(null);
      popHoriAllView = null;
      loupanView.setOnClickListener(null);
      loupanView = null;

      // Cleared last, after all other references are released; this is what arms the guard at the
      // top.
      this.target = null;
    }
  }
}
