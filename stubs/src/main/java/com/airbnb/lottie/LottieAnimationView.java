/* Stand-in for Lottie's LottieAnimationView: an ImageView that plays a composition for its duration (and its
   repeats), telling its animator listeners of start, repeat, end and cancel; its progress runs 0..1. The
   layers themselves are not rendered here. */
package com.airbnb.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private LottieComposition composition;
    private boolean playWhenReady;

    public LottieAnimationView(Context context) {
        this(context, null);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.setDuration(0);
    }

    public void setComposition(LottieComposition composition) {
        this.composition = composition;
        animator.setDuration((long) composition.getDuration());
        requestLayout();
        if (playWhenReady) {
            playWhenReady = false;
            playAnimation();
        }
    }

    public void playAnimation() {
        if (composition == null) {
            playWhenReady = true;
            return;
        }
        animator.start();
    }

    public void cancelAnimation() {
        playWhenReady = false;
        animator.cancel();
    }

    public boolean isAnimating() {
        return animator.isRunning();
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (composition == null || getDrawable() != null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(resolveSize(composition.getBounds().width(), widthMeasureSpec),
                resolveSize(composition.getBounds().height(), heightMeasureSpec));
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();
        super.onDetachedFromWindow();
    }
}
