/*
 * Binds the views of a SettingActivity to its fields and later clears them. bind creates an
 * InnerUnbinder whose constructor looks up each view in source by layout id and assigns it to the
 * matching field of target. unbind sets those same eleven fields back to null and then drops the
 * target, so each unbinder can be used only once.
 */
package com.selnolin.secondhand_house;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned unbinder holds the target, and calling unbind on it is the only path shown
        // here that releases the view references.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Keeps the bound activity until unbind runs; a null target marks bindings that are already
     * cleared.
     */
    protected static class InnerUnbinder<T extends SettingActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required: the Finder fails binding when the id is absent, the string
            // names the field for that error, and the class argument sets the cast type.
            target.tvSetting2LoginPwd = finder.findRequiredViewAsType(source, R.id.tv_setting2_loginPwd, "field 'tvSetting2LoginPwd'", TextView.class);
            target.llSetting2LoginPwd = finder.findRequiredViewAsType(source, R.id.ll_setting2_loginPwd, "field 'llSetting2LoginPwd'", LinearLayout.class);
            target.tvSetting2PayPwd = finder.findRequiredViewAsType(source, R.id.tv_setting2_payPwd, "field 'tvSetting2PayPwd'", TextView.class);
            target.llSetting2PayPwd = finder.findRequiredViewAsType(source, R.id.ll_setting2_payPwd, "field 'llSetting2PayPwd'", LinearLayout.class);
            target.tvSettingHuanchun = finder.findRequiredViewAsType(source, R.id.tv_setting_huanchun, "field 'tvSettingHuanchun'", TextView.class);
            target.llSettingHuanchun = finder.findRequiredViewAsType(source, R.id.ll_setting_huanchun, "field 'llSettingHuanchun'", LinearLayout.class);
            target.tvSettingFankui = finder.findRequiredViewAsType(source, R.id.tv_setting_fankui, "field 'tvSettingFankui'", TextView.class);
            target.tvSettingGeihaoping = finder.findRequiredViewAsType(source, R.id.tv_setting_geihaoping, "field 'tvSettingGeihaoping'", TextView.class);
            target.tvSettingAbout = finder.findRequiredViewAsType(source, R.id.tv_setting_about, "field 'tvSettingAbout'", TextView.class);
            target.btnTuichu = finder.findRequiredViewAsType(source, R.id.btn_tuichu, "field 'btnTuichu'", Button.class);
            // The field tv_Update is bound to the id tv_setting_update; unlike the lines above,
            // the field name and the id do not match.
            target.tv_Update = finder.findRequiredViewAsType(source, R.id.tv_setting_update, "field 'tv_Update'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second call to unbind ends here, because the first call nulls the target below.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tvSetting2LoginPwd = null;
            target.llSetting2LoginPwd = null;
            target.tvSetting2PayPwd = null;
            target.llSetting2PayPwd = null;
            target.tvSettingHuanchun = null;
            target.llSettingHuanchun = null;
            target.tvSettingFankui = null;
            target.tvSettingGeihaoping = null;
            target.tvSettingAbout = null;
            target.btnTuichu = null;
            target.tv_Update = null;

            // The reference is nulled last so that the check above catches repeated calls.
            this.target = null;
        }
    }
}
