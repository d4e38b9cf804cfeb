// Stand-in for RollViewPager's HintView: a page indicator.
package com.jude.rollviewpager;

public interface HintView {
    void setCurrent(int current, int count);
}
