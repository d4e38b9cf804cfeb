/*
 * Binds the views of a CommunityDetailActivity layout to the activity's fields and later clears
 * them. bind creates an InnerUnbinder, whose constructor looks up each view id in source through
 * the Finder and assigns it to the matching field on the target. The returned Unbinder's unbind
 * sets each of those fields back to null. Calls must come in order: bind first, then unbind once,
 * since a second unbind throws. A field added to the activity must be both looked up in the
 * constructor and cleared in unbind.
 */
package com.selnolin.secondhand_house;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jude.rollviewpager.RollPagerView;
import com.selnolin.view.ObservableScrollView;

/**
 * The type bound accepts CommunityDetailActivity or any subclass, because only fields declared by
 * CommunityDetailActivity are touched.
 */
public class CommunityDetailActivity$$ViewBinder<T extends CommunityDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen in the InnerUnbinder constructor, so when this returns every field on
    // target has been assigned, unless a lookup has thrown.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound target so unbind knows whose fields to clear; being static, it holds no
   * reference to the ViewBinder that created it.
   */
  protected static class InnerUnbinder<T extends CommunityDetailActivity> implements Unbinder {
    /**
     * Assigned in the constructor and set to null at the end of unbind; a null value marks the
     * bindings as already cleared.
     */
    protected T target;

    /**
     * source is the object the Finder searches for views; the activity passes itself through
     * ButterKnife.bind(this).
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup throws, with the quoted field description in its message, when the id
      // is absent from source or the view is not of the given class. Binding then stops at that
      // line, and the fields after it stay unassigned.
      target.rpCommunityDetailBanner = finder.findRequiredViewAsType(source, R.id.rp_community_detail_banner, "field 'rpCommunityDetailBanner'", RollPagerView.class);
      target.ivNavBack = finder.findRequiredViewAsType(source, R.id.iv_nav_back, "field 'ivNavBack'", ImageView.class);
      target.ivCommunityDetailZan = finder.findRequiredViewAsType(source, R.id.iv_communityDetail_zan, "field 'ivCommunityDetailZan'", ImageView.class);
      target.tvCommunityDetailBanner = finder.findRequiredViewAsType(source, R.id.tv_communityDetail_banner, "field 'tvCommunityDetailBanner'", TextView.class);
      target.tvCommunityDetailTitle = finder.findRequiredViewAsType(source, R.id.tv_communityDetail_title, "field 'tvCommunityDetailTitle'", TextView.class);
      target.tvCommunityDetailHPrice = finder.findRequiredViewAsType(source, R.id.tv_communityDetail_hPrice, "field 'tvCommunityDetailHPrice'", TextView.class);
      target.tvCommunityDetailNum = finder.findRequiredViewAsType(source, R.id.tv_communityDetail_num, "field 'tvCommunityDetailNum'", TextView.class);
      target.btnCommunityDetailSale = finder.findRequiredViewAsType(source, R.id.btn_communityDetail_sale, "field 'btnCommunityDetailSale'", Button.class);
      target.tvCommunityDetailShang = finder.findRequiredViewAsType(source, R.id.tv_communityDetail_shang, "field 'tvCommunityDetailShang'", TextView.class);
      target.tvCommunityDetailType = finder.findRequiredViewAsType(source, R.id.tv_communityDetail_type, "field 'tvCommunityDetailType'", TextView.class);
      target.tvCommunityDetailCompany = finder.findRequiredViewAsType(source, R.id.tv_communityDetail_company, "field 'tvCommunityDetailCompany'", TextView.class);
      target.tvCommunityDetailFee = finder.findRequiredViewAsType(source, R.id.tv_communityDetail_fee, "field 'tvCommunityDetailFee'", TextView.class);
      target.tvCommunityDetailPark = finder.findRequiredViewAsType(source, R.id.tv_communityDetail_park, "field 'tvCommunityDetailPark'", TextView.class);
      target.tvCommunityDetailRong = finder.findRequiredViewAsType(source, R.id.tv_communityDetail_rong, "field 'tvCommunityDetailRong'", TextView.class);
      target.tvCommunityDetailLv = finder.findRequiredViewAsType(source, R.id.tv_communityDetail_lv, "field 'tvCommunityDetailLv'", TextView.class);
      target.tvCommunityDetailYear = finder.findRequiredViewAsType(source, R.id.tv_communityDetail_year, "field 'tvCommunityDetailYear'", TextView.class);
      // This field is checked against WebView rather than TextView, so the layout element with
      // this id must be a WebView.
      target.tvCommunityDetailDescribe = finder.findRequiredViewAsType(source, R.id.tv_communityDetail_describe, "field 'tvCommunityDetailDescribe'", WebView.class);
      target.ivCommunityDetailAround = finder.findRequiredViewAsType(source, R.id.iv_communityDetail_around, "field 'ivCommunityDetailAround'", ImageView.class);
      target.tvCommunityDetailAround = finder.findRequiredViewAsType(source, R.id.tv_communityDetail_around, "field 'tvCommunityDetailAround'", TextView.class);
      target.tvCommunityDetailJiao = finder.findRequiredViewAsType(source, R.id.tv_communityDetail_jiao, "field 'tvCommunityDetailJiao'", TextView.class);
      target.tvCommunityDetailNumH = finder.findRequiredViewAsType(source, R.id.tv_communityDetail_numH, "field 'tvCommunityDetailNumH'", TextView.class);
      target.tvCommunityDetailNearNum = finder.findRequiredViewAsType(source, R.id.tv_communityDetail_nearNum, "field 'tvCommunityDetailNearNum'", TextView.class);
      target.lvCommunityDetailOther = finder.findRequiredViewAsType(source, R.id.lv_communityDetail_other, "field 'lvCommunityDetailOther'", RecyclerView.class);
      target.lvCommunityDetailNear = finder.findRequiredViewAsType(source, R.id.lv_communityDetail_near, "field 'lvCommunityDetailNear'", RecyclerView.class);
      target.btnCommunityDetailHelp = finder.findRequiredViewAsType(source, R.id.btn_communityDetail_help, "field 'btnCommunityDetailHelp'", Button.class);
      target.svCommunityDetail = finder.findRequiredViewAsType(source, R.id.sv_communityDetail, "field 'svCommunityDetail'", ObservableScrollView.class);
      // view_bar and line_top are plain View fields, so they are fetched without a class check;
      // only the presence of the id is required.
      target.view_bar = finder.findRequiredView(source, R.id.view_communityDetail_title_bar, "field 'view_bar'");
      target.line_top = finder.findRequiredView(source, R.id.line_communityDetail_title, "field 'line_top'");
      target.tv_top_title = finder.findRequiredViewAsType(source, R.id.tv_communityDetail_title_top, "field 'tv_top_title'", TextView.class);
      target.tv_zufangnum = finder.findRequiredViewAsType(source, R.id.tv_communityzufang_num, "field 'tv_zufangnum'", TextView.class);
    }

    @Override
    public void unbind() {
      // Copied to a local first so that the check and all the clears below act on a single
      // reference.
      T target = this.target;
      // A second call to unbind reaches this throw, because the first call ends by setting
      // this.target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling each field drops the activity's references to its views; any code that reads these
      // fields after unbind gets null.
      target.rpCommunityDetailBanner = null;
      target.ivNavBack = null;
      target.ivCommunityDetailZan = null;
      target.tvCommunityDetailBanner = null;
      target.tvCommunityDetailTitle = null;
      target.tvCommunityDetailHPrice = null;
      target.tvCommunityDetailNum = null;
      target.btnCommunityDetailSale = null;
      target.tvCommunityDetailShang = null;
      target.tvCommunityDetailType = null;
      target.tvCommunityDetailCompany = null;
      target.tvCommunityDetailFee = null;
      target.tvCommunityDetailPark = null;
      target.tvCommunityDetailRong = null;
      target.tvCommunityDetailLv = null;
      target.tvCommunityDetailYear = null;
      target.tvCommunityDetailDescribe = null;
      target.ivCommunityDetailAround = null;
      target.tvCommunityDetailAround = null;
      target.tvCommunityDetailJiao = null;
      target.tvCommunityDetailNumH = null;
      target.tvCommunityDetailNearNum = null;
      target.lvCommunityDetailOther = null;
      target.lvCommunityDetailNear = null;
      target.btnCommunityDetailHelp = null;
      target.svCommunityDetail = null;
      target.view_bar = null;
      target.line_top = null;
      target.tv_top_title = null;
      target.tv_zufangnum = null;

      // Marks this unbinder as spent, which is the condition the check at the top of unbind relies
      // on.
      this.target = null;
    }
  }
}
