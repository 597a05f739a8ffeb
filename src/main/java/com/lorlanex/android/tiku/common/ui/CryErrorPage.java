/*
 * Builds its whole view tree in code: an image with grey text under it, centred in the frame, and
 * a back icon pinned to the top-start corner that starts hidden. The setters return the page so
 * calls can be chained, and show(true) then reveals it, since the page itself starts GONE. Because
 * the page has an opaque white background and is clickable, it consumes taps on its area, so views
 * beneath it do not react while it shows.
 */
package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.android.platform.utils.DensityUtils;

/**
 * A full-page error state: an image and the error text, optionally under a header with a back
 * button. A click listener set on the page serves as its retry action.
 */
public class CryErrorPage extends FrameLayout {

    /**
     * The three children are created once in the constructor and kept here for the setters; being
     * final, they are never replaced.
     */
    private final ImageView mImageView;
    private final TextView mDestView;
    private final ImageView mBackView;

    public CryErrorPage(Context context) {
        this(context, null);
    }

    public CryErrorPage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors both end here, so inflating from XML and creating in
     * code build the same tree.
     */
    public CryErrorPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.WHITE);
        // A clickable view consumes touch events, so taps don't pass through to the screen behind,
        // and a click listener set on the page can fire.
        setClickable(true);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        mImageView = new ImageView(context);
        content.addView(mImageView);
        mDestView = new TextView(context);
        mDestView.setTextColor(Color.parseColor("#999999"));
        mDestView.setGravity(Gravity.CENTER);
        // Top padding only, to separate the text from the image above it inside the vertical
        // stack.
        mDestView.setPadding(0, DensityUtils.dp2px(context, 12f), 0, 0);
        content.addView(mDestView);
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Added after the content so it is drawn on top of it, in the top-start corner.
        mBackView = new com.lorlanex.android.tiku.widgets.WordImageView(context);
        mBackView.setImageResource(com.android.tiku.fireman.R.mipmap.common_back);
        mBackView.setContentDescription("返回");
        int padding = DensityUtils.dp2px(context, 12f);
        mBackView.setPadding(padding, padding, padding, padding);
        mBackView.setVisibility(GONE);
        addView(mBackView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.TOP));
        // The page starts hidden and appears only when show(true) is called.
        setVisibility(GONE);
    }

    public CryErrorPage setErrorDest(CharSequence text) {
        mDestView.setText(text);
        return this;
    }

    public CryErrorPage setImageRes(int resId) {
        mImageView.setImageResource(resId);
        return this;
    }

    /** Shows the header with the back button above the error. */
    public CryErrorPage showHeader(boolean show) {
        mBackView.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    public CryErrorPage setOnBackClickListener(View.OnClickListener listener) {
        mBackView.setOnClickListener(listener);
        return this;
    }

    /**
     * GONE rather than INVISIBLE, so a hidden page takes no space in its parent's layout.
     */
    public void show(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }
}
