/* Stand-in for AndroidX recyclerview's GridLayoutManager: rows of spanCount cells, each item taking the spans
   its SpanSizeLookup gives, laid out and scrolled by LinearLayoutManager's row logic. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class GridLayoutManager extends LinearLayoutManager {
    public static final int DEFAULT_SPAN_COUNT = -1;

    private int mSpanCount = DEFAULT_SPAN_COUNT;
    private SpanSizeLookup mSpanSizeLookup = new DefaultSpanSizeLookup();

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        setSpanCount(spanCount);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setSpanCount(spanCount);
    }

    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        int spanCount = 1;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("spanCount".equals(attrs.getAttributeName(i))) {
                    spanCount = attrs.getAttributeIntValue(i, 1);
                }
            }
        }
        setSpanCount(spanCount);
    }

    public void setSpanCount(int spanCount) {
        if (spanCount == mSpanCount) {
            return;
        }
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        mSpanCount = spanCount;
        requestLayout();
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup != null ? spanSizeLookup : new DefaultSpanSizeLookup();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return mOrientation == HORIZONTAL
                ? new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                : new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof RecyclerView.LayoutParams) {
            return new LayoutParams((RecyclerView.LayoutParams) lp);
        } else if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        }
        return new LayoutParams(lp);
    }

    private int spanSize(int position) {
        int size = mSpanSizeLookup.getSpanSize(position);
        if (size > mSpanCount) {
            throw new IllegalArgumentException("Item at position " + position + " requires " + size
                    + " spans but GridLayoutManager has only " + mSpanCount + " spans.");
        }
        return Math.max(1, size);
    }

    @Override
    int rowStart(int position) {
        int rowStart = 0;
        int used = 0;
        for (int i = 0; i <= position; i++) {
            int size = spanSize(i);
            if (used + size > mSpanCount) {
                rowStart = i;
                used = 0;
            }
            used += size;
        }
        return rowStart;
    }

    @Override
    int rowEnd(int rowStart, int itemCount) {
        int used = 0;
        int position = rowStart;
        while (position < itemCount) {
            int size = spanSize(position);
            if (used + size > mSpanCount && position > rowStart) {
                break;
            }
            used += size;
            position++;
        }
        return position;
    }

    @Override
    int rowIndex(int position) {
        int rows = 0;
        int used = 0;
        for (int i = 0; i <= position; i++) {
            int size = spanSize(i);
            if (used + size > mSpanCount) {
                rows++;
                used = 0;
            }
            used += size;
        }
        return rows;
    }

    @Override
    int layoutRow(RecyclerView.Recycler recycler, int start, int end, int main, boolean forward) {
        int crossSpace = mOrientation == VERTICAL ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        if (crossSpace <= 0) {
            crossSpace = mOrientation == VERTICAL ? getWidthSpecSize() - getPaddingLeft() - getPaddingRight()
                    : getHeightSpecSize() - getPaddingTop() - getPaddingBottom();
        }
        View[] views = new View[end - start];
        int[] spanIndex = new int[end - start];
        int[] spans = new int[end - start];
        int used = 0;
        int rowSize = 0;
        for (int k = 0; k < views.length; k++) {
            int position = start + k;
            View view = recycler.getViewForPosition(position);
            addView(view, forward ? -1 : k);
            spans[k] = spanSize(position);
            spanIndex[k] = used;
            used += spans[k];
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            lp.mSpanIndex = spanIndex[k];
            lp.mSpanSize = spans[k];
            int cellStart = crossSpace * spanIndex[k] / mSpanCount;
            int cellEnd = crossSpace * (spanIndex[k] + spans[k]) / mSpanCount;
            measureCell(view, cellEnd - cellStart);
            rowSize = Math.max(rowSize, mainMeasurement(view));
            views[k] = view;
        }
        int mainStart = forward ? main : main - rowSize;
        // Each cell keeps its own measured main-axis size and the row only takes the largest,
        // unlike the library, which re-measures the smaller cells of a row to exactly the row's
        // size.
        for (int k = 0; k < views.length; k++) {
            View view = views[k];
            int cellStart = crossSpace * spanIndex[k] / mSpanCount;
            int size = mainMeasurement(view);
            int cross = crossMeasurement(view);
            if (mOrientation == VERTICAL) {
                // Span positions always count from the left padding, whatever the layout
                // direction, unlike the library, which mirrors the cells of a vertical grid in a
                // right-to-left layout.
                int left = getPaddingLeft() + cellStart;
                layoutDecoratedWithMargins(view, left, mainStart, left + cross, mainStart + size);
            } else {
                int top = getPaddingTop() + cellStart;
                layoutDecoratedWithMargins(view, mainStart, top, mainStart + size, top + cross);
            }
        }
        return rowSize;
    }

    private void measureCell(View view, int cellSize) {
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        lp.resolveLayoutDirection(mRecyclerView.getLayoutDirection());
        android.graphics.Rect insets = mRecyclerView.getItemDecorInsetsForChild(view);
        if (mOrientation == VERTICAL) {
            int available = Math.max(0, cellSize - lp.leftMargin - lp.rightMargin - insets.left - insets.right);
            int widthSpec = lp.width >= 0 ? View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(available,
                    lp.width == ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
            int heightSpec = lp.height >= 0 ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(widthSpec, heightSpec);
        } else {
            int available = Math.max(0, cellSize - lp.topMargin - lp.bottomMargin - insets.top - insets.bottom);
            int heightSpec = lp.height >= 0 ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(available,
                    lp.height == ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
            int widthSpec = lp.width >= 0 ? View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(widthSpec, heightSpec);
        }
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);

        /**
         * The base lookup always gives 0 in this stub, unlike the library, whose default
         * implementation walks the earlier items' span sizes to find the real index; the layout
         * here never calls this method.
         */
        public int getSpanIndex(int position, int spanCount) {
            return 0;
        }

    }

    public static final class DefaultSpanSizeLookup extends SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }

        @Override
        public int getSpanIndex(int position, int spanCount) {
            return position % spanCount;
        }
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {
        public static final int INVALID_SPAN_ID = -1;
        int mSpanIndex = INVALID_SPAN_ID;
        int mSpanSize;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(RecyclerView.LayoutParams source) {
            super(source);
        }
    }
}
