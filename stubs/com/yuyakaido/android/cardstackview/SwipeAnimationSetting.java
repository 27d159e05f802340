// Stand-in for the card-stack-view library (com.yuyakaido.android.cardstackview), written from this
// app's calls to it: how swipe() animates the card.
package com.yuyakaido.android.cardstackview;

public class SwipeAnimationSetting extends AnimationSetting {
    private SwipeAnimationSetting(Builder builder) {
        super(builder);
    }

    public static class Builder extends AnimationSetting.Builder<SwipeAnimationSetting> {
        @Override
        public SwipeAnimationSetting build() {
            return new SwipeAnimationSetting(this);
        }
    }
}
