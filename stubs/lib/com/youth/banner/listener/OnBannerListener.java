/*
 * Stand-in for Banner's click listener (com.youth.banner, not served by any registry); position
 * counts the images from 0.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
