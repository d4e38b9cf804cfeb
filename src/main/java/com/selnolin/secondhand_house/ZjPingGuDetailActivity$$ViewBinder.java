/*
 * Binds the nine TextViews of ZjPingGuDetailActivity to its fields by id, and clears them on
 * unbind. bind returns an InnerUnbinder whose constructor does every lookup at once against
 * source, so the activity's fields are filled before bind returns. unbind nulls the same nine
 * fields and then its own target reference.
 */
package com.selnolin.secondhand_house;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ZjPingGuDetailActivity$$ViewBinder<T extends ZjPingGuDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ZjPingGuDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup must succeed. A missing id, or a view that is not a TextView, makes it fail
      // here, and the quoted field name identifies which binding broke. The fields are assigned
      // directly, so they must not be private in the activity.
      target.tvZjpjFangyuan = finder.findRequiredViewAsType(source, R.id.tv_zjpj_fangyuan, "field 'tvZjpjFangyuan'", TextView.class);
      target.tvZjpjXiaoqu = finder.findRequiredViewAsType(source, R.id.tv_zjpj_xiaoqu, "field 'tvZjpjXiaoqu'", TextView.class);
      target.tvZjpjHuxing = finder.findRequiredViewAsType(source, R.id.tv_zjpj_huxing, "field 'tvZjpjHuxing'", TextView.class);
      target.tvZjpjFace = finder.findRequiredViewAsType(source, R.id.tv_zjpj_face, "field 'tvZjpjFace'", TextView.class);
      target.tvZjpjDanyuan = finder.findRequiredViewAsType(source, R.id.tv_zjpj_danyuan, "field 'tvZjpjDanyuan'", TextView.class);
      target.tvZjpjFlow = finder.findRequiredViewAsType(source, R.id.tv_zjpj_flow, "field 'tvZjpjFlow'", TextView.class);
      target.tvZjpjArea = finder.findRequiredViewAsType(source, R.id.tv_zjpj_area, "field 'tvZjpjArea'", TextView.class);
      target.tvZjpjZxmoney = finder.findRequiredViewAsType(source, R.id.tv_zjpj_zxmoney, "field 'tvZjpjZxmoney'", TextView.class);
      target.tvZjpjZxtime = finder.findRequiredViewAsType(source, R.id.tv_zjpj_zxtime, "field 'tvZjpjZxtime'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means this binder was already cleared, so a repeated unbind throws rather
      // than silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvZjpjFangyuan = null;
      target.tvZjpjXiaoqu = null;
      target.tvZjpjHuxing = null;
      target.tvZjpjFace = null;
      target.tvZjpjDanyuan = null;
      target.tvZjpjFlow = null;
      target.tvZjpjArea = null;
      target.tvZjpjZxmoney = null;
      target.tvZjpjZxtime = null;

      // Dropping the reference lets the activity be released and arms the check above against
      // reuse.
      this.target = null;
    }
  }
}
