/*
 * Stand-in for youth banner 1.4's OnBannerListener (com.youth.banner:banner is not served by Maven
 * Central): told which image of the banner was tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
