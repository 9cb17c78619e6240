// Small stand-in for the com.aspsine.swipetoloadlayout library, written from this app's calls,
// because no registry serves it.
package com.aspsine.swipetoloadlayout;

/** The phases a header or footer is told about while it is dragged and released. */
public interface SwipeTrigger {
    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
