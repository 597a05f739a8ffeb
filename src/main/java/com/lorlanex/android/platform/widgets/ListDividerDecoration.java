/*
 * Reserves a gap after each child in getItemOffsets and fills that same gap with a light grey
 * rectangle in onDraw. The gap is below each row when the orientation is vertical and right of
 * each column otherwise. Both methods branch on the orientation given at construction, which has
 * to match the layout manager's orientation for the lines to sit between items.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.utils.DensityUtils;

/**
 * A thin divider line between list rows (vertical lists) or columns (horizontal lists).
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    /** orientation is LinearLayoutManager.VERTICAL (1) or HORIZONTAL (0). */
    public ListDividerDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // Half a dp converted to pixels, raised to 1 when the conversion gives less, so a line is
        // always drawn.
        this.size = Math.max(1, DensityUtils.dp2px(context, 0.5f));
        paint.setColor(Color.parseColor("#EEEEEE"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Every child gets the offset, the last one included, so a divider also follows the
            // final item.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are drawn. Their edges come from getLeft, getBottom and similar
        // methods, which ignore translation, so during item animations a line stays at the
        // laid-out position.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
