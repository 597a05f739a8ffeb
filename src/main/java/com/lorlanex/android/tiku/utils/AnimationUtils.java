/*
 * Builds TranslateAnimations that move a view up or down by its own height, for bars sliding in
 * from or out to the top or bottom edge. Each public method picks a start and end offset and hands
 * them to one shared builder.
 */
package com.lorlanex.android.tiku.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations for bars entering and leaving at the top or bottom edge.
 */
public final class AnimationUtils {

    private AnimationUtils() {
    }

    /**
     * fromY and toY are fractions of the view's own height: -1 is one height above its place, 1 is
     * one height below, and 0 is its laid-out place. X stays at 0.
     */
    private static TranslateAnimation slide(float fromY, float toY, long duration) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        // Fill-after keeps the view drawn at the end offset, so a bar that slid out stays off
        // screen when the animation ends.
        animation.setFillAfter(true);
        return animation;
    }

    public static TranslateAnimation getTopInAnimation(long duration) {
        return slide(-1f, 0f, duration);
    }

    public static TranslateAnimation getTopOutAnimation(long duration) {
        return slide(0f, -1f, duration);
    }

    public static TranslateAnimation getBottomInAnimation(long duration) {
        return slide(1f, 0f, duration);
    }

    public static TranslateAnimation getBottomOutAnimation(long duration) {
        return slide(0f, 1f, duration);
    }
}
