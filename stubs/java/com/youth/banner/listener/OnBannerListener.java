// Stand-in for youth Banner 1.4's OnBannerListener (not served): only the members this app calls.
package com.youth.banner.listener;

/** Told which image of a Banner was clicked. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
