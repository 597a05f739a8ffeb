/*
 * Builds a full-width popup in code: a white vertical column holding a horizontal row of two tap
 * targets, with a third full-width target below the row. addItem tags the targets 0, 1 and 2. A
 * tap first dismisses the popup, then, if a listener is set, reports 0 as onWeChatClick, 1 as
 * onWeChatCircleClick and any other tag as onCancelClick. The click reads the listener field when
 * it fires, so the listener can be set or replaced at any time before a tap.
 */
package com.lorlanex.android.platform.widgets;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/** Bottom share sheet: WeChat friends, WeChat moments, cancel; each tap closes it. */
public class SharePopWindow extends PopupWindow {

    public interface OnShareClickListener {
        void onWeChatClick();

        void onMiddleClick();

        void onWeChatCircleClick();

        void onCancelClick();
    }

    private OnShareClickListener mListener;

    public SharePopWindow(Activity activity) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        LinearLayout targets = new LinearLayout(activity);
        targets.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(targets);
        addItem(targets, "微信好友", 0);
        addItem(targets, "朋友圈", 1);
        addItem(content, "取消", 2);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a touch outside the sheet dismiss it, and such a
        // dismissal makes no listener call.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private void addItem(LinearLayout parent, String text, final int which) {
        TextView view = new TextView(parent.getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // The padding is 16 dp converted to pixels and truncated; for example, density 1.5 gives
        // 24 px on every side.
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback closes the popup even when no listener is set.
                dismiss();
                if (mListener == null) {
                    return;
                }
                if (which == 0) {
                    mListener.onWeChatClick();
                } else if (which == 1) {
                    mListener.onWeChatCircleClick();
                } else {
                    mListener.onCancelClick();
                }
            }
        });
        // In the horizontal row, width 0 with weight 1 splits the row evenly between the two
        // targets. In the vertical column the target takes the full width.
        parent.addView(view, new LinearLayout.LayoutParams(parent.getOrientation() == LinearLayout.HORIZONTAL ? 0
                : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        mListener = listener;
    }
}
