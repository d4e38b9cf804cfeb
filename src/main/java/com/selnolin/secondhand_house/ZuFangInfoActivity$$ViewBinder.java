/*
 * Connects ZuFangInfoActivity's annotated view fields and its single onClick handler to the
 * inflated layout, and later undoes that wiring. bind returns an InnerUnbinder whose constructor
 * does every lookup in one pass. First, thirty-four fields are filled by id. Then ten clickable
 * views get debounced listeners that all forward to target.onClick, which tells them apart by view
 * id. Each clickable view is also kept in its own field so unbind can detach its listener. Calls
 * must go bind then unbind once; a second unbind throws because the first one clears the target.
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

import com.jude.rollviewpager.RollPagerView;
import com.selnolin.view.CustomGridView;
import com.selnolin.view.MyListView;
import com.selnolin.view.ObservableScrollView;

/**
 * The bound on T admits ZuFangInfoActivity or a subclass. Sharing its package lets the assignments
 * below write the activity's package-private view fields directly.
 */
public class ZuFangInfoActivity$$ViewBinder<T extends com.selnolin.secondhand_house.ZuFangInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups and listener wiring happen in the InnerUnbinder constructor, and the returned
    // object is the only handle that can later release them.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the ten listener-bearing views between bind and unbind; the target
   * reference also records whether unbind has already run.
   */
  protected static class InnerUnbinder<T extends com.selnolin.secondhand_house.ZuFangInfoActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which checks it to reject a second call.
     */
    protected T target;

    /**
     * Each of the ten view fields holds one clickable view found in the constructor, kept only so
     * unbind can set that view's listener back to null.
     */
    private View view2131558406;

    private View view2131558736;

    private View view2131558757;

    private View view2131559171;

    private View view2131558756;

    private View view2131559165;

    private View view2131558745;

    private View view2131558753;

    private View view2131558754;

    private View view2131559172;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType looks the id up in source and checks it against the given class.
      // The quoted description names the field in the error raised when the view is missing or of
      // another type. A layout change that drops or retypes an id therefore fails here, at bind
      // time, rather than as a later null dereference.
      target.viewpager = finder.findRequiredViewAsType(source, R.id.rp_fragment_area_banner, "field 'viewpager'", RollPagerView.class);
      target.tv_pagernum = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_banner, "field 'tv_pagernum'", TextView.class);
      target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_title, "field 'tv_name'", TextView.class);
      target.tv_fangzu = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_sprice, "field 'tv_fangzu'", TextView.class);
      target.tv_huxing = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_style, "field 'tv_huxing'", TextView.class);
      target.tv_mianji = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_area, "field 'tv_mianji'", TextView.class);
      target.tv_fangshi = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_fangshi, "field 'tv_fangshi'", TextView.class);
      target.tv_fabu = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_fabu, "field 'tv_fabu'", TextView.class);
      target.tv_zufu = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_zufu, "field 'tv_zufu'", TextView.class);
      target.tv_gongruan = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_gongnuan, "field 'tv_gongruan'", TextView.class);
      target.tv_chaoxiang = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_chaoxiang, "field 'tv_chaoxiang'", TextView.class);
      target.tv_xianzhuang = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_xianzhuang, "field 'tv_xianzhuang'", TextView.class);
      target.tv_leixing = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_leixing, "field 'tv_leixing'", TextView.class);
      target.tv_zhuangxiu = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_zhuangxiu, "field 'tv_zhuangxiu'", TextView.class);
      target.tv_louceng = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_louceng, "field 'tv_louceng'", TextView.class);
      target.tv_biaohao = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_bianhao, "field 'tv_biaohao'", TextView.class);
      target.gvPeitao = finder.findRequiredViewAsType(source, R.id.gv_peitao, "field 'gvPeitao'", CustomGridView.class);
      target.tv_jieshao = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_jieshao, "field 'tv_jieshao'", TextView.class);
      target.img_map = finder.findRequiredViewAsType(source, R.id.iv_houseDetail_around, "field 'img_map'", ImageView.class);
      target.img_daohang = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_around_guide, "field 'img_daohang'", ImageView.class);
      target.tv_tuijiannum = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_housenumT, "field 'tv_tuijiannum'", TextView.class);
      target.listview = finder.findRequiredViewAsType(source, R.id.lv_houseDetail_recommend, "field 'listview'", MyListView.class);
      target.svRentHouseDetail = finder.findRequiredViewAsType(source, R.id.sv_rent_houseDetail, "field 'svRentHouseDetail'", ObservableScrollView.class);
      // view_top and line_title go through findRequiredView with no class, so they stay plain View
      // and no type check is made.
      target.view_top = finder.findRequiredView(source, R.id.view_houseDetail_title_white, "field 'view_top'");
      // ll_title_white is bound as a TextView despite its prefix, so the layout element with this
      // id must be a TextView or the type check fails.
      target.ll_title_white = finder.findRequiredViewAsType(source, R.id.ll_houseDetail_title_white, "field 'll_title_white'", TextView.class);
      target.ll_shocuang = finder.findRequiredViewAsType(source, R.id.lay_zan_share_white, "field 'll_shocuang'", LinearLayout.class);
      target.ll_biaoqian = finder.findRequiredViewAsType(source, R.id.ll_biaoqian, "field 'll_biaoqian'", LinearLayout.class);
      target.line_title = finder.findRequiredView(source, R.id.line_houseDetail_title, "field 'line_title'");
      target.tvRongjilv = finder.findRequiredViewAsType(source, R.id.tv_rongjilv, "field 'tvRongjilv'", TextView.class);
      target.tvLvhualv = finder.findRequiredViewAsType(source, R.id.tv_lvhualv, "field 'tvLvhualv'", TextView.class);
      target.tvWuyefei = finder.findRequiredViewAsType(source, R.id.tv_wuyefei, "field 'tvWuyefei'", TextView.class);
      target.tvNaidai = finder.findRequiredViewAsType(source, R.id.tv_naidai, "field 'tvNaidai'", TextView.class);
      target.tvWuyegongsi = finder.findRequiredViewAsType(source, R.id.tv_wuyegongsi, "field 'tvWuyegongsi'", TextView.class);
      target.tvKfs = finder.findRequiredViewAsType(source, R.id.tv_kfs, "field 'tvKfs'", TextView.class);
      // The local view is reused for each clickable lookup, and its description names the method
      // instead of a field. The view is stored before its listener is set so that unbind can reach
      // it.
      view = finder.findRequiredView(source, R.id.iv_nav_back, "method 'onClick'");
      view2131558406 = view;
      // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself,
      // then forwards through doClick. Every listener here calls the same target.onClick, so
      // adding a clickable id also needs a matching case in that method's switch.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // This calls the final constructor parameter captured by the listener, not the field.
          // The listener would still reach the activity after unbind clears this.target, which is
          // why unbind also removes the listeners.
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_houseDetail_around, "method 'onClick'");
      view2131558736 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_houseDetail_foot_right, "method 'onClick'");
      view2131558757 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_houseDetail_loupanmore, "method 'onClick'");
      view2131559171 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_houseDetail_foot_left, "method 'onClick'");
      view2131558756 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_houseDetail_jieshaomore, "method 'onClick'");
      view2131559165 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_houseDetail_recommend, "method 'onClick'");
      view2131558745 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_houseDetail_zan_white, "method 'onClick'");
      view2131558753 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_houseDetail_share_white, "method 'onClick'");
      view2131558754 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_houseDetail_ss, "method 'onClick'");
      view2131559172 = view;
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
      // A null target means unbind already ran; throwing makes a double release show up instead of
      // passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After these assignments every bound field of the activity is null, so the activity must
      // not touch them once unbind has run.
      target.viewpager = null;
      target.tv_pagernum = null;
      target.tv_name = null;
      target.tv_fangzu = null;
      target.tv_huxing = null;
      target.tv_mianji = null;
      target.tv_fangshi = null;
      target.tv_fabu = null;
      target.tv_zufu = null;
      target.tv_gongruan = null;
      target.tv_chaoxiang = null;
      target.tv_xianzhuang = null;
      target.tv_leixing = null;
      target.tv_zhuangxiu = null;
      target.tv_louceng = null;
      target.tv_biaohao = null;
      target.gvPeitao = null;
      target.tv_jieshao = null;
      target.img_map = null;
      target.img_daohang = null;
      target.tv_tuijiannum = null;
      target.listview = null;
      target.svRentHouseDetail = null;
      target.view_top = null;
      target.ll_title_white = null;
      target.ll_shocuang = null;
      target.ll_biaoqian = null;
      target.line_title = null;
      target.tvRongjilv = null;
      target.tvLvhualv = null;
      target.tvWuyefei = null;
      target.tvNaidai = null;
      target.tvWuyegongsi = null;
      target.tvKfs = null;

      // Each listener captures the activity, so the listeners are detached before the view
      // references are dropped; otherwise the views would keep the activity reachable.
      view2131558406.setOnClickListener(null);
      view2131558406 = null;
      view2131558736.setOnClickListener(null);
      view2131558736 = null;
      view2131558757.setOnClickListener(null);
      view2131558757 = null;
      view2131559171.setOnClickListener(null);
      view2131559171 = null;
      view2131558756.setOnClickListener(null);
      view2131558756 = null;
      view2131559165.setOnClickListener(null);
      view2131559165 = null;
      view2131558745.setOnClickListener(null);
      view2131558745 = null;
      view2131558753.setOnClickListener(null);
      view2131558753 = null;
      view2131558754.setOnClickListener(null);
      view2131558754 = null;
      view2131559172.setOnClickListener(null);
      view2131559172 = null;

      // Clearing target last marks this unbinder as spent for the check at the top.
      this.target = null;
    }
  }
}
