/*
 * Binds the title, time, web view and divider fields of InformationDetailActivity to their views
 * by id, and clears them again on unbind. bind returns an InnerUnbinder that holds the activity
 * until unbind is called. Each lookup is required, so a missing id fails while binding.
 */
package com.selnolin.secondhand_house;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class InformationDetailActivity$$ViewBinder<T extends InformationDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends InformationDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tv_Title = finder.findRequiredViewAsType(source, R.id.tv_nformation_title, "field 'tv_Title'", TextView.class);
      target.tv_Time = finder.findRequiredViewAsType(source, R.id.tv_nformation_time, "field 'tv_Time'", TextView.class);
      target.wv_Web = finder.findRequiredViewAsType(source, R.id.wv_nformation_detail_web, "field 'wv_Web'", WebView.class);
      target.view_line = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one nulls the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_Title = null;
      target.tv_Time = null;
      target.wv_Web = null;
      target.view_line = null;

      this.target = null;
    }
  }
}
