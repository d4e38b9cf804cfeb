// Stand-in for FlycoAnimation's SlideBottomExit: slides down and out.
package com.flyco.animation.SlideExit;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class SlideBottomExit extends BaseAnimatorSet {
    @Override
    protected void setAnimation(AnimatorSet set, View view, float distance) {
        set.playTogether(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0, distance),
                ObjectAnimator.ofFloat(view, View.ALPHA, 1, 0));
    }
}
