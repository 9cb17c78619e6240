// Small stand-in for the com.aspsine.swipetoloadlayout library, written from this app's calls,
// because no registry serves it.
package com.aspsine.swipetoloadlayout;

/** A header that is told when the refresh starts. */
public interface SwipeRefreshTrigger {
    void onRefresh();
}
