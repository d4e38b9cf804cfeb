/*
 * Wraps another RecyclerView adapter and appends footer views after its rows. Positions below the
 * inner count go to the inner adapter, and the rest map to footers through view types counted up
 * from Integer.MIN_VALUE. Any change the inner adapter reports is forwarded as a full data-set
 * change, so the footers always stay after the last inner row.
 */
package com.selnolin.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows an inner adapter's rows followed by footer views, and follows the inner adapter's changes.
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Footer view types are FOOTER + index, so the inner adapter's view types must stay clear of
     * the lowest int values.
     */
    private static final int FOOTER = Integer.MIN_VALUE;
    private final RecyclerView.Adapter inner;
    private final List<View> footers = new ArrayList<>();

    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter inner) {
        this.inner = inner;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyDataSetChanged();
            }
        });
    }

    public void addFooterView(View footer) {
        footers.add(footer);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        int n = inner.getItemCount();
        // Example: with 5 inner rows and 2 footers, position 6 gives FOOTER + 1, the second
        // footer.
        return position < n ? inner.getItemViewType(position) : FOOTER + position - n;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type at or above FOOTER + footers.size() is taken as an inner type; with 2 footers,
        // only FOOTER and FOOTER + 1 become footers.
        if (viewType >= FOOTER + footers.size()) return inner.onCreateViewHolder(parent, viewType);
        View footer = footers.get(viewType - FOOTER);
        // Footers fill the width and take their own height, whatever layout params they had
        // before.
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders are skipped because their views are ready-made and have no data to bind.
        if (position < inner.getItemCount()) inner.onBindViewHolder(holder, position);
    }
}
