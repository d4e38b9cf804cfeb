/*
 * Binds the six view fields of the community search screen to their views in the layout by id, and
 * clears them again later. bind returns an InnerUnbinder whose constructor looks up each required
 * view in the source object and casts it to the field's declared type. unbind sets those same
 * fields to null and drops the target, so the binder can be used only once.
 */
package com.selnolin.secondhand_house;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SearchCommunityActivity$$ViewBinder<T extends SearchCommunityActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchCommunityActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: ButterKnife fails if the id is missing or the view has another
      // type, and the quoted text names the field in that error.
      target.et_Search = finder.findRequiredViewAsType(source, R.id.et_title_search, "field 'et_Search'", EditText.class);
      target.tvTitleSearchCancel = finder.findRequiredViewAsType(source, R.id.tv_title_search_cancel, "field 'tvTitleSearchCancel'", TextView.class);
      target.lv_Search = finder.findRequiredViewAsType(source, R.id.lv_community_list, "field 'lv_Search'", RecyclerView.class);
      target.ivHint = finder.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
      target.tvHintTips = finder.findRequiredViewAsType(source, R.id.tv_hint_tips, "field 'tvHintTips'", TextView.class);
      target.llHint = finder.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      // A null target means the bindings were already cleared, so a second unbind throws rather
      // than passing silently.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

      this.target.et_Search = null;
      this.target.tvTitleSearchCancel = null;
      this.target.lv_Search = null;
      this.target.ivHint = null;
      this.target.tvHintTips = null;
      this.target.llHint = null;

      // Releasing the target lets the activity be collected, and it arms the check above.
      this.target = null;
    }
  }
}
