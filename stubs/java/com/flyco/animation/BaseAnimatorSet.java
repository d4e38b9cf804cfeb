// Stand-in for FlycoAnimation's BaseAnimatorSet: an animation played on a dialog's view.
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimatorSet {
    protected long duration = 400;

    /** Fills the set with this animation's animators; distance is the screen height in px. */
    protected abstract void setAnimation(AnimatorSet set, View view, float distance);

    public void playOn(View view, Animator.AnimatorListener listener) {
        AnimatorSet set = new AnimatorSet();
        setAnimation(set, view, view.getResources().getDisplayMetrics().heightPixels);
        set.setDuration(duration);
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }
}
