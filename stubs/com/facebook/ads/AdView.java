// Stand-in for Facebook Audience Network's banner AdView: a plain, empty view; no ad ever loads,
// and the app sets no listener to hear of it.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
