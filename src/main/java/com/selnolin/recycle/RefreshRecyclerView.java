/*
 * Stacks a RecyclerView inside a SwipeRefreshLayout inside this frame, all built in code. The pull
 * gesture calls the refresh action. The load-more action is handed to whichever RecyclerAdapter is
 * set, so setAdapter and setLoadMoreAction work in either order. Showing or hiding the spinner is
 * left to the caller.
 */
package com.selnolin.recycle;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A RecyclerView under a pull-to-refresh, with the refresh and load-more actions of its list.
 */
public class RefreshRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout swipe;
    private final RecyclerView recycler;
    /**
     * The current adapter, so that a later setLoadMoreAction can reach it.
     */
    private RecyclerAdapter<?> adapter;
    /**
     * Kept here so that an adapter set after this action still receives it.
     */
    private Action loadMoreAction;

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipe = new SwipeRefreshLayout(context);
        recycler = new RecyclerView(context);
        // SwipeRefreshLayout takes one scrolling child, and the RecyclerView is that child.
        swipe.addView(recycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipe, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return recycler;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recycler.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerAdapter<?> adapter) {
        this.adapter = adapter;
        // Copies the stored action, possibly null, into the new adapter before it is attached.
        adapter.loadMoreAction = loadMoreAction;
        recycler.setAdapter(adapter);
    }

    /**
     * Takes color ints, not resource ids.
     */
    public void setSwipeRefreshColors(int... colors) {
        swipe.setColorSchemeColors(colors);
    }

    /**
     * Only shows the spinner; it does not call the refresh action.
     */
    public void showSwipeRefresh() {
        swipe.setRefreshing(true);
    }

    public void dismissSwipeRefresh() {
        swipe.setRefreshing(false);
    }

    public void setRefreshAction(final Action action) {
        // Adapts Action to SwipeRefreshLayout's listener. A later call replaces the earlier
        // action.
        swipe.setOnRefreshListener(action::onAction);
    }

    public void setLoadMoreAction(Action action) {
        loadMoreAction = action;
        // Also updates an already attached adapter, so the next last-row bind uses the new action.
        if (adapter != null) adapter.loadMoreAction = action;
    }
}
