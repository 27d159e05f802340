// Stand-in for the card-stack-view library (com.yuyakaido.android.cardstackview), written from this
// app's calls to it: the direction, duration and interpolator that a swipe or a rewind is animated with.
package com.yuyakaido.android.cardstackview;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

public abstract class AnimationSetting {
    final Direction direction;
    final int duration;
    final Interpolator interpolator;

    AnimationSetting(Builder<?> builder) {
        direction = builder.direction;
        duration = builder.duration;
        interpolator = builder.interpolator;
    }

    public abstract static class Builder<T extends AnimationSetting> {
        private Direction direction = Direction.Right;
        private int duration = 200;
        private Interpolator interpolator = new AccelerateInterpolator();

        public Builder<T> setDirection(Direction direction) {
            this.direction = direction;
            return this;
        }

        public Builder<T> setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder<T> setInterpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public abstract T build();
    }
}
