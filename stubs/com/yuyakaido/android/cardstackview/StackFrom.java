// Stand-in for the card-stack-view library (com.yuyakaido.android.cardstackview), written from this
// app's calls to it: where the cards under the top one show; None: right beneath it, with no offset.
package com.yuyakaido.android.cardstackview;

public enum StackFrom {
    None
}
