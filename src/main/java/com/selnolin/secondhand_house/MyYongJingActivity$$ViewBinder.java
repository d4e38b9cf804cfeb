/*
 * Connects the views of the MyYongJingActivity layout to its fields and sends clicks on the two
 * SuperTextView rows to the activity's onClick. It also undoes those links on unbind. bind creates
 * an InnerUnbinder, and its constructor does every lookup against source through the Finder. The
 * unbinder keeps the target and the two clickable views so that unbind can clear the fields and
 * detach the listeners. unbind works only once: a second call throws because target has already
 * been cleared.
 */
package com.selnolin.secondhand_house;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.view.widget.SuperTextView;

public class MyYongJingActivity$$ViewBinder<T extends MyYongJingActivity> implements ViewBinder<T> {

    protected static class InnerUnbinder<T extends MyYongJingActivity> implements Unbinder {
        protected T target;
        /**
         * Kept only so that unbind can remove the click listener that was set on this view.
         */
        private View tvMyyongjinTyongjinView;
        private View tvMyyongjinYongjinView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;
            target.tvNavTitle = finder.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'tvNavTitle'", TextView.class);
            // The description string names both the field and the click method, so a missing id
            // reports both bindings that depend on it.
            View view = finder.findRequiredView(source, R.id.tv_myyongjin_yongjin, "field 'tvMyyongjinYongjin' and method 'onClick'");
            target.tvMyyongjinYongjin = (SuperTextView) finder.castView(view, R.id.tv_myyongjin_yongjin, "field 'tvMyyongjinYongjin'");
            this.tvMyyongjinYongjinView = view;
            // Both rows forward to the same target.onClick, which tells them apart by view id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_myyongjin_tyongjin, "field 'tvMyyongjinTyongjin' and method 'onClick'");
            target.tvMyyongjinTyongjin = (SuperTextView) finder.castView(view, R.id.tv_myyongjin_tyongjin, "field 'tvMyyongjinTyongjin'");
            this.tvMyyongjinTyongjinView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            // The two buttons and two balance texts are bound without listeners in this class.
            target.btnTiquYongjin = finder.findRequiredViewAsType(source, R.id.btn_tiqu_yongjin, "field 'btnTiquYongjin'", Button.class);
            target.btnLookYongjin = finder.findRequiredViewAsType(source, R.id.btn_look_yongjin, "field 'btnLookYongjin'", Button.class);
            target.tv_Tbalance = finder.findRequiredViewAsType(source, R.id.tv_myyongjin_tbalance, "field 'tv_Tbalance'", TextView.class);
            target.tv_Balance = finder.findRequiredViewAsType(source, R.id.tv_myyongjin_balance, "field 'tv_Balance'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target is set to null at the end of unbind, so this check rejects a second unbind.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.tvNavTitle = null;
            target.tvMyyongjinYongjin = null;
            target.tvMyyongjinTyongjin = null;
            target.btnTiquYongjin = null;
            target.btnLookYongjin = null;
            target.tv_Tbalance = null;
            target.tv_Balance = null;
            // Listeners are removed before the references are dropped, so the views no longer hold
            // anonymous listeners that capture target.
            this.tvMyyongjinYongjinView.setOnClickListener(null);
            this.tvMyyongjinYongjinView = null;
            this.tvMyyongjinTyongjinView.setOnClickListener(null);
            this.tvMyyongjinTyongjinView = null;
            this.target = null;
        }
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }
}
