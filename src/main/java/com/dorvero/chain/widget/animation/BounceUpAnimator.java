/*
 * Bounces a view vertically around a settable translationY base. It rises by half its measured
 * height, drops 30 px below the base, comes back to 10 px above it and settles on the base.
 */
package com.dorvero.chain.widget.animation;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class BounceUpAnimator extends BaseViewAnimator {
    float base=0f;

    public float getBase() {
        return base;
    }

    public void setBase(float base) {
        this.base = base;
    }

    @Override
    protected void prepare(View target) {
        // With base 0 and a measured height of 200, the keyframes are 0, -100, 30, -10, 0; an
        // unmeasured view gives a rise of zero.
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "translationY", base,-target.getMeasuredHeight()*1f/2+base,30f+base,-10f+base,0f+base)

        );
    }
}
