/*
 * Dips a view 40 px below a settable translationY base, returns to it, rises 10 px above it and
 * settles on the base; with base 100, the keyframes are 100, 140, 100, 90, 100.
 */
package com.dorvero.chain.widget.animation;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class SlideUpDownAnimator extends BaseViewAnimator {

    float base=0f;

    public void setBase(float base) {
        this.base = base;
    }

    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "translationY", base,40f+base,base,-10f+base,0f+base)

        );
    }
}
