// Small stand-in for the com.aspsine.swipetoloadlayout library, written from this app's calls,
// because no registry serves it.
package com.aspsine.swipetoloadlayout;

/** Called when a pull-to-refresh starts. */
public interface OnRefreshListener {
    void onRefresh();
}
