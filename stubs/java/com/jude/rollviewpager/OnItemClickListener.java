// Stand-in for RollViewPager's OnItemClickListener: a page was tapped.
package com.jude.rollviewpager;

public interface OnItemClickListener {
    void onItemClick(int position);
}
