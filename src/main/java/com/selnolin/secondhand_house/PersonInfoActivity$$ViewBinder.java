/*
 * Connects the eleven view fields of a PersonInfoActivity to views found in a source, and clears
 * them again later. bind creates an InnerUnbinder whose constructor looks up each view by id and
 * casts it to the field's type. The returned Unbinder is the only handle that nulls those fields,
 * and it can be used once.
 */
package com.selnolin.secondhand_house;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PersonInfoActivity> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required. If an id is absent from the source, findRequiredViewAsType throws
     * with the quoted field name in the message, so binding stops at the first missing view and
     * the fields after it stay unset.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.ivPsInfoPhoto = finder.findRequiredViewAsType(source, R.id.iv_psInfo_photo, "field 'ivPsInfoPhoto'", ImageView.class);
      target.llPsInfoPhoto = finder.findRequiredViewAsType(source, R.id.ll_psInfo_photo, "field 'llPsInfoPhoto'", LinearLayout.class);
      target.tvPsInfoNickname = finder.findRequiredViewAsType(source, R.id.tv_psInfo_nickname, "field 'tvPsInfoNickname'", TextView.class);
      target.llPsInfoNickname = finder.findRequiredViewAsType(source, R.id.ll_psInfo_nickname, "field 'llPsInfoNickname'", LinearLayout.class);
      target.tvPsInfoGender = finder.findRequiredViewAsType(source, R.id.tv_psInfo_gender, "field 'tvPsInfoGender'", TextView.class);
      target.llPsInfoGender = finder.findRequiredViewAsType(source, R.id.ll_psInfo_gender, "field 'llPsInfoGender'", LinearLayout.class);
      target.tvPsInfoTel = finder.findRequiredViewAsType(source, R.id.tv_psInfo_tel, "field 'tvPsInfoTel'", TextView.class);
      target.llPsInfoTel = finder.findRequiredViewAsType(source, R.id.ll_psInfo_tel, "field 'llPsInfoTel'", LinearLayout.class);
      target.imgPsinfoAttest = finder.findRequiredViewAsType(source, R.id.img_psinfo_attest, "field 'imgPsinfoAttest'", ImageView.class);
      target.tvPsInfoAttest = finder.findRequiredViewAsType(source, R.id.tv_psInfo_attest, "field 'tvPsInfoAttest'", TextView.class);
      target.llPsInfoAttest = finder.findRequiredViewAsType(source, R.id.ll_psInfo_attest, "field 'llPsInfoAttest'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivPsInfoPhoto = null;
      target.llPsInfoPhoto = null;
      target.tvPsInfoNickname = null;
      target.llPsInfoNickname = null;
      target.tvPsInfoGender = null;
      target.llPsInfoGender = null;
      target.tvPsInfoTel = null;
      target.llPsInfoTel = null;
      target.imgPsinfoAttest = null;
      target.tvPsInfoAttest = null;
      target.llPsInfoAttest = null;

      // Dropping the reference after nulling the views keeps this unbinder from holding the
      // activity, and it marks the unbinder as spent for the check above.
      this.target = null;
    }
  }
}
