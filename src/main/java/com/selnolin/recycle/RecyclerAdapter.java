/*
 * Keeps the rows in an in-memory list and binds them through subclass view holders.
 * RefreshRecyclerView injects loadMoreAction. When the last data row is bound, that action is
 * posted. The caller then either appends a page with addAll or calls showNoMore, which adds one
 * footer row after the data.
 */
package com.selnolin.recycle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a RefreshRecyclerView. Binding the last row asks for more through the load-more
 * action until showNoMore, which ends the list with a "no more" row.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    /**
     * View type of the footer, kept apart from 0, which is used for every data row.
     */
    private static final int NO_MORE = -1;
    private final List<T> data = new ArrayList<>();
    /**
     * True only after showNoMore. Both addAll and clear reset it, so paging starts again.
     */
    private boolean noMore;
    /**
     * Package-private so that RefreshRecyclerView can assign it; it is null until a load-more
     * action is set.
     */
    Action loadMoreAction;

    public RecyclerAdapter(Context context) {
    }

    public abstract BaseViewHolder<T> onCreateBaseViewHolder(ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        // Example: 10 items with noMore set gives 11 rows, and the eleventh is the footer.
        return data.size() + (noMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 items, positions 0–9 are data and position 10 is NO_MORE.
        return position < data.size() ? 0 : NO_MORE;
    }

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != NO_MORE) return onCreateBaseViewHolder(parent, viewType);
        TextView end = new TextView(parent.getContext());
        end.setText("没有更多了");
        end.setGravity(Gravity.CENTER);
        end.setPadding(0, 30, 0, 30);
        // The base class is abstract, so the footer needs an empty anonymous subclass. Its setData
        // does nothing.
        return new BaseViewHolder<T>(end) {
        };
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder<T> holder, int position) {
        // The footer has no item to bind or click.
        if (position >= data.size()) return;
        final T item = data.get(position);
        holder.setData(item);
        // The listener is set again on every bind so that a recycled row reports the item now at
        // its position, not its earlier one.
        holder.itemView.setOnClickListener(v -> holder.onItemViewClick(item));
        // Example: with 10 items, binding position 9 triggers the load. Posting runs it after the
        // current layout pass, since RecyclerView refuses data change notifications during layout.
        // Once noMore is set, the last row stops asking.
        if (position == data.size() - 1 && !noMore && loadMoreAction != null)
            holder.itemView.post(loadMoreAction::onAction);
    }

    /**
     * A null list adds nothing but still refreshes and clears noMore.
     */
    public void addAll(List<T> list) {
        noMore = false;
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Does not notify the view. The list shows stale rows until the next addAll or
     * notifyDataSetChanged.
     */
    public void clear() {
        noMore = false;
        data.clear();
    }

    /**
     * Returns the live backing list, so changes made through it skip notification.
     */
    public List<T> getData() {
        return data;
    }

    public void showNoMore() {
        noMore = true;
        notifyDataSetChanged();
    }
}
