package com.selnolin.recycle;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A row of a RecyclerAdapter: inflates its layout, binds one item in setData and hears the row's tap.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    BaseViewHolder(View view) {
        super(view);
    }

    public void setData(T data) {
    }

    public void onItemViewClick(T data) {
    }

    protected View findViewById(int id) {
        return itemView.findViewById(id);
    }

    protected void settext(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }
}
