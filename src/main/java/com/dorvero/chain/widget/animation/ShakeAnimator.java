/*
 * Wobbles a view about its centre by rotating it back and forth by an angle. The angle comes from
 * the constructor and can be changed later with setRotate.
 */
package com.dorvero.chain.widget.animation;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class ShakeAnimator extends BaseViewAnimator {
    float rotate=30f;

    public ShakeAnimator(float rotate) {
        this.rotate = rotate;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    @Override
    protected void prepare(View target) {
        // The pivot comes from the current laid-out size; with rotate 30, the rotation keyframes
        // are 0, 30, 0, -30, 0, 30, 0, 30, 0.
        target.setPivotX(target.getWidth()/2);
        target.setPivotY(target.getHeight()/2);
        getAnimatorAgent().playTogether(

                ObjectAnimator.ofFloat(target, "rotation", 0f,rotate,0f,-1*rotate,0f,rotate,0f,rotate,0f)

        );
    }
}
