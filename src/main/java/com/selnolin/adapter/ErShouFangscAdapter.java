/*
 * Supplies house-list rows with delete buttons: each onCreateBaseViewHolder call returns a new
 * ErShouFangscAdapterH given this adapter's context, the parent, and the ErShouFangscAdapter
 * passed to the constructor.
 */
package com.selnolin.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.selnolin.mobile.SimpleListM;
import com.selnolin.recycle.BaseViewHolder;
import com.selnolin.recycle.RecyclerAdapter;

public class ErShouFangscAdapter extends RecyclerAdapter<SimpleListM.DataBean> {
    Context context;
    ErShouFangscAdapter adapter;

    public ErShouFangscAdapter(Context context,ErShouFangscAdapter adapter) {
        super(context);
        this.context=context;
        this.adapter=adapter;
    }

    @Override
    public BaseViewHolder<SimpleListM.DataBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ErShouFangscAdapterH(context,parent,adapter);
    }
}
