// Stand-in for Facebook Audience Network's InterstitialAd: no ad ever loads, so there is none to
// show, and the app sets no listener to hear of it.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
