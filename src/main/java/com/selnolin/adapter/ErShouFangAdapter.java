/*
 * Supplies house-list rows: whenever the RecyclerAdapter base asks onCreateBaseViewHolder for a
 * row, it returns a fresh ErShouFangAdapterH built from the context kept here, whatever the view
 * type.
 */
package com.selnolin.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.selnolin.mobile.SimpleListM;
import com.selnolin.recycle.BaseViewHolder;
import com.selnolin.recycle.RecyclerAdapter;

public class ErShouFangAdapter extends RecyclerAdapter<SimpleListM.DataBean> {
    Context context;

    public ErShouFangAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public BaseViewHolder<SimpleListM.DataBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ErShouFangAdapterH(context,parent);
    }
}
