// Stand-in for FlycoAnimation's SlideBottomEnter: slides up from the bottom.
package com.flyco.animation.SlideEnter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class SlideBottomEnter extends BaseAnimatorSet {
    @Override
    protected void setAnimation(AnimatorSet set, View view, float distance) {
        set.playTogether(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, distance, 0),
                ObjectAnimator.ofFloat(view, View.ALPHA, 0.2f, 1));
    }
}
