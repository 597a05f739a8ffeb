/*
 * Stacks a spinner and a message view in one FrameLayout and switches between them by an integer
 * state. setState is the one place that sets their visibility, the empty icon and the text. The
 * message view's click listener forwards a retry only in the two error states. setEmptyContent may
 * be called before or after the empty state is shown, because it redraws when the layout is
 * already empty.
 */
package com.lorlanex.android.tiku.offlinecourse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A page's loading state: 1 loading (spinner), 2 network error and 4 load error (tap to retry),
 * 3 empty (the icon and text set by setEmptyContent).
 */
public class LoadingLayout extends FrameLayout {

    /** Implementers override one of the two names; each default answers through the other. */
    public interface OnLoadingLayoutListener {
        /**
         * An implementer must override at least one of these two methods, since the defaults only
         * forward to each other.
         */
        default void onRetry(LoadingLayout l) {
            onReload(l);
        }

        default void onReload(LoadingLayout l) {
            onRetry(l);
        }
    }

    private final ProgressBar mProgressBar;
    private final TextView mMessageView;
    private OnLoadingLayoutListener mListener;
    private int mEmptyIconRes;
    private int mEmptyTextRes;
    private int mState;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context);
        addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mMessageView = new TextView(context);
        mMessageView.setGravity(Gravity.CENTER);
        addView(mMessageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mMessageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps in the loading or empty states do nothing, and an error tap is ignored when
                // no listener is set.
                if ((mState == 2 || mState == 4) && mListener != null) {
                    mListener.onRetry(LoadingLayout.this);
                }
            }
        });
        // A new layout starts in the loading state, with the spinner shown and the message hidden.
        setState(1);
    }

    public void setLoadingLayoutListener(OnLoadingLayoutListener listener) {
        mListener = listener;
    }

    public void setEmptyContent(int iconRes, int textRes) {
        mEmptyIconRes = iconRes;
        mEmptyTextRes = textRes;
        if (mState == 3) {
            setState(3);
        }
    }

    public void setState(int state) {
        mState = state;
        mProgressBar.setVisibility(state == 1 ? VISIBLE : GONE);
        mMessageView.setVisibility(state == 1 ? GONE : VISIBLE);
        // Only the empty state shows an icon; 0 clears the top drawable in every other state, and
        // also when no empty icon has been set.
        mMessageView.setCompoundDrawablesWithIntrinsicBounds(0, state == 3 ? mEmptyIconRes : 0, 0, 0);
        // A state other than 2, 3 or 4 leaves the previous text in place; in state 1 the message
        // view is hidden anyway.
        if (state == 3) {
            if (mEmptyTextRes != 0) {
                mMessageView.setText(mEmptyTextRes);
            } else {
                mMessageView.setText("");
            }
        } else if (state == 2 || state == 4) {
            mMessageView.setText("加载失败，点击重试");
        }
    }
}
