/*
 * Wraps a PopupWindow whose settings are collected by the nested builder. create hands the builder
 * to the private constructor, which picks the content view, measures it and configures the window.
 * A given view wins over a layout id. The measured height is ready before the popup is first
 * shown, so callers can position it with getHeight.
 */
package com.lorlanex.android.platform.widgets.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup made with {@link PopupWindowBuilder}: a content view (given or inflated from a layout),
 * wrap-content sized, closed by a tap outside, telling its dismiss listener when it closes.
 */
public class CustomPopupWindow {

    private final PopupWindow popupWindow;
    private final View contentView;

    private CustomPopupWindow(PopupWindowBuilder builder) {
        contentView = builder.view != null ? builder.view
                : LayoutInflater.from(builder.context).inflate(builder.layoutResId, null);
        // Measures with no size bound, so getHeight returns the content's natural height even
        // before the popup has been shown or laid out.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, builder.focusable);
        // A transparent background together with outside-touchable lets a tap outside the popup
        // dismiss it, while the content's own background stays visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        if (builder.onDismissListener != null) {
            popupWindow.setOnDismissListener(builder.onDismissListener);
        }
    }

    public View getContentView() {
        return contentView;
    }

    /** The content's measured height, in pixels. */
    public int getHeight() {
        return contentView.getMeasuredHeight();
    }

    public void showAsDropDown(View anchor, int xOffset, int yOffset) {
        popupWindow.showAsDropDown(anchor, xOffset, yOffset);
    }

    /** Shows the popup just below the anchor. */
    public void showAtAnchor(View anchor) {
        popupWindow.showAsDropDown(anchor, 0, 0);
    }

    /**
     * Same as dismiss.
     */
    public void dissmiss() {
        popupWindow.dismiss();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View view;
        /**
         * Used only when no view has been set; the constructor inflates it with no parent.
         */
        private int layoutResId;
        private boolean focusable;
        private PopupWindow.OnDismissListener onDismissListener;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        /**
         * Same as setOnDismissListener.
         */
        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener onDismissListener) {
            return setOnDismissListener(onDismissListener);
        }

        public CustomPopupWindow create() {
            return new CustomPopupWindow(this);
        }
    }
}
