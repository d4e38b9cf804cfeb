/*
 * Supplies rows of XinFangListM.DataBean.ListBean items: each onCreateBaseViewHolder call builds a
 * FangYuanscAdapterH from the stored context, the parent and the FangYuanscAdapter given to the
 * constructor.
 */
package com.selnolin.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.selnolin.mobile.XinFangListM;
import com.selnolin.recycle.BaseViewHolder;
import com.selnolin.recycle.RecyclerAdapter;

public class FangYuanscAdapter extends RecyclerAdapter<XinFangListM.DataBean.ListBean> {
    Context context;
    FangYuanscAdapter adapter;
    public FangYuanscAdapter(Context context,FangYuanscAdapter adapter) {
        super(context);
        this.context=context;
        this.adapter=adapter;
    }

    @Override
    public BaseViewHolder<XinFangListM.DataBean.ListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new FangYuanscAdapterH(context,parent,adapter);
    }
}
