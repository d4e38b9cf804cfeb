/*
 * Connects PublishActivity's view fields to the views of its inflated layout, then detaches them.
 * bind hands the target, Finder and view source to a new InnerUnbinder. Its constructor looks up
 * each of the twelve ids and casts the view to the field's type. unbind then nulls the same twelve
 * fields and drops the target, so it can run once per binding.
 */
package com.selnolin.secondhand_house;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class PublishActivity$$ViewBinder<T extends PublishActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each call makes a fresh unbinder, so every binding has its own cleared state.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PublishActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      // The target is kept first so unbind can reach it. Each lookup below throws when the id is
      // absent from source or its view is not of the given class, which leaves any later fields
      // unset.
      this.target = target;

      target.tvPublishArea = finder.findRequiredViewAsType(source, R.id.tv_publish_area, "field 'tvPublishArea'", TextView.class);
      target.tvPublishHu = finder.findRequiredViewAsType(source, R.id.tv_publish_hu, "field 'tvPublishHu'", TextView.class);
      target.tvPublishTowards = finder.findRequiredViewAsType(source, R.id.tv_publish_towards, "field 'tvPublishTowards'", TextView.class);
      target.etPublishTe = finder.findRequiredViewAsType(source, R.id.et_publish_te, "field 'etPublishTe'", EditText.class);
      target.etPublishFloor = finder.findRequiredViewAsType(source, R.id.et_publish_floor, "field 'etPublishFloor'", EditText.class);
      target.etPublishCeng = finder.findRequiredViewAsType(source, R.id.et_publish_ceng, "field 'etPublishCeng'", EditText.class);
      target.etPublishYu = finder.findRequiredViewAsType(source, R.id.et_publish_yu, "field 'etPublishYu'", EditText.class);
      target.etPublishName = finder.findRequiredViewAsType(source, R.id.et_publish_name, "field 'etPublishName'", EditText.class);
      // The class passed must match the field's declared type, and this field is a TextView rather
      // than an EditText.
      target.etPublishPhone = finder.findRequiredViewAsType(source, R.id.et_publish_phone, "field 'etPublishPhone'", TextView.class);
      target.etPublishMemo = finder.findRequiredViewAsType(source, R.id.et_publish_memo, "field 'etPublishMemo'", EditText.class);
      target.btnPublishPublish = finder.findRequiredViewAsType(source, R.id.btn_publish_publish, "field 'btnPublishPublish'", Button.class);
      target.activityPublish = finder.findRequiredViewAsType(source, R.id.activity_publish, "field 'activityPublish'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target marks an unbinder that was already used, so a second unbind throws instead
      // of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvPublishArea = null;
      target.tvPublishHu = null;
      target.tvPublishTowards = null;
      target.etPublishTe = null;
      target.etPublishFloor = null;
      target.etPublishCeng = null;
      target.etPublishYu = null;
      target.etPublishName = null;
      target.etPublishPhone = null;
      target.etPublishMemo = null;
      target.btnPublishPublish = null;
      target.activityPublish = null;

      // Dropping the reference releases the activity and arms the check above for any later call.
      this.target = null;
    }
  }
}
