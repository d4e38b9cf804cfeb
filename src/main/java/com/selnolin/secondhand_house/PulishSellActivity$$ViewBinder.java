/*
 * Fills the view fields of PulishSellActivity from its layout and later clears them. bind wraps
 * the target in an InnerUnbinder, whose constructor looks up each widget by resource id and
 * assigns it to the matching field. unbind sets the same fields back to null and then drops its
 * own reference to the target, so a second unbind call throws. The lookups need the layout to be
 * set first, and each view class named here must match the type of the field declared in the
 * activity.
 */
package com.selnolin.secondhand_house;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.view.CustomGridView;

/**
 * Entry point handed to the binding library for PulishSellActivity; it does no lookups itself and
 * leaves all the work to InnerUnbinder.
 */
public class PulishSellActivity$$ViewBinder<T extends com.selnolin.secondhand_house.PulishSellActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity so unbind knows whose fields to clear; a null target marks an
   * unbinder that has already run.
   */
  protected static class InnerUnbinder<T extends com.selnolin.secondhand_house.PulishSellActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is a required one: if the id is missing from source or the view has another
      // class, the lookup fails and the quoted field description names the field in the error. The
      // class argument decides the cast, so the EditText and TextView choices must agree with the
      // activity's field types.
      target.rbChushou = finder.findRequiredViewAsType(source, R.id.rb_chushou, "field 'rbChushou'", RadioButton.class);
      target.rbRecommendMale = finder.findRequiredViewAsType(source, R.id.rb_recommend_male, "field 'rbRecommendMale'", RadioButton.class);
      target.rbRecommendFemale = finder.findRequiredViewAsType(source, R.id.rb_recommend_female, "field 'rbRecommendFemale'", RadioButton.class);
      target.rgRecommendGender = finder.findRequiredViewAsType(source, R.id.rg_recommend_gender, "field 'rgRecommendGender'", RadioGroup.class);
      target.imgHen01 = finder.findRequiredViewAsType(source, R.id.img_hen01, "field 'imgHen01'", ImageView.class);
      target.imgHen02 = finder.findRequiredViewAsType(source, R.id.img_hen02, "field 'imgHen02'", ImageView.class);
      target.tvPublishArea = finder.findRequiredViewAsType(source, R.id.tv_publish_area, "field 'tvPublishArea'", TextView.class);
      target.tvPublishQuname = finder.findRequiredViewAsType(source, R.id.tv_publish_quname, "field 'tvPublishQuname'", TextView.class);
      target.tvPublishIdlou = finder.findRequiredViewAsType(source, R.id.tv_publish_idlou, "field 'tvPublishIdlou'", TextView.class);
      target.tvPublishHu = finder.findRequiredViewAsType(source, R.id.tv_publish_hu, "field 'tvPublishHu'", TextView.class);
      target.tvPublishFace = finder.findRequiredViewAsType(source, R.id.tv_publish_face, "field 'tvPublishFace'", TextView.class);
      target.tvPublishMianji = finder.findRequiredViewAsType(source, R.id.tv_publish_mianji, "field 'tvPublishMianji'", EditText.class);
      target.houseFlowNew = finder.findRequiredViewAsType(source, R.id.house_flow_new, "field 'houseFlowNew'", EditText.class);
      target.houseFlowAll = finder.findRequiredViewAsType(source, R.id.house_flow_all, "field 'houseFlowAll'", EditText.class);
      target.tvHousePrice = finder.findRequiredViewAsType(source, R.id.tv_house_price, "field 'tvHousePrice'", EditText.class);
      target.tvPublishRenname = finder.findRequiredViewAsType(source, R.id.tv_publish_renname, "field 'tvPublishRenname'", EditText.class);
      target.tvPublishRenphone01 = finder.findRequiredViewAsType(source, R.id.tv_publish_renphone01, "field 'tvPublishRenphone01'", TextView.class);
      target.tvPublishRenphone02 = finder.findRequiredViewAsType(source, R.id.tv_publish_renphone02, "field 'tvPublishRenphone02'", TextView.class);
      target.tvPublishTaname = finder.findRequiredViewAsType(source, R.id.tv_publish_taname, "field 'tvPublishTaname'", EditText.class);
      target.tvPublishTarela = finder.findRequiredViewAsType(source, R.id.tv_publish_tarela, "field 'tvPublishTarela'", TextView.class);
      target.layTaPublish = finder.findRequiredViewAsType(source, R.id.lay_ta_publish, "field 'layTaPublish'", LinearLayout.class);
      target.btnPublishMai = finder.findRequiredViewAsType(source, R.id.btn_publish_mai, "field 'btnPublishMai'", Button.class);
      target.activityPulishSell = finder.findRequiredViewAsType(source, R.id.activity_pulish_sell, "field 'activityPulishSell'", LinearLayout.class);
      // et_Taname and griview are read from ids whose names differ from their field names, so
      // renaming either side means updating the pair together.
      target.et_Taname = finder.findRequiredViewAsType(source, R.id.et_publish_taname, "field 'et_Taname'", EditText.class);
      target.griview = finder.findRequiredViewAsType(source, R.id.griview_maifang, "field 'griview'", CustomGridView.class);
      target.tv_danwei = finder.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tv_danwei'", TextView.class);
      target.tv_shoujia = finder.findRequiredViewAsType(source, R.id.tv_shoujia, "field 'tv_shoujia'", TextView.class);
    }

    /**
     * Runs at most once per binding: it nulls every field the constructor assigned, in the same
     * order, so the activity no longer holds its views.
     */
    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rbChushou = null;
      target.rbRecommendMale = null;
      target.rbRecommendFemale = null;
      target.rgRecommendGender = null;
      target.imgHen01 = null;
      target.imgHen02 = null;
      target.tvPublishArea = null;
      target.tvPublishQuname = null;
      target.tvPublishIdlou = null;
      target.tvPublishHu = null;
      target.tvPublishFace = null;
      target.tvPublishMianji = null;
      target.houseFlowNew = null;
      target.houseFlowAll = null;
      target.tvHousePrice = null;
      target.tvPublishRenname = null;
      target.tvPublishRenphone01 = null;
      target.tvPublishRenphone02 = null;
      target.tvPublishTaname = null;
      target.tvPublishTarela = null;
      target.layTaPublish = null;
      target.btnPublishMai = null;
      target.activityPulishSell = null;
      target.et_Taname = null;
      target.griview = null;
      target.tv_danwei = null;
      target.tv_shoujia = null;

      // Clearing the reference is what makes a repeated unbind reach the IllegalStateException
      // above.
      this.target = null;
    }
  }
}
