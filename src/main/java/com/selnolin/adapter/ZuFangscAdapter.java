/*
 * Recycler adapter for saved rental listings that builds a ZuFangscAdapterH for every row, handing
 * it this adapter's Context and the ZuFangscAdapter passed to the constructor.
 */
package com.selnolin.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.selnolin.mobile.ZuFangListM;
import com.selnolin.recycle.BaseViewHolder;
import com.selnolin.recycle.RecyclerAdapter;

public class ZuFangscAdapter extends RecyclerAdapter<ZuFangListM.DataBean.ListBean> {
    Context context;
    ZuFangscAdapter adapter;
    public ZuFangscAdapter(Context context,ZuFangscAdapter adapter) {
        super(context);
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder<ZuFangListM.DataBean.ListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // The same holder type is used for every viewType.
        return new ZuFangscAdapterH(context, parent,adapter);
    }
}
