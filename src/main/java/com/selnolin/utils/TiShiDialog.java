/*
 * Builds a confirmation dialog on FlycoDialog's BaseDialog that shows a title, a message and two
 * buttons, and hands each button press to a DiaCallback. The constructors only store the texts and
 * the callback. onCreateView, which the base class uses to build the dialog's view, applies the
 * width, the animations and the stored texts. Neither button dismisses the dialog itself, so the
 * callback decides what happens next.
 */
package com.selnolin.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.base.BaseDialog;
import com.selnolin.secondhand_house.R;

/**
 * 提示对话框
 */
public class TiShiDialog extends BaseDialog {

    Context context;
    private TextView title;
    private TextView content;
    private TextView queren;

    String titles;
    String contents;
    String bt;

    public TiShiDialog(Context context, String title, String content, DiaCallback callback) {
        super( context );
        this.context = context;
        this.titles = title;
        this.contents = content;
        this.callback = callback;
    }

    /**
     * This constructor leaves callback null. It must be assigned through the field before either
     * button is tapped, because both click handlers call it directly.
     */
    public TiShiDialog(Context context, String title, String content, String queren) {
        super( context );
        this.context = context;
        this.titles = title;
        this.contents = content;
        this.bt = queren;
    }

    public TiShiDialog(Context context, String title, String content, String queren, DiaCallback callback) {
        super( context );
        this.context = context;
        this.titles = title;
        this.contents = content;
        this.bt = queren;
        this.callback = callback;
    }

    @Override
    public View onCreateView() {
        widthScale( 0.85f );
        showAnim( new BounceTopEnter() );
        dismissAnim( new SlideBottomExit() );
        View inflate = View.inflate( context, R.layout.popu_zhuce, null );
        title = (TextView) inflate.findViewById( R.id.tv_pop_title );
        content = (TextView) inflate.findViewById( R.id.tv_popu1_content );
        queren = (TextView) inflate.findViewById( R.id.tv_popu1ok );
        TextView no = (TextView) inflate.findViewById( R.id.tv_popu1no );
        // A null or empty bt keeps the confirm label defined in the layout.
        if (!TextUtils.isEmpty(bt)) {
            queren.setText( bt );
        }
        content.setText( contents );
        title.setText( titles );
        queren.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.ok();
            }
        } );
        no.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.no();
            }
        } );
        return inflate;
    }

    /**
     * Nothing is adjusted before showing, because all setup happens in onCreateView.
     */
    @Override
    public void setUiBeforShow() {

    }

    /**
     * The field is public, so callers of any package can assign it after construction.
     */
    public DiaCallback callback;

    public interface DiaCallback {
        void ok();

        void no();
    }
}
