/*
 * An overlay frame holding a centred ProgressBar and a hidden, centred column of an icon above a
 * text. Each show method makes the overlay visible and switches between the spinner and the
 * message. Empty and error variants fall back to default texts when the given text is null or
 * empty, and an icon resource of 0 hides the icon. The margin and gravity setters change the
 * message column's layout params, and their changes, like a background set here, stay in place for
 * later show calls.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorlanex.android.platform.utils.DensityUtils;

/**
 * Covers a content area while its data loads: a spinner, an empty state (icon and text), or an
 * error state. A click listener set on this view serves as the retry action of the error states.
 * hide() removes the cover.
 */
public class LoadingDataStatusView extends FrameLayout {

    /**
     * Fallback texts for the plain empty state, for a generic load error and for the no-network
     * error.
     */
    private static final String DEFAULT_EMPTY_TEXT = "暂无内容";
    private static final String DEFAULT_ERROR_TEXT = "加载失败，点击重试";
    private static final String DEFAULT_NET_ERROR_TEXT = "网络不可用，点击重试";

    private final ProgressBar mProgressBar;
    private final LinearLayout mMessageLayout;
    private final ImageView mIconView;
    private final TextView mTextView;

    public LoadingDataStatusView(Context context) {
        this(context, null);
    }

    public LoadingDataStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingDataStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mProgressBar = new ProgressBar(context);
        // The spinner and the message column overlap in the frame's centre, and their visibility
        // decides which one shows.
        addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mMessageLayout = new LinearLayout(context);
        mMessageLayout.setOrientation(LinearLayout.VERTICAL);
        mMessageLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mIconView = new ImageView(context);
        mMessageLayout.addView(mIconView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mTextView = new TextView(context);
        mTextView.setTextColor(Color.parseColor("#999999"));
        mTextView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = DensityUtils.dp2px(context, 12f);
        mMessageLayout.addView(mTextView, textParams);
        addView(mMessageLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Starts in the loading state: spinner shown, message hidden.
        mMessageLayout.setVisibility(GONE);
    }

    /**
     * Shared by every empty and error variant. It touches neither the background nor the layout
     * params, so a colour or margin set earlier stays.
     */
    private void showMessage(int iconResId, CharSequence text) {
        setVisibility(VISIBLE);
        mProgressBar.setVisibility(GONE);
        mMessageLayout.setVisibility(VISIBLE);
        // 0 is never a valid resource id, so it means no icon, and the icon view is hidden instead
        // of keeping the previous image.
        if (iconResId != 0) {
            mIconView.setImageResource(iconResId);
            mIconView.setVisibility(VISIBLE);
        } else {
            mIconView.setVisibility(GONE);
        }
        mTextView.setText(text);
    }

    public void showLoadingProgressBarView() {
        setVisibility(VISIBLE);
        mMessageLayout.setVisibility(GONE);
        mProgressBar.setVisibility(VISIBLE);
    }

    public void showEmptyView() {
        showMessage(0, DEFAULT_EMPTY_TEXT);
    }

    public void showEmptyView(String text) {
        // Null or empty text falls back to the default, so passing "" never shows a blank message.
        showMessage(0, TextUtils.isEmpty(text) ? DEFAULT_EMPTY_TEXT : text);
    }

    public void showEmptyView(int iconResId, String text) {
        showMessage(iconResId, TextUtils.isEmpty(text) ? DEFAULT_EMPTY_TEXT : text);
    }

    /** As {@link #showEmptyView(int, String)}, on the given background colour resource. */
    public void showEmptyView(int iconResId, String text, int backgroundColorResId) {
        showEmptyView(iconResId, text);
        // The background stays after this call and also appears behind later loading and error
        // states.
        setBackgroundResource(backgroundColorResId);
    }

    public void showErrorView() {
        showMessage(0, DEFAULT_ERROR_TEXT);
    }

    public void showErrorView(String text) {
        showMessage(0, TextUtils.isEmpty(text) ? DEFAULT_ERROR_TEXT : text);
    }

    public void showNetErrorView() {
        showMessage(0, DEFAULT_NET_ERROR_TEXT);
    }

    /** The error state for a failed load: the network state when offline, else the error. */
    public void showErrorViewByThrowable(Throwable throwable) {
        // Either condition picks the network message: an IOException from the load, or no
        // connection at this moment. A non-IO failure while offline therefore also shows the
        // network text.
        if (throwable instanceof java.io.IOException
                || !com.lorlanex.android.platform.utils.NetworkUtils.isNetworkAvailable(getContext())) {
            showNetErrorView();
        } else {
            showErrorView();
        }
    }

    /** The empty state, shown below the top by the image's margin instead of centred. */
    public void showEmptyViewWithMargin(int iconResId, String text) {
        showEmptyView(iconResId, text);
        // The cast holds because the constructor added mMessageLayout to this FrameLayout.
        LayoutParams lp = (LayoutParams) mMessageLayout.getLayoutParams();
        // Only the gravity changes. The offset from the top is whatever topMargin
        // setImageMarginTop or setErrorViewMargin set, and 0 by default.
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        mMessageLayout.setLayoutParams(lp);
    }

    /** Centres the message with no extra margins. */
    public void setInCenterWithNoMargin() {
        LayoutParams lp = (LayoutParams) mMessageLayout.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        // Zeroes all four margins, undoing setImageMarginTop and setErrorViewMargin.
        lp.setMargins(0, 0, 0, 0);
        mMessageLayout.setLayoutParams(lp);
    }

    /** The space above the message's image, in dp. */
    public void setImageMarginTop(int dp) {
        LayoutParams lp = (LayoutParams) mMessageLayout.getLayoutParams();
        // Measured from the top only once the gravity is TOP, as showEmptyViewWithMargin sets it.
        lp.topMargin = DensityUtils.dp2px(getContext(), dp);
        mMessageLayout.setLayoutParams(lp);
    }

    /** The space around the error message, in dp. */
    public void setErrorViewMargin(int dp) {
        int margin = DensityUtils.dp2px(getContext(), dp);
        LayoutParams lp = (LayoutParams) mMessageLayout.getLayoutParams();
        lp.setMargins(margin, margin, margin, margin);
        mMessageLayout.setLayoutParams(lp);
    }

    public void hide() {
        // GONE rather than INVISIBLE, so the overlay takes up no layout space and gets no touches.
        // Any show method brings it back.
        setVisibility(View.GONE);
    }
}
