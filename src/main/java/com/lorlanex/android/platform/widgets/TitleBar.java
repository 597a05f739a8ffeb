/*
 * Builds a header in code inside a FrameLayout: an image pinned to the start, a single-line
 * centred title, and an end-aligned row holding an optional text and an optional custom view. A
 * tap on the left image goes to the left listener, or, without one, to onBackPressed of the
 * Activity found by unwrapping the context. A tap on the right row goes to the right listener if
 * one is set. On attach the title falls back to the Activity's title, but only when setTitle was
 * never called and the title is still empty. The right text starts from the rightText layout
 * attribute.
 */
package com.lorlanex.android.platform.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.android.platform.utils.DensityUtils;

/**
 * The screen header: a back button on the left (finishes the activity unless a left listener is
 * set), the title in the middle (the activity's title until one is set), and a text (the layout's
 * rightText, or one set) or custom view on the right.
 */
public class TitleBar extends FrameLayout {

    public interface OnRightClickListener {
        void onRightClick(View view, TitleBar titleBar);
    }

    public interface OnLeftClickListener {
        void onLeftClick(View view, TitleBar titleBar);
    }

    private final ImageView mLeftView;
    private final TextView mTitleView;
    private final LinearLayout mRightLayout;
    private final TextView mRightTextView;
    private View mRightCustomView;
    private OnRightClickListener mOnRightClickListener;
    private OnLeftClickListener mOnLeftClickListener;
    private boolean mTitleSet;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The minimum height is 44 dp. The 12 dp padding below is used on all sides of the left
        // image and on both sides of the right row.
        setMinimumHeight(DensityUtils.dp2px(context, 44f));
        int padding = DensityUtils.dp2px(context, 12f);

        mLeftView = new com.lorlanex.android.tiku.widgets.WordImageView(context);
        mLeftView.setImageResource(com.android.tiku.fireman.R.mipmap.common_back);
        mLeftView.setPadding(padding, padding, padding, padding);
        mLeftView.setContentDescription("返回");
        // MATCH_PARENT height makes the back image tappable across the bar's full height.
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
        mLeftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnLeftClickListener != null) {
                    mOnLeftClickListener.onLeftClick(v, TitleBar.this);
                } else {
                    Activity activity = findActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
            }
        });

        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setTextColor(getResources().getColor(com.android.tiku.fireman.R.color.res_text_primary));
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // The 64 dp margins reserve room at each side for the left and right areas. Longer titles
        // end in an ellipsis.
        titleParams.leftMargin = titleParams.rightMargin = DensityUtils.dp2px(context, 64f);
        addView(mTitleView, titleParams);

        mRightLayout = new LinearLayout(context);
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        mRightLayout.setPadding(padding, 0, padding, 0);
        addView(mRightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        mRightTextView = new TextView(context);
        mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightTextView.setTextColor(getResources().getColor(com.android.tiku.fireman.R.color.res_text_primary));
        // The text stays hidden until setRightText gets non-empty text, so an empty right row
        // takes up only its padding.
        mRightTextView.setVisibility(GONE);
        mRightLayout.addView(mRightTextView);
        // When attrs is null, as for a bar built from code, no value is found. getString then
        // returns null, which setRightText treats as empty.
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, com.android.tiku.fireman.R.styleable.TitleBar);
        setRightText(a.getString(com.android.tiku.fireman.R.styleable.TitleBar_rightText));
        a.recycle();
        // The listener sits on the whole right row, so taps on the text, on a custom view or on
        // the padding all reach it. A custom view that handles its own clicks keeps those taps
        // instead.
        mRightLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRightClickListener != null) {
                    mOnRightClickListener.onRightClick(v, TitleBar.this);
                }
            }
        });
    }

    private Activity findActivity() {
        Context context = getContext();
        // Walks base contexts outward and returns the first Activity met. The walk ends with null
        // at the first context that is not a ContextWrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Activity activity = findActivity();
        // The fallback runs on every attach. mTitleSet keeps it from overriding any setTitle call,
        // even one with empty text, and a title already showing text is left alone.
        if (!mTitleSet && mTitleView.length() == 0 && activity != null && activity.getTitle() != null) {
            mTitleView.setText(activity.getTitle());
        }
    }

    public void setTitle(CharSequence title) {
        // The flag is recorded so that the attach fallback never replaces a title the caller set.
        mTitleSet = true;
        mTitleView.setText(title);
    }

    public void setTitle(int resId) {
        setTitle(getContext().getText(resId));
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    /** The title's text view, for a title that needs more than setTitle gives. */
    public TextView getMiddleTextView() {
        return mTitleView;
    }

    public void setTitleTextColor(int color) {
        mTitleView.setTextColor(color);
    }

    public void setRightText(CharSequence text) {
        mRightTextView.setText(text);
        // Null or empty text hides the text view. Any other text shows it, even while a custom
        // view is in the row.
        mRightTextView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setRightTextColor(int color) {
        mRightTextView.setTextColor(color);
    }

    public void setRightVisibility(int visibility) {
        // Hides or shows the whole right row, text and custom view together. A GONE row also
        // receives no clicks.
        mRightLayout.setVisibility(visibility);
    }

    /** Shows the view in place of the right text. */
    public void setRightCustomView(View view) {
        // Only the view set last is removed, so the row holds at most one custom view at a time.
        if (mRightCustomView != null) {
            mRightLayout.removeView(mRightCustomView);
        }
        mRightCustomView = view;
        // Passing null only removes the old view. The text keeps its current visibility, so
        // setRightText is needed to show it again.
        if (view != null) {
            // A view still attached elsewhere is detached first, because addView rejects a child
            // that already has a parent.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mRightTextView.setVisibility(GONE);
            mRightLayout.addView(view);
        }
    }

    /** The back button's image. */
    public void setLeftTextBackground(int resId) {
        mLeftView.setImageResource(resId);
    }

    public void setOnRightClickListener(OnRightClickListener listener) {
        mOnRightClickListener = listener;
    }

    public void setOnLeftClickListener(OnLeftClickListener listener) {
        mOnLeftClickListener = listener;
    }
}
