/*
 * Binds the house detail screen's layout views into the fields of a HouseDetailActivity (or a
 * subclass) and later clears them. bind() creates an InnerUnbinder whose constructor does every
 * lookup at once, so binding either fills every field or stops with an exception at the first
 * lookup that fails. The InnerUnbinder keeps the activity so that unbind() can null the same
 * fields. The two calls must come in order: bind first, then unbind at most once, because a second
 * unbind throws. The binder writes the activity's package-private fields directly, so it has to
 * stay in the same package as the activity.
 */
package com.selnolin.secondhand_house;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jude.rollviewpager.RollPagerView;
import com.selnolin.view.ObservableScrollView;
import com.selnolin.view.PieView;

/**
 * Entry point that ButterKnife.bind uses for this activity. The type bound T extends
 * HouseDetailActivity, so one binder also serves subclasses that inherit the annotated fields.
 */
public class HouseDetailActivity$$ViewBinder<T extends HouseDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All view lookups happen inside the InnerUnbinder constructor. The returned object is the
    // only handle that can later clear the fields.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity between bind and unbind. Clearing goes through this reference rather
   * than through a fresh lookup.
   */
  protected static class InnerUnbinder<T extends HouseDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind() finishes; null afterwards, which is how a repeated
     * unbind is detected.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType searches source for the id and throws if the view is absent or is
      // not of the given class. The quoted text names the field in that exception's message.
      // Because the lookups run in sequence, a failure leaves the earlier fields set and the later
      // ones untouched.
      target.sv_houseDetail = finder.findRequiredViewAsType(source, R.id.sv_houseDetail, "field 'sv_houseDetail'", ObservableScrollView.class);
      // Layout ids and field names are paired only here and in the @BindView annotations. Renaming
      // an id in the layout means changing both places.
      target.rpFragmentAreaBanner = finder.findRequiredViewAsType(source, R.id.rp_fragment_area_banner, "field 'rpFragmentAreaBanner'", RollPagerView.class);
      target.ivNavBack = finder.findRequiredViewAsType(source, R.id.iv_nav_back, "field 'ivNavBack'", ImageView.class);
      target.layZanShare_white = finder.findRequiredViewAsType(source, R.id.lay_zan_share_white, "field 'layZanShare_white'", LinearLayout.class);
      target.tvHouseDetailBanner = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_banner, "field 'tvHouseDetailBanner'", TextView.class);
      target.tvHouseDetailTitle = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_title, "field 'tvHouseDetailTitle'", TextView.class);
      target.tvHouseDetailAddr = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_addr, "field 'tvHouseDetailAddr'", TextView.class);
      target.tvHouseDetailSui = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_sui, "field 'tvHouseDetailSui'", TextView.class);
      target.tvHouseDetailDi = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_di, "field 'tvHouseDetailDi'", TextView.class);
      target.tvHouseDetailJing = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_jing, "field 'tvHouseDetailJing'", TextView.class);
      target.tvHouseDetailScan = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_scan, "field 'tvHouseDetailScan'", TextView.class);
      target.ivHouseDetailState = finder.findRequiredViewAsType(source, R.id.iv_houseDetail_state, "field 'ivHouseDetailState'", ImageView.class);
      target.tvHouseDetailSprice = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_sprice, "field 'tvHouseDetailSprice'", TextView.class);
      target.tvHouseDetailStyle = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_style, "field 'tvHouseDetailStyle'", TextView.class);
      target.tvHouseDetailArea = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_area, "field 'tvHouseDetailArea'", TextView.class);
      target.tvHouseDetailNumber = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_number, "field 'tvHouseDetailNumber'", TextView.class);
      target.tvHouseDetailShou = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_shou, "field 'tvHouseDetailShou'", TextView.class);
      target.tvHouseDetailPrice = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_price, "field 'tvHouseDetailPrice'", TextView.class);
      target.tvHouseDetailFloor = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_floor, "field 'tvHouseDetailFloor'", TextView.class);
      target.tvHouseDetailShui = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_shui, "field 'tvHouseDetailShui'", TextView.class);
      target.tvHouseDetailTowards = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_towards, "field 'tvHouseDetailTowards'", TextView.class);
      target.tvHouseDetailYear = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_year, "field 'tvHouseDetailYear'", TextView.class);
      target.tvHouseDetailZhuang = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_zhuang, "field 'tvHouseDetailZhuang'", TextView.class);
      target.tvHouseDetailTi = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_ti, "field 'tvHouseDetailTi'", TextView.class);
      target.tvHouseDetailQu = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_qu, "field 'tvHouseDetailQu'", TextView.class);
      target.llHouseDetailQu = finder.findRequiredViewAsType(source, R.id.ll_houseDetail_qu, "field 'llHouseDetailQu'", LinearLayout.class);
      target.tvHouseDetailYu = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_yu, "field 'tvHouseDetailYu'", TextView.class);
      target.tvHouseDetailShe = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_she, "field 'tvHouseDetailShe'", TextView.class);
      target.tvHouseDetailTime = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_time, "field 'tvHouseDetailTime'", TextView.class);
      target.tvHouseDetailAveragePrice = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_average_price, "field 'tvHouseDetailAveragePrice'", TextView.class);
      target.tvHouseDetailDescribe = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_describe, "field 'tvHouseDetailDescribe'", TextView.class);
      target.llHouseDetailAround = finder.findRequiredViewAsType(source, R.id.ll_houseDetail_around, "field 'llHouseDetailAround'", LinearLayout.class);
      target.ivHouseDetailAround = finder.findRequiredViewAsType(source, R.id.iv_houseDetail_around, "field 'ivHouseDetailAround'", ImageView.class);
      target.tvHouseDetailAround = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_around, "field 'tvHouseDetailAround'", TextView.class);
      target.tvHouseDetailJiao = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_jiao, "field 'tvHouseDetailJiao'", TextView.class);
      target.tvHouseDetailZhou = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_zhou, "field 'tvHouseDetailZhou'", TextView.class);
      target.tvHouseDetailNumF = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_numF, "field 'tvHouseDetailNumF'", TextView.class);
      target.llHouseDetailOther = finder.findRequiredViewAsType(source, R.id.ll_houseDetail_other, "field 'llHouseDetailOther'", LinearLayout.class);
      target.lvHouseDetailOther = finder.findRequiredViewAsType(source, R.id.lv_houseDetail_other, "field 'lvHouseDetailOther'", RecyclerView.class);
      target.tvHouseDetailHousenumT = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_housenumT, "field 'tvHouseDetailHousenumT'", TextView.class);
      target.llHouseDetailRecommend = finder.findRequiredViewAsType(source, R.id.ll_houseDetail_recommend, "field 'llHouseDetailRecommend'", LinearLayout.class);
      target.lvHouseDetailRecommend = finder.findRequiredViewAsType(source, R.id.lv_houseDetail_recommend, "field 'lvHouseDetailRecommend'", RecyclerView.class);
      target.tvHouseDetailApply = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_apply, "field 'tvHouseDetailApply'", TextView.class);
      target.tvHouseDetailYuegong = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_yuegong, "field 'tvHouseDetailYuegong'", TextView.class);
      target.tvHouseDetailNian = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_nian, "field 'tvHouseDetailNian'", TextView.class);
      target.tvHouseDetailZPrice = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_zPrice, "field 'tvHouseDetailZPrice'", TextView.class);
      target.tvHouseDetailPay = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_pay, "field 'tvHouseDetailPay'", TextView.class);
      // The id tv_houseDetail_paifenbi feeds the field tvHouseDetailPai; the names differ, so
      // search by id when tracing this view.
      target.tvHouseDetailPai = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_paifenbi, "field 'tvHouseDetailPai'", TextView.class);
      target.tvHouseDetailDaikuan = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_daikuan, "field 'tvHouseDetailDaikuan'", TextView.class);
      target.tvHouseDetailRate = finder.findRequiredViewAsType(source, R.id.tv_houseDetail_rate, "field 'tvHouseDetailRate'", TextView.class);
      target.btnHouseDetailHelp = finder.findRequiredViewAsType(source, R.id.btn_houseDetail_help, "field 'btnHouseDetailHelp'", Button.class);
      target.llHouseDetailFootLeft = finder.findRequiredViewAsType(source, R.id.ll_houseDetail_foot_left, "field 'llHouseDetailFootLeft'", LinearLayout.class);
      // The id ll_bq feeds ll_biaoqian. The activity fills this container with label views after
      // the detail request returns.
      target.ll_biaoqian = finder.findRequiredViewAsType(source, R.id.ll_bq, "field 'll_biaoqian'", LinearLayout.class);
      target.llHouseDetailFootRight = finder.findRequiredViewAsType(source, R.id.ll_houseDetail_foot_right, "field 'llHouseDetailFootRight'", LinearLayout.class);
      target.activityHouseDetail = finder.findRequiredViewAsType(source, R.id.activity_house_detail, "field 'activityHouseDetail'", LinearLayout.class);
      target.ll_title_black = finder.findRequiredViewAsType(source, R.id.ll_houseDetail_title_black, "field 'll_title_black'", LinearLayout.class);
      // The class checked here is TextView, despite the ll_ prefix on the id. The view behind
      // ll_houseDetail_title_white must therefore be a TextView or a subclass, or binding throws.
      target.ll_title_white = finder.findRequiredViewAsType(source, R.id.ll_houseDetail_title_white, "field 'll_title_white'", TextView.class);
      // findRequiredView skips the type check and returns a plain View. That matches these three
      // fields, which are declared as View and are only faded or shown and hidden.
      target.view_top = finder.findRequiredView(source, R.id.view_houseDetail_title_white, "field 'view_top'");
      target.line_title = finder.findRequiredView(source, R.id.line_houseDetail_title, "field 'line_title'");
      target.v_foot = finder.findRequiredView(source, R.id.v_foot, "field 'v_foot'");
      // PieView is the app's own chart view; the activity later passes it the down-payment and
      // loan slices.
      target.pieView = finder.findRequiredViewAsType(source, R.id.pie_view, "field 'pieView'", PieView.class);
    }

    /**
     * Releases the activity's view references so the fields stop pointing at the layout.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind, or one after the target was cleared, fails here before any field is
      // touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Fields are nulled in the same order they were bound. After this, any activity code that
      // reads them gets null.
      target.sv_houseDetail = null;
      target.rpFragmentAreaBanner = null;
      target.ivNavBack = null;
      target.layZanShare_white = null;
      target.tvHouseDetailBanner = null;
      target.tvHouseDetailTitle = null;
      target.tvHouseDetailAddr = null;
      target.tvHouseDetailSui = null;
      target.tvHouseDetailDi = null;
      target.tvHouseDetailJing = null;
      target.tvHouseDetailScan = null;
      target.ivHouseDetailState = null;
      target.tvHouseDetailSprice = null;
      target.tvHouseDetailStyle = null;
      target.tvHouseDetailArea = null;
      target.tvHouseDetailNumber = null;
      target.tvHouseDetailShou = null;
      target.tvHouseDetailPrice = null;
      target.tvHouseDetailFloor = null;
      target.tvHouseDetailShui = null;
      target.tvHouseDetailTowards = null;
      target.tvHouseDetailYear = null;
      target.tvHouseDetailZhuang = null;
      target.tvHouseDetailTi = null;
      target.tvHouseDetailQu = null;
      target.llHouseDetailQu = null;
      target.tvHouseDetailYu = null;
      target.tvHouseDetailShe = null;
      target.tvHouseDetailTime = null;
      target.tvHouseDetailAveragePrice = null;
      target.tvHouseDetailDescribe = null;
      target.llHouseDetailAround = null;
      target.ivHouseDetailAround = null;
      target.tvHouseDetailAround = null;
      target.tvHouseDetailJiao = null;
      target.tvHouseDetailZhou = null;
      target.tvHouseDetailNumF = null;
      target.llHouseDetailOther = null;
      target.lvHouseDetailOther = null;
      target.tvHouseDetailHousenumT = null;
      target.llHouseDetailRecommend = null;
      target.lvHouseDetailRecommend = null;
      target.tvHouseDetailApply = null;
      target.tvHouseDetailYuegong = null;
      target.tvHouseDetailNian = null;
      target.tvHouseDetailZPrice = null;
      target.tvHouseDetailPay = null;
      target.tvHouseDetailPai = null;
      target.tvHouseDetailDaikuan = null;
      target.tvHouseDetailRate = null;
      target.btnHouseDetailHelp = null;
      target.llHouseDetailFootLeft = null;
      target.ll_biaoqian = null;
      target.llHouseDetailFootRight = null;
      target.activityHouseDetail = null;
      target.ll_title_black = null;
      target.ll_title_white = null;
      target.view_top = null;
      target.line_title = null;
      target.v_foot = null;
      target.pieView = null;

      // Clearing the held target makes the null check above reject any further unbind call.
      this.target = null;
    }
  }
}
