/*
 * Connects MoreActivity's six FlowLayout fields and its NestedScrollView field to the views with
 * matching ids in the activity's layout, and clears them again on unbind. bind creates an
 * InnerUnbinder whose constructor does every lookup at once, so the fields are set as soon as bind
 * returns. The returned Unbinder is the only handle that can later null them.
 */
package com.selnolin.secondhand_house;

import android.support.v4.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalong.flowlayout.FlowLayout;

public class MoreActivity$$ViewBinder<T extends MoreActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MoreActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps target so unbind can reach it later. Each lookup searches source by id and casts the
     * view to the given class, and the quoted text names the field for error reporting.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.flMoreOrder = finder.findRequiredViewAsType(source, R.id.fl_more_order, "field 'flMoreOrder'", FlowLayout.class);
      target.flMoreForward = finder.findRequiredViewAsType(source, R.id.fl_more_forward, "field 'flMoreForward'", FlowLayout.class);
      target.flMoreSquare = finder.findRequiredViewAsType(source, R.id.fl_more_square, "field 'flMoreSquare'", FlowLayout.class);
      target.flMoreNew = finder.findRequiredViewAsType(source, R.id.fl_more_new, "field 'flMoreNew'", FlowLayout.class);
      target.flMoreType = finder.findRequiredViewAsType(source, R.id.fl_more_type, "field 'flMoreType'", FlowLayout.class);
      target.flMoreFloor = finder.findRequiredViewAsType(source, R.id.fl_more_floor, "field 'flMoreFloor'", FlowLayout.class);
      target.activityMore = finder.findRequiredViewAsType(source, R.id.activity_more, "field 'activityMore'", NestedScrollView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.flMoreOrder = null;
      target.flMoreForward = null;
      target.flMoreSquare = null;
      target.flMoreNew = null;
      target.flMoreType = null;
      target.flMoreFloor = null;
      target.activityMore = null;

      this.target = null;
    }
  }
}
