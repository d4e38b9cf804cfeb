/*
 * Wires the six views of WriteCommentActivity's review screen into its fields, and clears them
 * again later. bind hands the work to InnerUnbinder. Its constructor finds each view by id in
 * source and assigns it to the target's package-visible field. unbind later nulls those same
 * fields and drops the target reference, so each binding can be cleared only once.
 */
package com.selnolin.secondhand_house;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.example.xlhratingbar_lib.XLHRatingBar;

public class WriteCommentActivity$$ViewBinder<T extends WriteCommentActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WriteCommentActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required. The quoted field name labels the error ButterKnife raises when
      // the id is missing or the view is of another type, so the constructor fails before any
      // field is used.
      target.tv_Jjr = finder.findRequiredViewAsType(source, R.id.tv_writeComment_jjr, "field 'tv_Jjr'", TextView.class);
      target.rb_Comment = finder.findRequiredViewAsType(source, R.id.rb_comment, "field 'rb_Comment'", XLHRatingBar.class);
      target.et_Content1 = finder.findRequiredViewAsType(source, R.id.et_writeComment_content1, "field 'et_Content1'", EditText.class);
      target.tv_Qzr = finder.findRequiredViewAsType(source, R.id.tv_writeComment_qzr, "field 'tv_Qzr'", TextView.class);
      target.rb_Comment2 = finder.findRequiredViewAsType(source, R.id.rb_comment_2, "field 'rb_Comment2'", XLHRatingBar.class);
      target.et_Content2 = finder.findRequiredViewAsType(source, R.id.et_writeComment_content2, "field 'et_Content2'", EditText.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // target doubles as the "still bound" flag. After the first unbind it is null, so a second
      // call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_Jjr = null;
      target.rb_Comment = null;
      target.et_Content1 = null;
      target.tv_Qzr = null;
      target.rb_Comment2 = null;
      target.et_Content2 = null;

      this.target = null;
    }
  }
}
