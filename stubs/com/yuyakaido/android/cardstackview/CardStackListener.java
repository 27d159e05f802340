// Stand-in for the card-stack-view library (com.yuyakaido.android.cardstackview), written from this
// app's calls to it: what CardStackLayoutManager reports.
package com.yuyakaido.android.cardstackview;

import android.view.View;

public interface CardStackListener {
    void onCardDragging(Direction direction, float ratio);

    void onCardSwiped(Direction direction);

    void onCardRewound();

    void onCardCanceled();

    void onCardAppeared(View view, int position);

    void onCardDisappeared(View view, int position);
}
