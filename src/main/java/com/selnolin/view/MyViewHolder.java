/*
 * Holds the title, content and message image views of one RecyclerView row, so an adapter binding
 * that row need not look them up again.
 */
package com.selnolin.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnolin.secondhand_house.R;

public class MyViewHolder extends RecyclerView.ViewHolder {
    public TextView content;
    public LinearLayout layout;
    public TextView delete;
    public TextView tv_title;
    public ImageView img_message;

    /**
     * Views are looked up once; a field stays null if the row layout has no view with that id.
     */
    public MyViewHolder(View view) {
        super(view);
        content = (TextView) view.findViewById(R.id.tv_content);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        img_message = (ImageView) view.findViewById(R.id.img_message);
    }
}
