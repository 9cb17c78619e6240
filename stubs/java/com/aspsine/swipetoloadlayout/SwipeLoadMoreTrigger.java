// Small stand-in for the com.aspsine.swipetoloadlayout library, written from this app's calls,
// because no registry serves it.
package com.aspsine.swipetoloadlayout;

/** A footer that is told when the load-more starts. */
public interface SwipeLoadMoreTrigger {
    void onLoadMore();
}
