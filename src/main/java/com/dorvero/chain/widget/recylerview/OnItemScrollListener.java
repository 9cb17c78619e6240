/*
 * Scroll callback that reports one of three state codes together with a y value; state() lets the
 * caller ask the listener for its current state.
 */
package com.dorvero.chain.widget.recylerview;

public interface OnItemScrollListener {
    public final static int STATE_SCROLLING = 0;
    public final static int STATE_END = 1;
    public final static int STATE_START = 2;

    void onScroll(int scrollState, int y);

    int state();
}
