// Stand-in for the card-stack-view library (com.yuyakaido.android.cardstackview), written from this
// app's calls to it: lays out the stack from topPosition, swipes and rewinds its top card with the
// animation settings, lets the top card be dragged, and tells the CardStackListener of each step.
package com.yuyakaido.android.cardstackview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.List;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    private final CardStackListener listener;
    private final int touchSlop;
    private int topPosition = 0;
    private int visibleCount = 3;
    private float scaleInterval = 0.95f;
    private float swipeThreshold = 0.3f;
    private float maxDegree = 20f;
    private List<Direction> directions = Direction.HORIZONTAL;
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private SwipeableMethod swipeableMethod = SwipeableMethod.AutomaticAndManual;
    private SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();
    private RewindAnimationSetting rewindAnimationSetting = new RewindAnimationSetting.Builder().build();
    /** The top card while it is dragged or animated: layouts leave its place alone. */
    private View active;
    private boolean dragging;
    private boolean appearing;
    private boolean rewinding;
    private float downX;
    private float downY;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        // The bottom card is added first, so the top card is drawn in front.
        for (int position = Math.min(topPosition + visibleCount, state.getItemCount()) - 1; position >= topPosition; position--) {
            View card = recycler.getViewForPosition(position);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            layoutDecoratedWithMargins(card, getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            float scale = (float) Math.pow(scaleInterval, position - topPosition);
            card.setScaleX(scale);
            card.setScaleY(scale);
            if (card != active) {
                card.setTranslationX(0);
                card.setTranslationY(0);
                card.setRotation(0);
            }
        }
        View top = findViewByPosition(topPosition);
        if (top == null) {
            return;
        }
        if (rewinding) {
            rewinding = false;
            top.setTranslationX(offsetX(rewindAnimationSetting.direction));
            top.setTranslationY(offsetY(rewindAnimationSetting.direction));
            animate(top, 0, 0, 0, rewindAnimationSetting, listener::onCardRewound);
        }
        if (appearing) {
            appearing = false;
            listener.onCardAppeared(top, topPosition);
        }
    }

    public int getTopPosition() {
        return topPosition;
    }

    void swipe() {
        View top = findViewByPosition(topPosition);
        // swipe() here ignores swipeableMethod, while the library skips an automatic swipe, and
        // likewise a rewind, when the method is Manual or None.
        if (top != null && active == null) {
            swipe(top, swipeAnimationSetting.direction);
        }
    }

    void rewind() {
        if (topPosition > 0 && active == null) {
            topPosition--;
            rewinding = true;
            requestLayout();
        }
    }

    /** Drags the top card by touch; intercepting is true while a child may still take the touch. */
    boolean drag(MotionEvent event, boolean intercepting) {
        View top = findViewByPosition(topPosition);
        // Manual blocks dragging here just as None does, while the library still lets a Manual top
        // card be dragged.
        if (top == null || swipeableMethod != SwipeableMethod.AutomaticAndManual || (active != null && !dragging)) {
            return false;
        }
        float dx = canScrollHorizontal ? event.getX() - downX : 0;
        float dy = canScrollVertical ? event.getY() - downY : 0;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return !intercepting;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(dx, dy) < touchSlop) {
                    return !intercepting;
                }
                dragging = true;
                active = top;
                top.setTranslationX(dx);
                top.setTranslationY(dy);
                top.setRotation(maxDegree * Math.max(-1f, Math.min(1f, dx / getWidth())));
                listener.onCardDragging(direction(dx, dy), ratio(dx, dy));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                Direction direction = direction(dx, dy);
                if (event.getActionMasked() == MotionEvent.ACTION_UP && ratio(dx, dy) >= swipeThreshold
                        && directions.contains(direction)) {
                    swipe(top, direction);
                } else {
                    animate(top, 0, 0, 0, swipeAnimationSetting, listener::onCardCanceled);
                }
                return true;
            default:
                return false;
        }
    }

    private void swipe(View card, Direction direction) {
        float rotation = direction == Direction.Left ? -maxDegree : direction == Direction.Right ? maxDegree : card.getRotation();
        animate(card, card.getTranslationX() + offsetX(direction), card.getTranslationY() + offsetY(direction),
                rotation, swipeAnimationSetting, () -> {
                    int position = topPosition++;
                    listener.onCardDisappeared(card, position);
                    listener.onCardSwiped(direction);
                    appearing = true;
                    requestLayout();
                });
    }

    private void animate(View card, float x, float y, float rotation, AnimationSetting setting, Runnable end) {
        active = card;
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(card,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, x),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, y),
                PropertyValuesHolder.ofFloat(View.ROTATION, rotation));
        animator.setDuration(setting.duration);
        animator.setInterpolator(setting.interpolator);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                active = null;
                end.run();
            }
        });
        animator.start();
    }

    /** How far a card moves to leave the view in that direction. */
    private float offsetX(Direction direction) {
        return direction == Direction.Left ? -2f * getWidth() : direction == Direction.Right ? 2f * getWidth() : 0;
    }

    private float offsetY(Direction direction) {
        return direction == Direction.Top ? -2f * getHeight() : direction == Direction.Bottom ? 2f * getHeight() : 0;
    }

    private static Direction direction(float dx, float dy) {
        if (Math.abs(dx) >= Math.abs(dy)) {
            return dx < 0 ? Direction.Left : Direction.Right;
        }
        return dy < 0 ? Direction.Top : Direction.Bottom;
    }

    private float ratio(float dx, float dy) {
        return Math.min(1f, Math.abs(dx) >= Math.abs(dy) ? Math.abs(dx) / getWidth() : Math.abs(dy) / getHeight());
    }

    /**
     * Every StackFrom is laid out as None here, while the library offsets the cards beneath toward
     * the chosen side.
     */
    public void setStackFrom(StackFrom stackFrom) {
        // StackFrom.None, the only stacking here, puts the cards right beneath the top one.
    }

    /**
     * Any count is accepted here, while the library throws IllegalArgumentException for a visible
     * count below 1.
     */
    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    public void setTranslationInterval(float translationInterval) {
        // With StackFrom.None the cards beneath are not offset, so no interval applies.
    }

    /**
     * A negative interval is accepted here, while the library throws IllegalArgumentException for
     * it.
     */
    public void setScaleInterval(float scaleInterval) {
        this.scaleInterval = scaleInterval;
    }

    /**
     * Any value is accepted here, while the library throws IllegalArgumentException unless the
     * threshold is from 0 to 1.
     */
    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    /**
     * Any angle is accepted here, while the library throws IllegalArgumentException outside -360
     * to 360.
     */
    public void setMaxDegree(float maxDegree) {
        this.maxDegree = maxDegree;
    }

    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
        this.swipeableMethod = swipeableMethod;
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting swipeAnimationSetting) {
        this.swipeAnimationSetting = swipeAnimationSetting;
    }

    public void setRewindAnimationSetting(RewindAnimationSetting rewindAnimationSetting) {
        this.rewindAnimationSetting = rewindAnimationSetting;
    }
}
