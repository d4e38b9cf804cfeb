package com.selnolin.recycle;

/**
 * A pull-to-refresh or load-more callback of RefreshRecyclerView.
 */
public interface Action {
    void onAction();
}
