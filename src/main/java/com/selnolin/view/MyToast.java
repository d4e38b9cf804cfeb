/*
 * Shows a short toast, built from a custom layout with a message and an icon, centred vertically
 * on screen.
 */
package com.selnolin.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selnolin.secondhand_house.R;

public class MyToast {

    /**
     * 显示自定义的Toast
     */
    public static void showCustomToast(Context context, String toastString, int imageId) {

        // 将布局文件转换为View对象
        View layout = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);

        TextView textView = (TextView) layout.findViewById(R.id.tv_toast);
        ImageView imgView = (ImageView) layout.findViewById(R.id.iv_toast);

        // 设置显示TextView上的文字
        textView.setText(toastString);
        // imageId must be a drawable resource id, since it goes straight to setImageResource.
        imgView.setImageResource(imageId);

        // 创建Toast
        Toast toast = new Toast(context);

        // 设置Toast显示时间(短时间0-长时间1)
        toast.setDuration(Toast.LENGTH_SHORT);

        // 设置Toast显示位置，垂直居中(0，0)
        // 依次为 Gravity，x，y
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);

        // 将转换得到的View对象传入Toast的setView()方法中
        toast.setView(layout);

        // No reference to the toast is kept, so each call shows a separate toast that the system
        // queues.
        toast.show();
    }

}
