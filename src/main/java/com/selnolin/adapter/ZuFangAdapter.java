/*
 * Recycler adapter for rental listings that gives every row a new ZuFangAdapterH built with the
 * stored context.
 */
package com.selnolin.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.selnolin.mobile.ZuFangListM;
import com.selnolin.recycle.BaseViewHolder;
import com.selnolin.recycle.RecyclerAdapter;

public class ZuFangAdapter extends RecyclerAdapter<ZuFangListM.DataBean.ListBean> {

    Context context;

    public ZuFangAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder<ZuFangListM.DataBean.ListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ZuFangAdapterH(context, parent);
    }

}
