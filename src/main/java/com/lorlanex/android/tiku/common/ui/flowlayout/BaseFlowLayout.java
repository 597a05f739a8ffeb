/*
 * Places children in rows from left to right and starts a new row when the next child would pass
 * the right padding edge. onMeasure and onLayout apply the same wrapping rule: the first adds up
 * row widths and heights, and the second sets each child's position. Children marked GONE are
 * skipped and take no spacing. Setting either spacing requests a new layout. The theme hooks only
 * return the shared ThemePlugin and report that theming is on.
 */
package com.lorlanex.android.tiku.common.ui.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlanex.android.tiku.theme.ThemeAware;
import com.lorlanex.android.tiku.theme.ThemePlugin;

/**
 * Lays its children out left to right in rows, with horizontal and vertical spacing between
 * them; follows the day/night theme.
 */
public abstract class BaseFlowLayout extends ViewGroup implements ThemeAware {

    private int horizontalSpacing;
    private int verticalSpacing;

    public BaseFlowLayout(Context context) {
        this(context, null);
    }

    public BaseFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs from the base constructor, before a subclass's own field initializers, so an
        // override must not rely on those fields.
        init(context, LayoutInflater.from(context), attrs);
    }

    /** Set-up after construction; subclasses set their spacing here. */
    protected void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
    }

    public void setHorizontalSpacing(int spacing) {
        horizontalSpacing = spacing;
        requestLayout();
    }

    public void setVerticalSpacing(int spacing) {
        verticalSpacing = spacing;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int x = 0;
        int rowHeight = 0;
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            // A row wraps only when it already holds a child, so a child wider than the row still
            // gets a row of its own; with an UNSPECIFIED width nothing wraps. Example: width 300,
            // spacing 10, children 100 wide: x goes 110, 220, then 220 + 100 > 300 starts row two,
            // and row one counts 220 - 10 = 210 wide.
            if (!unbounded && x > 0 && x + cw > maxWidth) {
                width = Math.max(width, x - horizontalSpacing);
                height += rowHeight + verticalSpacing;
                x = 0;
                rowHeight = 0;
            }
            x += cw + horizontalSpacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        width = Math.max(width, x - horizontalSpacing) + getPaddingLeft() + getPaddingRight();
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        // An EXACTLY width is taken as given; otherwise the widest row plus padding is used, while
        // the height is reconciled with its spec by resolveSize.
        setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec) : width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();
            // This is the test from onMeasure shifted by the left padding, so rows break where the
            // measured height assumed they would.
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + verticalSpacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + cw, y + child.getMeasuredHeight());
            x += cw + horizontalSpacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    @Override
    public void applyTheme() {
    }

    @Override
    public boolean isThemeEnable() {
        return true;
    }
}
