/*
 * Connects the six view fields of a ChangeZhifuPwdActivity to its layout and clears them. bind
 * returns an InnerUnbinder whose constructor looks up each view by id with a type check and
 * assigns it to the activity. unbind nulls the same six fields and then drops the target. The
 * lookup list and the clearing list must match, or a renamed or added field will keep its old view
 * reference.
 */
package com.selnolin.secondhand_house;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ChangeZhifuPwdActivity$$ViewBinder<T extends ChangeZhifuPwdActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ChangeZhifuPwdActivity> implements Unbinder {
        protected T target;

        /**
         * The target is stored before the lookups so that unbind can reach it. Each lookup passes
         * the field name, which is used in the error message if the view is missing or of another
         * type.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.tv_Tel = finder.findRequiredViewAsType(source, R.id.tv_change_paypwd_tel, "field 'tv_Tel'", TextView.class);
            target.et_Yzm = finder.findRequiredViewAsType(source, R.id.et_change_paypwd_yzm, "field 'et_Yzm'", EditText.class);
            target.tv_Yzm = finder.findRequiredViewAsType(source, R.id.tv_change_paypwd_hqyzm, "field 'tv_Yzm'", TextView.class);
            target.et_NPwd = finder.findRequiredViewAsType(source, R.id.et_change_paypwd_nPwd, "field 'et_NPwd'", EditText.class);
            target.et_SPwd = finder.findRequiredViewAsType(source, R.id.et_change_paypwd_sPwd, "field 'et_SPwd'", EditText.class);
            target.btn_Save = finder.findRequiredViewAsType(source, R.id.btn_change_paypwd_save, "field 'btn_Save'", Button.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Unbinding twice throws, because target is set to null at the end of the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.tv_Tel = null;
            target.et_Yzm = null;
            target.tv_Yzm = null;
            target.et_NPwd = null;
            target.et_SPwd = null;
            target.btn_Save = null;

            // Clearing the reference releases the activity and marks the bindings as gone.
            this.target = null;
        }
    }
}
