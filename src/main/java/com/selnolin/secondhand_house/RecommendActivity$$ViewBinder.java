/*
 * Binds the seven view fields of RecommendActivity to views looked up by resource id, and clears
 * them again on unbind. bind does no lookups itself. It creates an InnerUnbinder whose constructor
 * resolves every field through the Finder against the given source. The returned Unbinder keeps
 * the target until unbind nulls each field and then its own reference.
 */
package com.selnolin.secondhand_house;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class RecommendActivity$$ViewBinder<T extends RecommendActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RecommendActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required and checked against the expected widget class. The quoted string
      // names the field in the Finder's failure message when the id is absent or of another type.
      target.etRecommendName = finder.findRequiredViewAsType(source, R.id.et_recommend_name, "field 'etRecommendName'", EditText.class);
      target.rbRecommendMale = finder.findRequiredViewAsType(source, R.id.rb_recommend_male, "field 'rbRecommendMale'", RadioButton.class);
      target.rbRecommendFemale = finder.findRequiredViewAsType(source, R.id.rb_recommend_female, "field 'rbRecommendFemale'", RadioButton.class);
      target.etRecommendPhone = finder.findRequiredViewAsType(source, R.id.et_recommend_phone, "field 'etRecommendPhone'", EditText.class);
      target.tvRecommendJu = finder.findRequiredViewAsType(source, R.id.tv_recommend_ju, "field 'tvRecommendJu'", TextView.class);
      target.tvRecommendQu = finder.findRequiredViewAsType(source, R.id.tv_recommend_qu, "field 'tvRecommendQu'", TextView.class);
      target.etRecommendMemo = finder.findRequiredViewAsType(source, R.id.et_recommend_memo, "field 'etRecommendMemo'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target reference is the only record of whether bindings are live, so a second unbind
      // call throws here instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.etRecommendName = null;
      target.rbRecommendMale = null;
      target.rbRecommendFemale = null;
      target.etRecommendPhone = null;
      target.tvRecommendJu = null;
      target.tvRecommendQu = null;
      target.etRecommendMemo = null;

      this.target = null;
    }
  }
}
