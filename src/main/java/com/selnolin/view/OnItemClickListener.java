/*
 * Callback for row taps, with the view and position, and for delete requests by position.
 */
package com.selnolin.view;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);

    void onDeleteClick(int position);
}
