// Stand-in for the Banner library's API (not served here): called when a banner page is tapped.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
