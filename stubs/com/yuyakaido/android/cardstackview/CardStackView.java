// Stand-in for the card-stack-view library (com.yuyakaido.android.cardstackview), written from this
// app's calls to it: a RecyclerView that holds the stack and hands swipe(), rewind() and
// the drags of its top card to its CardStackLayoutManager.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CardStackView extends RecyclerView {
    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void swipe() {
        manager().swipe();
    }

    public void rewind() {
        manager().rewind();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return manager().drag(event, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return manager().drag(event, false);
    }

    private CardStackLayoutManager manager() {
        return (CardStackLayoutManager) getLayoutManager();
    }
}
