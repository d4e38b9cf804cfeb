// Stand-in for FlycoAnimation's BounceTopEnter: drops in from above and bounces.
package com.flyco.animation.BounceEnter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class BounceTopEnter extends BaseAnimatorSet {
    @Override
    protected void setAnimation(AnimatorSet set, View view, float distance) {
        float d = view.getResources().getDisplayMetrics().density;
        set.playTogether(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, -distance / 3, 30 * d, -10 * d, 0),
                ObjectAnimator.ofFloat(view, View.ALPHA, 0, 1, 1, 1));
    }
}
