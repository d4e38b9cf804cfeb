/*
 * Shows a two-button dialog titled "拨打电话" with the given number as its text, and opens the system
 * dialer for that number when the right button is pressed. The dialog is FlycoDialog's
 * NormalDialog. The styling chain ends with show(), and cancelability and the button handlers are
 * set after that.
 */
package com.selnolin.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.selnolin.secondhand_house.R;

public class TelDialogUtil {

    public static void showTelDialog(final Context context, final String tel) {
        final NormalDialog dialog = new NormalDialog( context );
        dialog.title( "拨打电话" )
                .titleTextColor( context.getResources().getColor( R.color.black ) )
                .titleTextSize( 15 )
                .content( tel )
                .contentTextSize( 15 )
                .contentTextColor( context.getResources().getColor( R.color.light ) )
                .btnText( "取消", "确定" )
                .btnNum( 2 )
                .style( NormalDialog.STYLE_TWO )
                .btnTextColor( context.getResources().getColor( R.color.lan ),
                        context.getResources().getColor( R.color.ored ) )
                .btnTextSize( 15, 15 )
                .widthScale( 0.8f )
                .showAnim( new BounceTopEnter() )
                .dismissAnim( null )
                .cornerRadius( 7 )
                .show();
        dialog.setCancelable( true );

        // Handlers are matched to buttons in order, so the first goes with "取消" and the second
        // with "确定", as listed in btnText.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // ACTION_DIAL opens the dialer with "tel:" plus the number already filled
                        // in. The user still places the call there.
                        dialog.dismiss();
                        // 打开拨号界面
                        context.startActivity( new Intent( Intent.ACTION_DIAL, Uri.parse( "tel:" + tel ) ) );

                    }
                }
        );
    }
}
