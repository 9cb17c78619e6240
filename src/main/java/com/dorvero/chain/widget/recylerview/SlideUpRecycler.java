/*
 * A RecyclerView that follows touch moves and logs the vertical distance since the previous event.
 * All real scrolling is left to the base class.
 */
package com.dorvero.chain.widget.recylerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class SlideUpRecycler extends RecyclerView {

    /**
     * Holds the y of the previous touch event in pixels; it is 0 before the first touch.
     */
    private int mLastY;
    private Context mContext;

    public SlideUpRecycler(Context context) {
        super(context);
    }

    public SlideUpRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
    }

    public SlideUpRecycler(Context context, AttributeSet attrs,
                       int defStyle) {
        super(context, attrs, defStyle);
        mContext=context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                break;
            case MotionEvent.ACTION_MOVE:

                // mLastY - y is positive when the finger moves up; for example, moving from y 500
                // to y 480 logs 20.
                Log.i("slid y","："+(mLastY-y));
                break;
            case MotionEvent.ACTION_UP:

                break;
        }

        // This is updated after every action, including DOWN, so the first MOVE of a gesture
        // measures from the touch-down point and not from the previous gesture.
        mLastY = y;
        // Passing the event on keeps normal scrolling and fling behaviour.
        return super.onTouchEvent(event);
    }
}
