/*
 * Stretches a view horizontally from zero width to full width and leaves its vertical scale as it
 * is.
 */
package com.dorvero.chain.widget.animation;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class ScaleMathcLineAnimator extends BaseViewAnimator {
    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "scaleX", 0f,1f)

        );
    }
}
