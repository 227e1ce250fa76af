/*
 * Stand-in for the Banner library (1.4 API), which no registry serves: only what this app calls.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
