/*
 * Wires a HuXingInfoActivity to its inflated layout. The bind call builds an InnerUnbinder whose
 * constructor looks up fifteen views by resource id and stores each one in one of the activity's
 * package-visible fields. It then attaches a debouncing click listener to three more views, and
 * all three forward to the activity's single onClick. The unbinder keeps the target and those
 * three clickable views so that unbind can later null every field, detach the listeners and mark
 * itself spent.
 */
package com.selnolin.secondhand_house;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jude.rollviewpager.RollPagerView;
import com.selnolin.view.AlignedTextView;

public class HuXingInfoActivity$$ViewBinder<T extends com.selnolin.secondhand_house.HuXingInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The source is the root the finder searches, and the returned unbinder is the only handle for
    // releasing these bindings.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.selnolin.secondhand_house.HuXingInfoActivity> implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind is detected.
     */
    protected T target;

    /**
     * The three view fields are the views found for tv_kefu, tv_yuyue and tv_call, in that order,
     * and are kept only so unbind can remove their listeners.
     */
    private View view2131559384;

    private View view2131559385;

    private View view2131559386;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup throws if the id is missing from the layout or the view is not of the
      // given class, and the quoted string names the field in that error.
      target.viewpager = finder.findRequiredViewAsType(source, R.id.rp_fragment_area_xf, "field 'viewpager'", RollPagerView.class);
      target.ll_biaoqian = finder.findRequiredViewAsType(source, R.id.ll_biaoqian, "field 'll_biaoqian'", LinearLayout.class);
      target.jushi = finder.findRequiredViewAsType(source, R.id.tv_jushit, "field 'jushi'", AlignedTextView.class);
      target.tv_jushi = finder.findRequiredViewAsType(source, R.id.tv_jushi, "field 'tv_jushi'", TextView.class);
      target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_namehx, "field 'tv_name'", TextView.class);
      target.mianji = finder.findRequiredViewAsType(source, R.id.tv_mianjit, "field 'mianji'", AlignedTextView.class);
      target.tv_mianji = finder.findRequiredViewAsType(source, R.id.tv_mianji, "field 'tv_mianji'", TextView.class);
      target.chaoxiang = finder.findRequiredViewAsType(source, R.id.tv_chaoxiangt, "field 'chaoxiang'", AlignedTextView.class);
      target.tv_chjaoxiang = finder.findRequiredViewAsType(source, R.id.tv_chaoxiang, "field 'tv_chjaoxiang'", TextView.class);
      target.zongjia = finder.findRequiredViewAsType(source, R.id.tv_zongjiat, "field 'zongjia'", AlignedTextView.class);
      target.tv_zongjia = finder.findRequiredViewAsType(source, R.id.tv_zongjia, "field 'tv_zongjia'", TextView.class);
      target.huxing = finder.findRequiredViewAsType(source, R.id.tv_huxingt, "field 'huxing'", AlignedTextView.class);
      target.tv_huxing = finder.findRequiredViewAsType(source, R.id.tv_huxing, "field 'tv_huxing'", TextView.class);
      target.tv_pagernum = finder.findRequiredViewAsType(source, R.id.tvxf_banner, "field 'tv_pagernum'", TextView.class);
      target.rll = finder.findRequiredViewAsType(source, R.id.rll, "field 'rll'", RelativeLayout.class);
      // The same local is reused for each clickable view, and each view is saved to its own field
      // before its listener is set.
      View view = finder.findRequiredView(source, R.id.tv_kefu, "method 'onClick'");
      view2131559384 = view;
      // The debouncing listener drops a click that arrives right after another handled click, so a
      // quick double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_yuyue, "method 'onClick'");
      view2131559385 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_call, "method 'onClick'");
      view2131559386 = view;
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
      // A repeat call fails here because the last step below clears the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.viewpager = null;
      target.ll_biaoqian = null;
      target.jushi = null;
      target.tv_jushi = null;
      target.tv_name = null;
      target.mianji = null;
      target.tv_mianji = null;
      target.chaoxiang = null;
      target.tv_chjaoxiang = null;
      target.zongjia = null;
      target.tv_zongjia = null;
      target.huxing = null;
      target.tv_huxing = null;
      target.tv_pagernum = null;
      target.rll = null;

      // Removing the listeners means these views no longer hold references back to the activity
      // through the anonymous classes.
      view2131559384.setOnClickListener(null);
      view2131559384 = null;
      view2131559385.setOnClickListener(null);
      view2131559385 = null;
      view2131559386.setOnClickListener(null);
      view2131559386 = null;

      // Cleared only after every field is released, so the check above rejects a repeat call.
      this.target = null;
    }
  }
}
