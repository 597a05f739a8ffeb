/*
 * Builds the popup's content in code as a white horizontal row of three text targets with equal
 * weight. All three share one click handler, which closes the popup and then passes the tapped
 * view's id to the listener. The caller branches on those R.id values, and only the "more" target
 * can be hidden.
 */
package com.lorlanex.android.tiku.activity.brushquestion;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.tiku.fireman.R;

/** Bottom popup with the share targets; a tap reports the target's view id and closes it. */
public class SharePopupWindow extends PopupWindow {

    public interface ShareListener {
        void onShareClick(int viewId);
    }

    /**
     * Kept so setOptionEnabled can show or hide this target after construction.
     */
    private final View mMoreView;

    public SharePopupWindow(Activity activity, final ShareListener listener) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setBackgroundColor(0xFFFFFFFF);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup before the callback, so whatever the listener opens is not
                // covered by it.
                dismiss();
                if (listener != null) {
                    listener.onShareClick(v.getId());
                }
            }
        };
        // Each target's id is what onShareClick later receives.
        addTarget(content, R.id.share_wechat, "微信好友", click);
        addTarget(content, R.id.share_friend_circle, "朋友圈", click);
        mMoreView = addTarget(content, R.id.share_more, "更多", click);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with setOutsideTouchable, this makes a touch outside the popup dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private static View addTarget(LinearLayout content, int id, String text, View.OnClickListener click) {
        TextView view = new TextView(content.getContext());
        view.setId(id);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // 16 dp converted to pixels; at density 2.0 this is 32 px on every side.
        int padding = (int) (16 * content.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(click);
        // Zero width with weight 1 splits the row equally. A target set to GONE gives its share to
        // the rest, so hiding "more" leaves two halves.
        content.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    /** Whether the "more" target (the system share sheet) is offered. */
    public void setOptionEnabled(boolean enabled) {
        mMoreView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void init(boolean optionEnabled) {
        setOptionEnabled(optionEnabled);
    }

    public void show(View anchor) {
        // Places the popup at the bottom of the anchor's window, spanning its full width.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
