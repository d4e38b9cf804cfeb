/*
 * Looks up the views of XinFangInfoActivity's layout, stores them in the activity's fields, and
 * routes clicks on sixteen of those views to the activity's single onClick method. It can also
 * undo all of this later. bind only creates an InnerUnbinder, and that constructor does every
 * lookup and listener hookup, so the activity's fields are filled by the time bind returns. The
 * unbinder keeps the target and each view that got a listener. Its unbind can then null the
 * activity's fields, detach the listeners and mark itself cleared. A second unbind throws instead
 * of running again.
 */
package com.selnolin.secondhand_house;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jude.rollviewpager.RollPagerView;
import com.selnolin.view.CustomGridView;
import com.selnolin.view.TranslucentScrollView;

/**
 * Typed on the activity subclass so the constructor can assign the activity's package-visible view
 * fields directly, without reflection.
 */
public class XinFangInfoActivity$$ViewBinder<T extends com.selnolin.secondhand_house.XinFangInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Returning the unbinder is the caller's only handle for clearing the bindings later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds everything unbind needs: the target, plus one field for every view that received a click
   * listener here.
   */
  protected static class InnerUnbinder<T extends com.selnolin.secondhand_house.XinFangInfoActivity> implements Unbinder {
    /**
     * Also serves as the "still bound" flag: unbind sets it to null last and checks it first.
     */
    protected T target;

    /**
     * Each view field like this one is kept only so unbind can detach the listener. The activity
     * holds no matching field for most of them.
     */
    private View view2131559101;

    private View view2131559081;

    private View view2131559082;

    private View view2131559084;

    private View view2131559089;

    private View view2131559091;

    private View view2131559094;

    private View view2131559096;

    private View view2131559100;

    private View view2131558738;

    private View view2131559380;

    private View view2131559382;

    private View view2131559383;

    private View view2131559384;

    private View view2131559385;

    private View view2131559386;

    /**
     * Field lookups and click hookups are interleaved. If any required lookup fails, the
     * constructor stops there and the remaining fields stay unset.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Scratch variable, reused for every view that needs both a field and a listener, or only a
      // listener.
      View view;
      // The quoted text names the activity field, so that a failed lookup or a wrong view type
      // produces a readable error.
      target.viewpager = finder.findRequiredViewAsType(source, R.id.rp_fragment_area_xf, "field 'viewpager'", RollPagerView.class);
      target.tv_pagernum = finder.findRequiredViewAsType(source, R.id.tvxf_banner, "field 'tv_pagernum'", TextView.class);
      // For a view that is both a field and a click target, it is found once. It is then cast for
      // the field, remembered for unbind, and given a listener.
      view = finder.findRequiredView(source, R.id.tv_houseDetail_around_map, "field 'img_map' and method 'onClick'");
      target.img_map = finder.castView(view, R.id.tv_houseDetail_around_map, "field 'img_map'");
      view2131559101 = view;
      // All listeners forward to the same target.onClick, which picks the action by view id. The
      // debouncing base class filters rapid repeated clicks.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed through unchanged, so onClick can read its id.
          target.onClick(p0);
        }
      });
      target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_xf_name, "field 'tv_name'", TextView.class);
      target.tv_junjia = finder.findRequiredViewAsType(source, R.id.tv_xf_junjia, "field 'tv_junjia'", TextView.class);
      target.tv_zhuangtai = finder.findRequiredViewAsType(source, R.id.tv_xf_zhuangtai, "field 'tv_zhuangtai'", TextView.class);
      target.ll_biaoqian = finder.findRequiredViewAsType(source, R.id.ll_biaoqian, "field 'll_biaoqian'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.tv_xfdizhi, "field 'tv_dizhi' and method 'onClick'");
      target.tv_dizhi = finder.castView(view, R.id.tv_xfdizhi, "field 'tv_dizhi'");
      view2131559081 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_xftime, "field 'tv_kaipantime' and method 'onClick'");
      target.tv_kaipantime = finder.castView(view, R.id.tv_xftime, "field 'tv_kaipantime'");
      view2131559082 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tv_phone = finder.findRequiredViewAsType(source, R.id.tv_xf_dianhua, "field 'tv_phone'", TextView.class);
      target.tv_dongtainum = finder.findRequiredViewAsType(source, R.id.tv_dongtai, "field 'tv_dongtainum'", TextView.class);
      target.tv_dongtaititle = finder.findRequiredViewAsType(source, R.id.tv_dongtai_title, "field 'tv_dongtaititle'", TextView.class);
      target.tv_dongtaicontent = finder.findRequiredViewAsType(source, R.id.tv_dongtai_content, "field 'tv_dongtaicontent'", TextView.class);
      target.ll_dongtai = finder.findRequiredViewAsType(source, R.id.ll_dongtai, "field 'll_dongtai'", LinearLayout.class);
      target.ll_huxingt = finder.findRequiredViewAsType(source, R.id.ll_huxingt, "field 'll_huxingt'", LinearLayout.class);
      target.tv_huxingnum = finder.findRequiredViewAsType(source, R.id.tv_huxing_num, "field 'tv_huxingnum'", TextView.class);
      target.ll_huxing = finder.findRequiredViewAsType(source, R.id.ll_huxing_list, "field 'll_huxing'", LinearLayout.class);
      target.gv_xiangce = finder.findRequiredViewAsType(source, R.id.gv_xiangce, "field 'gv_xiangce'", CustomGridView.class);
      target.tv_kfs = finder.findRequiredViewAsType(source, R.id.tv_kfs, "field 'tv_kfs'", TextView.class);
      target.tv_zuixinkaipan = finder.findRequiredViewAsType(source, R.id.tv_zuixinkaipan, "field 'tv_zuixinkaipan'", TextView.class);
      target.tv_jiaofangtime = finder.findRequiredViewAsType(source, R.id.tv_jiaofangtime, "field 'tv_jiaofangtime'", TextView.class);
      target.tv_chanquan = finder.findRequiredViewAsType(source, R.id.tv_chanquan, "field 'tv_chanquan'", TextView.class);
      target.ll_loupan = finder.findRequiredViewAsType(source, R.id.ll_tuijianloupan, "field 'll_loupan'", LinearLayout.class);
      target.sc_ll = finder.findRequiredViewAsType(source, R.id.sc_ll, "field 'sc_ll'", TranslucentScrollView.class);
      // topview and view_title are stored as plain View, so no cast type is needed.
      target.topview = finder.findRequiredView(source, R.id.toppp, "field 'topview'");
      target.view_title = finder.findRequiredView(source, R.id.ll_xinfang_title, "field 'view_title'");
      target.ll_you = finder.findRequiredViewAsType(source, R.id.ll_you, "field 'll_you'", LinearLayout.class);
      target.rll = finder.findRequiredViewAsType(source, R.id.rll, "field 'rll'", RelativeLayout.class);
      // Click-only view: the activity gets no field for it, only the listener, remembered here for
      // unbind.
      view = finder.findRequiredView(source, R.id.img_call, "method 'onClick'");
      view2131559084 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_dongtai_more, "method 'onClick'");
      view2131559089 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // This click area is a different view from the activity's ll_huxing field, which was bound
      // to the ll_huxing_list view above.
      view = finder.findRequiredView(source, R.id.ll_huxing, "method 'onClick'");
      view2131559091 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_xiangce, "method 'onClick'");
      view2131559094 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_loupaninfo, "method 'onClick'");
      view2131559096 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_weizhihzoubian, "method 'onClick'");
      view2131559100 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_houseDetail_around_guide, "method 'onClick'");
      view2131558738 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.img_infoback, "method 'onClick'");
      view2131559380 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.view_shoucang, "method 'onClick'");
      view2131559382 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.view_share, "method 'onClick'");
      view2131559383 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_kefu, "method 'onClick'");
      view2131559384 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_yuyue, "method 'onClick'");
      view2131559385 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_call, "method 'onClick'");
      view2131559386 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // Works on a local copy so that the field can be cleared at the end.
      T target = this.target;
      // Calling unbind twice reaches here with target already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Dropping the view references lets the activity stop holding a layout it no longer shows.
      target.viewpager = null;
      target.tv_pagernum = null;
      target.img_map = null;
      target.tv_name = null;
      target.tv_junjia = null;
      target.tv_zhuangtai = null;
      target.ll_biaoqian = null;
      target.tv_dizhi = null;
      target.tv_kaipantime = null;
      target.tv_phone = null;
      target.tv_dongtainum = null;
      target.tv_dongtaititle = null;
      target.tv_dongtaicontent = null;
      target.ll_dongtai = null;
      target.ll_huxingt = null;
      target.tv_huxingnum = null;
      target.ll_huxing = null;
      target.gv_xiangce = null;
      target.tv_kfs = null;
      target.tv_zuixinkaipan = null;
      target.tv_jiaofangtime = null;
      target.tv_chanquan = null;
      target.ll_loupan = null;
      target.sc_ll = null;
      target.topview = null;
      target.view_title = null;
      target.ll_you = null;
      target.rll = null;

      // Each anonymous listener captures target, so removing it stops the views from keeping the
      // activity reachable. The field is then cleared as well.
      view2131559101.setOnClickListener(null);
      view2131559101 = null;
      view2131559081.setOnClickListener(null);
      view2131559081 = null;
      view2131559082.setOnClickListener(null);
      view2131559082 = null;
      view2131559084.setOnClickListener(null);
      view2131559084 = null;
      view2131559089.setOnClickListener(null);
      view2131559089 = null;
      view2131559091.setOnClickListener(null);
      view2131559091 = null;
      view2131559094.setOnClickListener(null);
      view2131559094 = null;
      view2131559096.setOnClickListener(null);
      view2131559096 = null;
      view2131559100.setOnClickListener(null);
      view2131559100 = null;
      view2131558738.setOnClickListener(null);
      view2131558738 = null;
      view2131559380.setOnClickListener(null);
      view2131559380 = null;
      view2131559382.setOnClickListener(null);
      view2131559382 = null;
      view2131559383.setOnClickListener(null);
      view2131559383 = null;
      view2131559384.setOnClickListener(null);
      view2131559384 = null;
      view2131559385.setOnClickListener(null);
      view2131559385 = null;
      view2131559386.setOnClickListener(null);
      view2131559386 = null;

      // Done last, so a failure partway through leaves the unbinder still marked as bound.
      this.target = null;
    }
  }
}
