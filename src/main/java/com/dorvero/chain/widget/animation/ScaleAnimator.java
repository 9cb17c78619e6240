/*
 * Grows a view on both axes together from normal size to 1.2 times, starting from 1 whatever its
 * current scale is; ScaleBackAnimator plays the opposite change.
 */
package com.dorvero.chain.widget.animation;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class ScaleAnimator extends BaseViewAnimator {
    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "scaleX", 1f, 1.2f),
                ObjectAnimator.ofFloat(target, "scaleY", 1f, 1.2f)

        );
    }
}
