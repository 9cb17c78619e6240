// Small stand-in for the com.youth.banner library (1.x API), written from this app's calls,
// because no registry serves it.
package com.youth.banner.listener;

/** Told which page of the banner was clicked. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
