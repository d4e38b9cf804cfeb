/*
 * Binds the activity's seven view fields to views found through the Finder and sends clicks on the
 * three radio buttons to the activity's onClick; unbind undoes both. All lookups and listener
 * wiring happen in the InnerUnbinder constructor, which keeps the three clicked views in its own
 * fields. This lets unbind detach their listeners after it has nulled the activity's fields.
 * Unbinding works once: it clears target last, so a second call throws.
 */
package com.selnolin.secondhand_house;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.recycle.RefreshRecyclerView;

public class SeeHistory2Activity$$ViewBinder<T extends com.selnolin.secondhand_house.SeeHistory2Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // bind only builds the unbinder; the constructor does every lookup, so a required view missing
    // from the layout fails during bind, not later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.selnolin.secondhand_house.SeeHistory2Activity> implements Unbinder {
    protected T target;

    /**
     * These fields keep the clicked views apart from the activity's fields, so unbind can still
     * reach them to remove listeners after target.rbXinfang and the others are nulled.
     */
    private View rbXinfangView;

    private View rbErshoufangView;

    private View rbZufangView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.llHint = finder.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
      target.mRecyclerView1 = finder.findRequiredViewAsType(source, R.id.lishi_recycle1, "field 'mRecyclerView1'", RefreshRecyclerView.class);
      target.mRecyclerView2 = finder.findRequiredViewAsType(source, R.id.lishi_recycle2, "field 'mRecyclerView2'", RefreshRecyclerView.class);
      target.mRecyclerView3 = finder.findRequiredViewAsType(source, R.id.lishi_recycle3, "field 'mRecyclerView3'", RefreshRecyclerView.class);
      // The description string names both the field and the click method; it is used only in the
      // error raised when the view is absent.
      View view = finder.findRequiredView(source, R.id.rb_xinfang, "field 'rbXinfang' and method 'onClick'");
      target.rbXinfang = (RadioButton) finder.castView(view, R.id.rb_xinfang, "field 'rbXinfang'");
      rbXinfangView = view;
      // DebouncingOnClickListener ignores further clicks until its re-enable is posted to the main
      // thread, so one burst of taps reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The same local is reused for each button; its value is copied into the matching field
      // before the next lookup replaces it.
      view = finder.findRequiredView(source, R.id.rb_ershoufang, "field 'rbErshoufang' and method 'onClick'");
      target.rbErshoufang = (RadioButton) finder.castView(view, R.id.rb_ershoufang, "field 'rbErshoufang'");
      rbErshoufangView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rb_zufang, "field 'rbZufang' and method 'onClick'");
      target.rbZufang = (RadioButton) finder.castView(view, R.id.rb_zufang, "field 'rbZufang'");
      rbZufangView = view;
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
      // target is null only after a completed unbind, so this rejects a repeated call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.llHint = null;
      target.mRecyclerView1 = null;
      target.mRecyclerView2 = null;
      target.mRecyclerView3 = null;
      target.rbXinfang = null;
      target.rbErshoufang = null;
      target.rbZufang = null;

      // Listeners are removed through the saved views because the activity's fields for them were
      // already nulled above.
      rbXinfangView.setOnClickListener(null);
      rbXinfangView = null;
      rbErshoufangView.setOnClickListener(null);
      rbErshoufangView = null;
      rbZufangView.setOnClickListener(null);
      rbZufangView = null;

      // Clearing target last marks this binder as spent for the check at the top.
      this.target = null;
    }
  }
}
