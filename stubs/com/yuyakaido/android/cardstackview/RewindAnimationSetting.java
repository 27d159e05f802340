// Stand-in for the card-stack-view library (com.yuyakaido.android.cardstackview), written from this
// app's calls to it: how rewind() animates the card.
package com.yuyakaido.android.cardstackview;

public class RewindAnimationSetting extends AnimationSetting {
    private RewindAnimationSetting(Builder builder) {
        super(builder);
    }

    public static class Builder extends AnimationSetting.Builder<RewindAnimationSetting> {
        @Override
        public RewindAnimationSetting build() {
            return new RewindAnimationSetting(this);
        }
    }
}
