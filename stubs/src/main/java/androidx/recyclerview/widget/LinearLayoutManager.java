/* Stand-in for AndroidX recyclerview's LinearLayoutManager: lays the items out in one column (or row), from an
   anchor item, creating only those that fit, and scrolls by moving that anchor. GridLayoutManager reuses it
   with several items a row. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    public static final int INVALID_OFFSET = Integer.MIN_VALUE;

    int mOrientation;
    boolean mReverseLayout;
    boolean mStackFromEnd;
    int mAnchorPosition;
    int mAnchorOffset;
    int mPendingScrollPosition = RecyclerView.NO_POSITION;
    int mPendingScrollOffset = INVALID_OFFSET;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        setOrientation(orientation);
        setReverseLayout(reverseLayout);
    }

    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, VERTICAL, false);
        // Only the orientation attribute is read here, matched by its name; reverseLayout and
        // stackFromEnd set in XML are ignored, while LinearLayoutManager's own XML constructor
        // applies all three.
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("orientation".equals(attrs.getAttributeName(i))) {
                    setOrientation(attrs.getAttributeIntValue(i, VERTICAL));
                }
            }
        }
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        if (orientation != mOrientation) {
            mOrientation = orientation;
            requestLayout();
        }
    }

    public int getOrientation() {
        return mOrientation;
    }

    /** Kept for callers; the items are laid out from the start either way. */
    public void setReverseLayout(boolean reverseLayout) {
        mReverseLayout = reverseLayout;
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        mStackFromEnd = stackFromEnd;
        requestLayout();
    }

    public boolean getStackFromEnd() {
        return mStackFromEnd;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return mOrientation == VERTICAL
                ? new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    // ---- rows: one item each here; GridLayoutManager groups items by span ----

    int rowStart(int position) {
        return position;
    }

    int rowEnd(int rowStart, int itemCount) {
        return rowStart + 1;
    }

    /** Adds, measures and places the items [start, end) as one row beginning (forward) or ending at main; returns its size. */
    int layoutRow(RecyclerView.Recycler recycler, int start, int end, int main, boolean forward) {
        View view = recycler.getViewForPosition(start);
        addView(view, forward ? -1 : 0);
        measureChildWithMargins(view, 0, 0);
        int size = mainMeasurement(view);
        int cross = crossMeasurement(view);
        int mainStart = forward ? main : main - size;
        if (mOrientation == VERTICAL) {
            layoutDecoratedWithMargins(view, getPaddingLeft(), mainStart, getPaddingLeft() + cross, mainStart + size);
        } else {
            layoutDecoratedWithMargins(view, mainStart, getPaddingTop(), mainStart + size, getPaddingTop() + cross);
        }
        return size;
    }

    int mainMeasurement(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return mOrientation == VERTICAL ? getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin
                : getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }

    int crossMeasurement(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return mOrientation == VERTICAL ? getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin
                : getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }

    int decoratedStart(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return mOrientation == VERTICAL ? getDecoratedTop(view) - lp.topMargin : getDecoratedLeft(view) - lp.leftMargin;
    }

    int decoratedEnd(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return mOrientation == VERTICAL ? getDecoratedBottom(view) + lp.bottomMargin
                : getDecoratedRight(view) + lp.rightMargin;
    }

    int startAfterPadding() {
        return mOrientation == VERTICAL ? getPaddingTop() : getPaddingLeft();
    }

    int endAfterPadding() {
        if (mOrientation == VERTICAL) {
            return getHeightSpecSize() - getPaddingBottom();
        }
        return getWidthSpecSize() - getPaddingRight();
    }

    private void offsetMain(int delta) {
        if (mOrientation == VERTICAL) {
            offsetChildrenVertical(delta);
        } else {
            offsetChildrenHorizontal(delta);
        }
    }

    private int firstStart() {
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            min = Math.min(min, decoratedStart(getChildAt(i)));
        }
        return min;
    }

    private int lastEnd() {
        int max = Integer.MIN_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            max = Math.max(max, decoratedEnd(getChildAt(i)));
        }
        return max;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int itemCount = state.getItemCount();
        detachAndScrapAttachedViews(recycler);
        if (itemCount == 0) {
            recycler.clearScrap();
            mAnchorPosition = 0;
            mAnchorOffset = 0;
            return;
        }
        if (mPendingScrollPosition != RecyclerView.NO_POSITION) {
            mAnchorPosition = mPendingScrollPosition;
            mAnchorOffset = mPendingScrollOffset == INVALID_OFFSET ? 0 : mPendingScrollOffset;
            mPendingScrollPosition = RecyclerView.NO_POSITION;
            mPendingScrollOffset = INVALID_OFFSET;
        } else if (mStackFromEnd && mAnchorPosition == 0 && mAnchorOffset == 0) {
            mAnchorPosition = itemCount - 1;
            mAnchorOffset = Integer.MAX_VALUE / 8;
        }
        mAnchorPosition = rowStart(Math.max(0, Math.min(mAnchorPosition, itemCount - 1)));
        int start = startAfterPadding();
        int end = endAfterPadding();
        int position = mAnchorPosition;
        int cur = start + Math.min(mAnchorOffset, Math.max(0, end - start));
        if (mAnchorOffset > end - start) {
            // Anchored at the end (stack from end): lay the anchor row out ending at the end.
            int rowEnd = rowEnd(position, itemCount);
            layoutRow(recycler, position, rowEnd, end, false);
            position = rowEnd;
            cur = lastEnd();
        }
        while (position < itemCount && cur < end) {
            int rowEnd = rowEnd(position, itemCount);
            cur += layoutRow(recycler, position, rowEnd, cur, true);
            position = rowEnd;
        }
        if (getChildCount() > 0) {
            fillTowardsStart(recycler, start, end, position >= itemCount);
        }
        recycler.clearScrap();
        updateAnchor(start);
    }

    /** Closes a gap after the last item (or before the first) by shifting and adding earlier rows. */
    private void fillTowardsStart(RecyclerView.Recycler recycler, int start, int end, boolean reachedLast) {
        int first = firstStart();
        int last = lastEnd();
        if (reachedLast && last < end && end < Integer.MAX_VALUE / 8) {
            int gap = end - last;
            offsetMain(gap);
            first += gap;
        }
        int firstPosition = getPosition(getChildAt(0));
        while (first > start && firstPosition > 0) {
            int rowStart = rowStart(firstPosition - 1);
            first -= layoutRow(recycler, rowStart, firstPosition, first, false);
            firstPosition = rowStart;
        }
        if (first > start) {
            offsetMain(start - first);
        }
    }

    private void updateAnchor(int start) {
        if (getChildCount() == 0) {
            mAnchorPosition = 0;
            mAnchorOffset = 0;
            return;
        }
        View first = getChildAt(0);
        mAnchorPosition = rowStart(getPosition(first));
        mAnchorOffset = firstStart() - start;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == VERTICAL ? scrollBy(dy, recycler, state) : 0;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == HORIZONTAL ? scrollBy(dx, recycler, state) : 0;
    }

    int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        int itemCount = getItemCount();
        state.mItemCount = itemCount;
        int start = startAfterPadding();
        int end = mOrientation == VERTICAL ? getHeight() - getPaddingBottom() : getWidth() - getPaddingRight();
        int consumed;
        if (delta > 0) {
            int last = lastEnd();
            int lastPosition = getPosition(getChildAt(getChildCount() - 1));
            while (last - delta < end && lastPosition + 1 < itemCount) {
                int rowStart = lastPosition + 1;
                int rowEnd = rowEnd(rowStart, itemCount);
                last += layoutRow(recycler, rowStart, rowEnd, last, true);
                lastPosition = rowEnd - 1;
            }
            consumed = Math.min(delta, Math.max(0, last - end));
        } else {
            int first = firstStart();
            int firstPosition = getPosition(getChildAt(0));
            while (first - delta > start && firstPosition > 0) {
                int rowStart = rowStart(firstPosition - 1);
                first -= layoutRow(recycler, rowStart, firstPosition, first, false);
                firstPosition = rowStart;
            }
            consumed = Math.max(delta, Math.min(0, first - start));
        }
        offsetMain(-consumed);
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (getChildCount() > 1 && (decoratedEnd(child) <= start || decoratedStart(child) >= end)) {
                removeAndRecycleView(child, recycler);
            }
        }
        updateAnchor(start);
        return consumed;
    }

    @Override
    boolean canScrollInDirection(int direction) {
        if (getChildCount() == 0) {
            return false;
        }
        int start = startAfterPadding();
        int end = mOrientation == VERTICAL ? getHeight() - getPaddingBottom() : getWidth() - getPaddingRight();
        if (direction > 0) {
            return getPosition(getChildAt(getChildCount() - 1)) < getItemCount() - 1 || lastEnd() > end;
        }
        return getPosition(getChildAt(0)) > 0 || firstStart() < start;
    }

    @Override
    int computeScrollOffset() {
        if (getChildCount() == 0) {
            return 0;
        }
        return Math.round(averageRowSize() * rowIndex(mAnchorPosition)) - mAnchorOffset;
    }

    @Override
    int computeScrollRange() {
        return Math.round(averageRowSize() * rowIndex(Math.max(0, getItemCount() - 1)) + averageRowSize());
    }

    int rowIndex(int position) {
        return position;
    }

    private float averageRowSize() {
        if (getChildCount() == 0) {
            return 0;
        }
        int rows = rowIndex(getPosition(getChildAt(getChildCount() - 1))) - rowIndex(getPosition(getChildAt(0))) + 1;
        return (lastEnd() - firstStart()) / (float) Math.max(1, rows);
    }

    @Override
    public void scrollToPosition(int position) {
        mPendingScrollPosition = position;
        mPendingScrollOffset = INVALID_OFFSET;
        requestLayout();
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        mPendingScrollPosition = position;
        mPendingScrollOffset = offset;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        View target = findViewByPosition(position);
        if (target != null) {
            int delta = decoratedStart(target) - startAfterPadding();
            recyclerView.smoothScrollBy(mOrientation == HORIZONTAL ? delta : 0, mOrientation == VERTICAL ? delta : 0);
            return;
        }
        // A target that is not laid out yet is jumped to at once, with no animation;
        // LinearLayoutManager instead starts a smooth scroller that scrolls toward it.
        scrollToPosition(position);
    }

    @Override
    public void onItemsAdded(RecyclerView recyclerView, int positionStart, int itemCount) {
        if (positionStart < mAnchorPosition) {
            mAnchorPosition += itemCount;
        }
    }

    @Override
    public void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount) {
        if (positionStart + itemCount <= mAnchorPosition) {
            mAnchorPosition -= itemCount;
        } else if (positionStart <= mAnchorPosition) {
            mAnchorPosition = positionStart;
        }
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        mAnchorPosition = 0;
        mAnchorOffset = 0;
    }

    private boolean isVisible(View child, boolean completely) {
        int start = startAfterPadding();
        int end = mOrientation == VERTICAL ? getHeight() - getPaddingBottom() : getWidth() - getPaddingRight();
        // Visibility is judged from the raw view bounds, without decoration insets or margins,
        // while LinearLayoutManager's find*VisibleItemPosition methods test the decorated bounds
        // plus margins; an item with insets can therefore count as completely visible here and not
        // in the library.
        int childStart = mOrientation == VERTICAL ? child.getTop() : child.getLeft();
        int childEnd = mOrientation == VERTICAL ? child.getBottom() : child.getRight();
        if (completely) {
            return childStart >= start && childEnd <= end;
        }
        return childEnd > start && childStart < end;
    }

    private int findVisible(boolean fromStart, boolean completely) {
        int count = getChildCount();
        for (int k = 0; k < count; k++) {
            View child = getChildAt(fromStart ? k : count - 1 - k);
            if (isVisible(child, completely)) {
                return getPosition(child);
            }
        }
        return RecyclerView.NO_POSITION;
    }

    public int findFirstVisibleItemPosition() {
        return findVisible(true, false);
    }

    public int findFirstCompletelyVisibleItemPosition() {
        return findVisible(true, true);
    }

    public int findLastVisibleItemPosition() {
        return findVisible(false, false);
    }

    public int findLastCompletelyVisibleItemPosition() {
        return findVisible(false, true);
    }
}
