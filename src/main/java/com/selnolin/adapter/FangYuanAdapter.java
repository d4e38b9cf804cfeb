/*
 * Supplies rows of XinFangListM.DataBean.ListBean items: each onCreateBaseViewHolder call returns
 * a fresh FangYuanAdapterH with the stored context, whatever the view type.
 */
package com.selnolin.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.selnolin.mobile.XinFangListM;
import com.selnolin.recycle.BaseViewHolder;
import com.selnolin.recycle.RecyclerAdapter;

public class FangYuanAdapter extends RecyclerAdapter<XinFangListM.DataBean.ListBean> {
    Context context;
    public FangYuanAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public BaseViewHolder<XinFangListM.DataBean.ListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new FangYuanAdapterH(context,parent);
    }
}
