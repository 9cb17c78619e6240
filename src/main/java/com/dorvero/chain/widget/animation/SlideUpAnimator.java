/*
 * Moves a view vertically from translationY 0 to a set distance. The distance defaults to 0, so
 * nothing moves until setDistance is called; negative values move the view up.
 */
package com.dorvero.chain.widget.animation;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class SlideUpAnimator extends BaseViewAnimator {
    float distance=0f;

    public void setDistance(float distance) {
        this.distance = distance;
    }

    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(

                ObjectAnimator.ofFloat(target, "translationY", 0f,distance)

        );
    }
}
