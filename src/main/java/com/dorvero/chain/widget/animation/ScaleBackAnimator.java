/*
 * Shrinks a view on both axes together from 1.2 times back to normal size, always starting at 1.2
 * whatever the view's current scale is.
 */
package com.dorvero.chain.widget.animation;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class ScaleBackAnimator extends BaseViewAnimator {
    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "scaleX", 1.2f, 1f),
                ObjectAnimator.ofFloat(target, "scaleY", 1.2f, 1f)
        );
    }
}
