/*
 * Connects AnJiaDaiActivity's views for ButterKnife. The constructor looks up ten EditTexts, the
 * code Button, six RadioButtons and the grid by id and stores them in the activity's fields. It
 * also routes taps on twelve radio buttons, the loan button and the code button to the activity's
 * onClick(View). unbind clears the fields and removes every listener. Together with the activity's
 * fields and onClick, this file forms one contract: renaming a field, a layout id or onClick must
 * be mirrored here.
 */
package com.selnolin.secondhand_house;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.view.CustomGridView;

/**
 * ButterKnife looks this class up by the activity's class name with the $$ViewBinder suffix and
 * calls bind once per binding.
 */
public class AnJiaDaiActivity$$ViewBinder<T extends com.selnolin.secondhand_house.AnJiaDaiActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen in the InnerUnbinder constructor, so the returned Unbinder already holds
    // every view.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and each clicked view, so that unbind can take their listeners off later.
   */
  protected static class InnerUnbinder<T extends com.selnolin.secondhand_house.AnJiaDaiActivity> implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the bindings as cleared.
     */
    protected T target;

    /**
     * Each view_ field keeps a view that got a click listener, one per clicked id, so that unbind
     * can remove it.
     */
    private View view_rb_fangchanzhengy;

    private View view_rb_fangchanzhengw;

    private View view_rb_tudizhengy;

    private View view_rb_tudizhengw;

    private View view_rb_budongchanzhengy;

    private View view_rb_budongchanzhengw;

    private View view_rb_gongzuoy;

    private View view_rb_gongzuow;

    private View view_rb_chanquany;

    private View view_rb_chanquanw;

    private View view_rb_chafengy;

    private View view_rb_chafengw;

    private View view_btn_daikuan;

    private View view_bt_yzm;

    /**
     * Any id missing from the layout, or a view of the wrong type, makes findRequiredView fail
     * right here during binding, not on first use.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Field names and layout ids differ in several places (et_name from et_xingming, et_jine
      // from et_daikuanjie, et_chanquanphone from et_chanquandianhua). Edit both sides together.
      target.et_name = finder.findRequiredViewAsType(source, R.id.et_xingming, "field 'et_name'", EditText.class);
      target.et_xiaoquadd = finder.findRequiredViewAsType(source, R.id.et_xiaoqudizhi, "field 'et_xiaoquadd'", EditText.class);
      target.etMianji = finder.findRequiredViewAsType(source, R.id.et_mianji, "field 'etMianji'", EditText.class);
      target.et_louceng = finder.findRequiredViewAsType(source, R.id.et_louceng, "field 'et_louceng'", EditText.class);
      target.et_niandai = finder.findRequiredViewAsType(source, R.id.et_niandai, "field 'et_niandai'", EditText.class);
      target.et_nianling = finder.findRequiredViewAsType(source, R.id.et_nianling, "field 'et_nianling'", EditText.class);
      target.et_dianhua = finder.findRequiredViewAsType(source, R.id.et_dianhua, "field 'et_dianhua'", EditText.class);
      target.et_jine = finder.findRequiredViewAsType(source, R.id.et_daikuanjie, "field 'et_jine'", EditText.class);
      target.et_chanquanphone = finder.findRequiredViewAsType(source, R.id.et_chanquandianhua, "field 'et_chanquanphone'", EditText.class);
      target.et_yzm = finder.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", EditText.class);
      // bt_yzm is bound both as a Button field and, further down, as a click source, so the same
      // view appears twice.
      target.bt_yzm = finder.findRequiredViewAsType(source, R.id.bt_yzm, "field 'bt_yzm'", Button.class);
      // rbfangchan holds the rb_fangchanzhengy button. rbtudi, rbbudongchan, rbgongzuo and
      // rbchanquan likewise hold their ...y buttons.
      target.rbfangchan = finder.findRequiredViewAsType(source, R.id.rb_fangchanzhengy, "field 'rbfangchan'", RadioButton.class);
      // Unlike its neighbours, rbchafeng holds the rb_chafengw button, not rb_chafengy.
      target.rbchafeng = finder.findRequiredViewAsType(source, R.id.rb_chafengw, "field 'rbchafeng'", RadioButton.class);
      target.rbtudi = finder.findRequiredViewAsType(source, R.id.rb_tudizhengy, "field 'rbtudi'", RadioButton.class);
      target.rbbudongchan = finder.findRequiredViewAsType(source, R.id.rb_budongchanzhengy, "field 'rbbudongchan'", RadioButton.class);
      target.rbgongzuo = finder.findRequiredViewAsType(source, R.id.rb_gongzuoy, "field 'rbgongzuo'", RadioButton.class);
      target.rbchanquan = finder.findRequiredViewAsType(source, R.id.rb_chanquany, "field 'rbchanquan'", RadioButton.class);
      // The grid comes from the id griview_maifang and must be a CustomGridView.
      target.griview = finder.findRequiredViewAsType(source, R.id.griview_maifang, "field 'griview'", CustomGridView.class);
      // The string names the activity's method in error messages if the id is missing.
      View view = finder.findRequiredView(source, R.id.rb_fangchanzhengy, "method 'onClick'");
      view_rb_fangchanzhengy = view;
      // ButterKnife's debouncing listener ignores a click that follows another too closely, so a
      // quick double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener calls the same onClick, which must tell views apart by their id.
          target.onClick(p0);
        }
      });
      // The twelve radio buttons are wired in pairs, a ...y id then its ...w id, all with the same
      // pattern.
      view = finder.findRequiredView(source, R.id.rb_fangchanzhengw, "method 'onClick'");
      view_rb_fangchanzhengw = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rb_tudizhengy, "method 'onClick'");
      view_rb_tudizhengy = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rb_tudizhengw, "method 'onClick'");
      view_rb_tudizhengw = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rb_budongchanzhengy, "method 'onClick'");
      view_rb_budongchanzhengy = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rb_budongchanzhengw, "method 'onClick'");
      view_rb_budongchanzhengw = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rb_gongzuoy, "method 'onClick'");
      view_rb_gongzuoy = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rb_gongzuow, "method 'onClick'");
      view_rb_gongzuow = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rb_chanquany, "method 'onClick'");
      view_rb_chanquany = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rb_chanquanw, "method 'onClick'");
      view_rb_chanquanw = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rb_chafengy, "method 'onClick'");
      view_rb_chafengy = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rb_chafengw, "method 'onClick'");
      view_rb_chafengw = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The loan button is wired only for clicks and has no field in the activity.
      view = finder.findRequiredView(source, R.id.btn_daikuan, "method 'onClick'");
      view_btn_daikuan = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Wired last: the code button already sits in target.bt_yzm and here gets its tap too.
      view = finder.findRequiredView(source, R.id.bt_yzm, "method 'onClick'");
      view_bt_yzm = view;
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
      // A second unbind fails, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fields keeps the activity from holding views after unbind. Any use of them
      // afterwards is a null dereference.
      target.et_name = null;
      target.et_xiaoquadd = null;
      target.etMianji = null;
      target.et_louceng = null;
      target.et_niandai = null;
      target.et_nianling = null;
      target.et_dianhua = null;
      target.et_jine = null;
      target.et_chanquanphone = null;
      target.et_yzm = null;
      target.bt_yzm = null;
      target.rbfangchan = null;
      target.rbchafeng = null;
      target.rbtudi = null;
      target.rbbudongchan = null;
      target.rbgongzuo = null;
      target.rbchanquan = null;
      target.griview = null;

      // Removes each listener so that the views no longer reference the activity through target.
      view_rb_fangchanzhengy.setOnClickListener(null);
      view_rb_fangchanzhengy = null;
      view_rb_fangchanzhengw.setOnClickListener(null);
      view_rb_fangchanzhengw = null;
      view_rb_tudizhengy.setOnClickListener(null);
      view_rb_tudizhengy = null;
      view_rb_tudizhengw.setOnClickListener(null);
      view_rb_tudizhengw = null;
      view_rb_budongchanzhengy.setOnClickListener(null);
      view_rb_budongchanzhengy = null;
      view_rb_budongchanzhengw.setOnClickListener(null);
      view_rb_budongchanzhengw = null;
      view_rb_gongzuoy.setOnClickListener(null);
      view_rb_gongzuoy = null;
      view_rb_gongzuow.setOnClickListener(null);
      view_rb_gongzuow = null;
      view_rb_chanquany.setOnClickListener(null);
      view_rb_chanquany = null;
      view_rb_chanquanw.setOnClickListener(null);
      view_rb_chanquanw = null;
      view_rb_chafengy.setOnClickListener(null);
      view_rb_chafengy = null;
      view_rb_chafengw.setOnClickListener(null);
      view_rb_chafengw = null;
      view_btn_daikuan.setOnClickListener(null);
      view_btn_daikuan = null;
      view_bt_yzm.setOnClickListener(null);
      view_bt_yzm = null;

      // Set last, after every field and listener has been cleared.
      this.target = null;
    }
  }
}
