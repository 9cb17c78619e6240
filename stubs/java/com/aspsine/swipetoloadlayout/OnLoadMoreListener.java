// Small stand-in for the com.aspsine.swipetoloadlayout library, written from this app's calls,
// because no registry serves it.
package com.aspsine.swipetoloadlayout;

/** Called when a load-more starts. */
public interface OnLoadMoreListener {
    void onLoadMore();
}
