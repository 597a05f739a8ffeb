/* Stand-in for HappyBubble's BubbleDialog: a dialog whose content sits in a BubbleLayout placed next to the
   clicked view, on the first of its positions that fits on screen, with the bubble pointing at the view. */
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class BubbleDialog extends Dialog {
    public enum Position {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private BubbleLayout bubbleLayout;
    private View contentView;
    private View clickedView;
    private Position[] positions = {Position.TOP};
    /**
     * No setter assigns offsetX in this stub, so it is always 0, while HappyBubble's BubbleDialog
     * has setOffsetX.
     */
    private int offsetX;
    private int offsetY;
    private boolean calBar;
    private boolean transparentBackground;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public BubbleDialog setBubbleLayout(BubbleLayout bubbleLayout) {
        this.bubbleLayout = bubbleLayout;
        return this;
    }

    public BubbleDialog addContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public BubbleDialog setClickedView(View view) {
        clickedView = view;
        return this;
    }

    public BubbleDialog setPosition(Position... positions) {
        if (positions != null && positions.length > 0) this.positions = positions;
        return this;
    }

    public BubbleDialog setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    /** Whether the status bar's height is counted when placing the bubble. */
    public BubbleDialog calBar(boolean calBar) {
        this.calBar = calBar;
        return this;
    }

    public BubbleDialog setTransParentBackground() {
        transparentBackground = true;
        return this;
    }

    @Override
    public void show() {
        if (bubbleLayout == null) bubbleLayout = new BubbleLayout(getContext());
        if (contentView != null && contentView.getParent() == null) bubbleLayout.addView(contentView);
        setContentView(bubbleLayout);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (transparentBackground) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // The position is worked out once, when the dialog is shown. HappyBubble's dialog also
            // repositions on global layout, so content that changes size after showing keeps its
            // first position here.
            place(window);
        }
        super.show();
    }

    private void place(Window window) {
        if (clickedView == null) return;
        int[] location = new int[2];
        clickedView.getLocationOnScreen(location);
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        int bar = calBar ? statusBarHeight() : 0;
        bubbleLayout.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));
        int width = bubbleLayout.getMeasuredWidth();
        int height = bubbleLayout.getMeasuredHeight();
        Position chosen = positions[0];
        for (Position position : positions) {
            boolean fits;
            switch (position) {
                case TOP: fits = location[1] - height - offsetY >= bar; break;
                case BOTTOM: fits = location[1] + clickedView.getHeight() + height + offsetY <= screenHeight; break;
                case LEFT: fits = location[0] - width - offsetX >= 0; break;
                default: fits = location[0] + clickedView.getWidth() + width + offsetX <= screenWidth; break;
            }
            if (fits) {
                chosen = position;
                break;
            }
        }
        int x;
        int y;
        switch (chosen) {
            case TOP:
                bubbleLayout.setLook(BubbleLayout.Look.BOTTOM);
                x = location[0] + clickedView.getWidth() / 2 - width / 2 + offsetX;
                y = location[1] - height - offsetY;
                break;
            case BOTTOM:
                bubbleLayout.setLook(BubbleLayout.Look.TOP);
                x = location[0] + clickedView.getWidth() / 2 - width / 2 + offsetX;
                y = location[1] + clickedView.getHeight() + offsetY;
                break;
            case LEFT:
                bubbleLayout.setLook(BubbleLayout.Look.RIGHT);
                x = location[0] - width - offsetX;
                y = location[1] + clickedView.getHeight() / 2 - height / 2 + offsetY;
                break;
            default:
                bubbleLayout.setLook(BubbleLayout.Look.LEFT);
                x = location[0] + clickedView.getWidth() + offsetX;
                y = location[1] + clickedView.getHeight() / 2 - height / 2 + offsetY;
                break;
        }
        x = Math.max(0, Math.min(x, screenWidth - width));
        boolean vertical = chosen == Position.TOP || chosen == Position.BOTTOM;
        bubbleLayout.setLookPosition(vertical ? location[0] + clickedView.getWidth() / 2 - x : -1);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x;
        params.y = y - bar;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    private int statusBarHeight() {
        int id = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getContext().getResources().getDimensionPixelSize(id) : 0;
    }
}
