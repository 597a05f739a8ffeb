/* Stand-in for AndroidX recyclerview's RecyclerView: a scrolling ViewGroup whose LayoutManager creates,
   binds and places the adapter's items that fit in view, follows the adapter's notify* changes (rebinding
   what changed), and reuses holders by view type. Item decorations and scroll listeners are honoured. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int INVALID_TYPE = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    Adapter mAdapter;
    LayoutManager mLayout;
    final Recycler mRecycler = new Recycler();
    final State mState = new State();
    private final ArrayList<ItemDecoration> mItemDecorations = new ArrayList<>();
    private final ArrayList<OnScrollListener> mScrollListeners = new ArrayList<>();
    private final AdapterDataObserver mObserver = new RecyclerViewDataObserver();
    private OnFlingListener mOnFlingListener;
    private boolean mHasFixedSize;
    private int mScrollState = SCROLL_STATE_IDLE;
    private final Rect mTempRect = new Rect();
    private final OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private float mLastTouchX;
    private float mLastTouchY;
    private float mDownX;
    private float mDownY;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private int mScrollOffsetX;
    private int mScrollOffsetY;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setClipToPadding(true);
        mScroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("layoutManager".equals(attrs.getAttributeName(i))) {
                    setLayoutManager(createLayoutManagerFromName(context, attrs.getAttributeValue(i), attrs));
                }
            }
        }
    }

    private static LayoutManager createLayoutManagerFromName(Context context, String name, AttributeSet attrs) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        if (name.startsWith(".")) {
            name = context.getPackageName() + name;
        } else if (!name.contains(".")) {
            name = RecyclerView.class.getPackage().getName() + "." + name;
        }
        int orientation = VERTICAL;
        int spanCount = 1;
        boolean reverse = false;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String attr = attrs.getAttributeName(i);
            if ("orientation".equals(attr)) {
                orientation = attrs.getAttributeIntValue(i, VERTICAL);
            } else if ("spanCount".equals(attr)) {
                spanCount = attrs.getAttributeIntValue(i, 1);
            } else if ("reverseLayout".equals(attr)) {
                reverse = attrs.getAttributeBooleanValue(i, false);
            }
        }
        // Linear and grid managers are built here with their (Context, int, boolean) or (Context,
        // int, int, boolean) constructors from the orientation, spanCount and reverseLayout
        // attributes, and any other class needs a Context-only constructor; RecyclerView instead
        // tries a (Context, AttributeSet, int, int) constructor first and falls back to a
        // no-argument one.
        try {
            Class<?> cls = Class.forName(name, false, context.getClassLoader());
            if (GridLayoutManager.class.isAssignableFrom(cls)) {
                return (LayoutManager) cls.getConstructor(Context.class, int.class, int.class, boolean.class)
                        .newInstance(context, spanCount, orientation, reverse);
            }
            if (LinearLayoutManager.class.isAssignableFrom(cls)) {
                return (LayoutManager) cls.getConstructor(Context.class, int.class, boolean.class)
                        .newInstance(context, orientation, reverse);
            }
            return (LayoutManager) cls.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate LayoutManager " + name, e);
        }
    }

    // ---- configuration ----

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
            mAdapter.onDetachedFromRecyclerView(this);
        }
        removeAndRecycleAllViews();
        mRecycler.clear();
        Adapter oldAdapter = mAdapter;
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
            adapter.onAttachedToRecyclerView(this);
        }
        if (mLayout != null && oldAdapter != adapter) {
            mLayout.onAdapterChanged(oldAdapter, adapter);
        }
        requestLayout();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layout == mLayout) {
            return;
        }
        removeAndRecycleAllViews();
        if (mLayout != null) {
            mLayout.setRecyclerView(null);
        }
        mLayout = layout;
        if (layout != null) {
            if (layout.mRecyclerView != null) {
                throw new IllegalArgumentException("LayoutManager " + layout + " is already attached to a RecyclerView");
            }
            layout.setRecyclerView(this);
        }
        mScrollOffsetX = mScrollOffsetY = 0;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        // The flag is only stored, so onItemsChanged requests a full layout for every adapter
        // change; in RecyclerView a fixed size lets content changes be applied without
        // re-measuring the RecyclerView itself.
        mHasFixedSize = hasFixedSize;
    }

    public void setOnFlingListener(OnFlingListener onFlingListener) {
        mOnFlingListener = onFlingListener;
    }

    public OnFlingListener getOnFlingListener() {
        return mOnFlingListener;
    }

    public void addItemDecoration(ItemDecoration decor) {
        addItemDecoration(decor, -1);
    }

    public void addItemDecoration(ItemDecoration decor, int index) {
        if (index < 0) {
            mItemDecorations.add(decor);
        } else {
            mItemDecorations.add(index, decor);
        }
        markItemDecorInsetsDirty();
        requestLayout();
    }

    public ItemDecoration getItemDecorationAt(int index) {
        return mItemDecorations.get(index);
    }

    public int getItemDecorationCount() {
        return mItemDecorations.size();
    }

    public void removeItemDecorationAt(int index) {
        removeItemDecoration(getItemDecorationAt(index));
    }

    public void removeItemDecoration(ItemDecoration decor) {
        mItemDecorations.remove(decor);
        markItemDecorInsetsDirty();
        requestLayout();
    }

    public void invalidateItemDecorations() {
        markItemDecorInsetsDirty();
        requestLayout();
    }

    private void markItemDecorInsetsDirty() {
        for (int i = 0; i < getChildCount(); i++) {
            ((LayoutParams) getChildAt(i).getLayoutParams()).mInsetsDirty = true;
        }
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        mScrollListeners.remove(listener);
    }

    // ---- holders and positions ----

    public ViewHolder getChildViewHolder(View child) {
        if (child.getParent() != this && child.getParent() != null) {
            throw new IllegalArgumentException("View " + child + " is not a direct child of " + this);
        }
        return getChildViewHolderInt(child);
    }

    static ViewHolder getChildViewHolderInt(View child) {
        if (child == null || !(child.getLayoutParams() instanceof LayoutParams)) {
            return null;
        }
        return ((LayoutParams) child.getLayoutParams()).mViewHolder;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolderInt(child);
        return holder != null ? holder.getAbsoluteAdapterPosition() : NO_POSITION;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolderInt(getChildAt(i));
            if (holder != null && holder.getAbsoluteAdapterPosition() == position) {
                return holder;
            }
        }
        return null;
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (x >= child.getLeft() + child.getTranslationX() && x <= child.getRight() + child.getTranslationX()
                    && y >= child.getTop() + child.getTranslationY() && y <= child.getBottom() + child.getTranslationY()) {
                return child;
            }
        }
        return null;
    }

    /**
     * True only while onLayoutChildren runs; RecyclerView also reports true while a scroll is
     * being applied through the LayoutManager.
     */
    public boolean isComputingLayout() {
        return mState.mInLayout;
    }

    // ---- scrolling ----

    public int getScrollState() {
        return mScrollState;
    }

    void setScrollState(int state) {
        if (state == mScrollState) {
            return;
        }
        mScrollState = state;
        if (mLayout != null) {
            mLayout.onScrollStateChanged(state);
        }
        onScrollStateChanged(state);
        for (int i = mScrollListeners.size() - 1; i >= 0; i--) {
            mScrollListeners.get(i).onScrollStateChanged(this, state);
        }
    }

    public void onScrollStateChanged(int state) {
    }

    public void onScrolled(int dx, int dy) {
    }

    void dispatchOnScrolled(int dx, int dy) {
        // The old and new positions passed here come from the offsets summed in scrollByInternal;
        // RecyclerView passes the View's own getScrollX/getScrollY, which its scrolling leaves
        // unchanged.
        onScrollChanged(mScrollOffsetX, mScrollOffsetY, mScrollOffsetX - dx, mScrollOffsetY - dy);
        onScrolled(dx, dy);
        for (int i = mScrollListeners.size() - 1; i >= 0; i--) {
            mScrollListeners.get(i).onScrolled(this, dx, dy);
        }
    }

    /** Scrolls by up to dx/dy; returns whether anything moved. */
    boolean scrollByInternal(int dx, int dy) {
        if (mLayout == null || mAdapter == null) {
            return false;
        }
        int consumedX = 0;
        int consumedY = 0;
        if (dx != 0 && mLayout.canScrollHorizontally()) {
            consumedX = mLayout.scrollHorizontallyBy(dx, mRecycler, mState);
        }
        if (dy != 0 && mLayout.canScrollVertically()) {
            consumedY = mLayout.scrollVerticallyBy(dy, mRecycler, mState);
        }
        mScrollOffsetX += consumedX;
        mScrollOffsetY += consumedY;
        if (consumedX != 0 || consumedY != 0) {
            invalidate();
            dispatchOnScrolled(consumedX, consumedY);
            return true;
        }
        return false;
    }

    @Override
    public void scrollBy(int x, int y) {
        scrollByInternal(x, y);
    }

    @Override
    public void scrollTo(int x, int y) {
        // As the real one: absolute scrolling is not supported; scrollBy or scrollToPosition instead.
    }

    public void scrollToPosition(int position) {
        stopScroll();
        if (mLayout != null) {
            mLayout.scrollToPosition(position);
            awakenScrollBars();
        }
    }

    public void smoothScrollToPosition(int position) {
        if (mLayout != null) {
            mLayout.smoothScrollToPosition(this, mState, position);
        }
    }

    public void smoothScrollBy(int dx, int dy) {
        if (mLayout == null) {
            return;
        }
        if (!mLayout.canScrollHorizontally()) {
            dx = 0;
        }
        if (!mLayout.canScrollVertically()) {
            dy = 0;
        }
        if (dx == 0 && dy == 0) {
            return;
        }
        mScroller.abortAnimation();
        mLastScrollerX = mLastScrollerY = 0;
        // The animation always lasts 250 ms; RecyclerView works out the duration from the distance
        // to travel.
        mScroller.startScroll(0, 0, dx, dy, 250);
        setScrollState(SCROLL_STATE_SETTLING);
        postOnAnimation(mScrollRunnable);
    }

    public boolean fling(int velocityX, int velocityY) {
        if (mLayout == null) {
            return false;
        }
        if (!mLayout.canScrollHorizontally() || Math.abs(velocityX) < mMinFlingVelocity) {
            velocityX = 0;
        }
        if (!mLayout.canScrollVertically() || Math.abs(velocityY) < mMinFlingVelocity) {
            velocityY = 0;
        }
        if (velocityX == 0 && velocityY == 0) {
            return false;
        }
        if (mOnFlingListener != null && mOnFlingListener.onFling(velocityX, velocityY)) {
            return true;
        }
        velocityX = Math.max(-mMaxFlingVelocity, Math.min(velocityX, mMaxFlingVelocity));
        velocityY = Math.max(-mMaxFlingVelocity, Math.min(velocityY, mMaxFlingVelocity));
        mLastScrollerX = mLastScrollerY = 0;
        mScroller.fling(0, 0, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE,
                Integer.MIN_VALUE, Integer.MAX_VALUE);
        setScrollState(SCROLL_STATE_SETTLING);
        postOnAnimation(mScrollRunnable);
        return true;
    }

    public void stopScroll() {
        mScroller.abortAnimation();
        removeCallbacks(mScrollRunnable);
        // A drag in progress keeps its state here; RecyclerView's stopScroll sets
        // SCROLL_STATE_IDLE in every case.
        if (mScrollState != SCROLL_STATE_DRAGGING) {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    private int mLastScrollerX;
    private int mLastScrollerY;
    private final Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (mScroller.computeScrollOffset()) {
                int x = mScroller.getCurrX();
                int y = mScroller.getCurrY();
                int dx = x - mLastScrollerX;
                int dy = y - mLastScrollerY;
                mLastScrollerX = x;
                mLastScrollerY = y;
                boolean moved = scrollByInternal(dx, dy);
                if (!mScroller.isFinished() && (moved || (dx == 0 && dy == 0))) {
                    postOnAnimation(this);
                    return;
                }
                mScroller.abortAnimation();
            }
            setScrollState(SCROLL_STATE_IDLE);
        }
    };

    @Override
    public boolean canScrollVertically(int direction) {
        if (mLayout == null || !mLayout.canScrollVertically()) {
            return false;
        }
        return mLayout.canScrollInDirection(direction);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (mLayout == null || !mLayout.canScrollHorizontally()) {
            return false;
        }
        return mLayout.canScrollInDirection(direction);
    }

    @Override
    public int computeVerticalScrollOffset() {
        return mLayout != null && mLayout.canScrollVertically() ? mLayout.computeScrollOffset() : 0;
    }

    @Override
    public int computeHorizontalScrollOffset() {
        return mLayout != null && mLayout.canScrollHorizontally() ? mLayout.computeScrollOffset() : 0;
    }

    @Override
    public int computeVerticalScrollRange() {
        return mLayout != null && mLayout.canScrollVertically() ? mLayout.computeScrollRange() : 0;
    }

    @Override
    public int computeHorizontalScrollRange() {
        return mLayout != null && mLayout.canScrollHorizontally() ? mLayout.computeScrollRange() : 0;
    }

    @Override
    public int computeVerticalScrollExtent() {
        // The view's whole height, padding included, is reported even when the LayoutManager
        // cannot scroll vertically; RecyclerView returns 0 in that case and otherwise asks the
        // LayoutManager, whose linear version derives the extent from the children laid out.
        return getHeight();
    }

    @Override
    public int computeHorizontalScrollExtent() {
        // Same as the vertical extent: the whole width is reported, where RecyclerView returns 0
        // for a non-horizontal layout and otherwise asks the LayoutManager.
        return getWidth();
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (mLayout == null) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastTouchX = e.getX();
                mDownY = mLastTouchY = e.getY();
                if (mScrollState == SCROLL_STATE_SETTLING) {
                    stopScroll();
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mScrollState != SCROLL_STATE_DRAGGING && exceedsSlop(e)) {
                    mLastTouchX = e.getX();
                    mLastTouchY = e.getY();
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mScrollState == SCROLL_STATE_DRAGGING) {
                    setScrollState(SCROLL_STATE_IDLE);
                }
                break;
            default:
                break;
        }
        return mScrollState == SCROLL_STATE_DRAGGING;
    }

    private boolean exceedsSlop(MotionEvent e) {
        float dx = Math.abs(e.getX() - mDownX);
        float dy = Math.abs(e.getY() - mDownY);
        // A drag here also needs the movement along the scrolling axis to exceed the movement
        // across it; RecyclerView starts dragging once either scrollable axis alone passes the
        // touch slop.
        return (mLayout.canScrollVertically() && dy > mTouchSlop && dy > dx)
                || (mLayout.canScrollHorizontally() && dx > mTouchSlop && dx > dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLayout == null) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastTouchX = e.getX();
                mDownY = mLastTouchY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mScrollState != SCROLL_STATE_DRAGGING && exceedsSlop(e)) {
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (mScrollState == SCROLL_STATE_DRAGGING) {
                    int dx = (int) (mLastTouchX - e.getX());
                    int dy = (int) (mLastTouchY - e.getY());
                    mLastTouchX = e.getX();
                    mLastTouchY = e.getY();
                    scrollByInternal(mLayout.canScrollHorizontally() ? dx : 0, mLayout.canScrollVertically() ? dy : 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                int vx = (int) -mVelocityTracker.getXVelocity();
                int vy = (int) -mVelocityTracker.getYVelocity();
                if (mScrollState != SCROLL_STATE_DRAGGING || !fling(vx, vy)) {
                    setScrollState(SCROLL_STATE_IDLE);
                }
                mVelocityTracker.clear();
                break;
            case MotionEvent.ACTION_CANCEL:
                setScrollState(SCROLL_STATE_IDLE);
                mVelocityTracker.clear();
                break;
            default:
                break;
        }
        return true;
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mLayout == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        int widthMode = MeasureSpec.getMode(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        boolean exact = widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY;
        if (exact || mAdapter == null) {
            setMeasuredDimension(chooseSize(widthSpec, getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()),
                    chooseSize(heightSpec, getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()));
            return;
        }
        // Wrapping its content: lay the items out in the space given, then take their bounds.
        mLayout.setMeasureSpecs(widthSpec, heightSpec);
        dispatchLayoutStep();
        mLayout.setMeasuredDimensionFromChildren(widthSpec, heightSpec);
    }

    static int chooseSize(int spec, int desired, int min) {
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.AT_MOST:
                return Math.min(size, Math.max(desired, min));
            default:
                return Math.max(desired, min);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mLayout == null) {
            return;
        }
        mLayout.setMeasureSpecs(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        dispatchLayoutStep();
    }

    private void dispatchLayoutStep() {
        if (mAdapter == null || mLayout == null) {
            return;
        }
        mState.mItemCount = mAdapter.getItemCount();
        mState.mInLayout = true;
        try {
            mLayout.onLayoutChildren(mRecycler, mState);
        } finally {
            mState.mInLayout = false;
        }
        mLayout.onLayoutCompleted(mState);
    }

    void removeAndRecycleAllViews() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            removeViewAt(i);
            mRecycler.recycleView(child);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopScroll();
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decoration : mItemDecorations) {
            decoration.onDraw(c, this, mState);
        }
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        for (ItemDecoration decoration : mItemDecorations) {
            decoration.onDrawOver(c, this, mState);
        }
    }

    Rect getItemDecorInsetsForChild(View child) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        if (!lp.mInsetsDirty) {
            return lp.mDecorInsets;
        }
        Rect insets = lp.mDecorInsets;
        insets.set(0, 0, 0, 0);
        for (ItemDecoration decoration : mItemDecorations) {
            mTempRect.set(0, 0, 0, 0);
            decoration.getItemOffsets(mTempRect, child, this, mState);
            insets.left += mTempRect.left;
            insets.top += mTempRect.top;
            insets.right += mTempRect.right;
            insets.bottom += mTempRect.bottom;
        }
        lp.mInsetsDirty = false;
        return insets;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams && (mLayout == null || mLayout.checkLayoutParams((LayoutParams) p));
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        if (mLayout == null) {
            return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        return mLayout.generateDefaultLayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        if (mLayout == null) {
            return new LayoutParams(getContext(), attrs);
        }
        return mLayout.generateLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (mLayout == null) {
            return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
        }
        return mLayout.generateLayoutParams(p);
    }

    void onItemsChanged(boolean dataSetChanged) {
        for (int i = 0; i < getChildCount(); i++) {
            ((LayoutParams) getChildAt(i).getLayoutParams()).mInsetsDirty = true;
        }
        requestLayout();
        invalidate();
    }

    private final class RecyclerViewDataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            mRecycler.markAllInvalid(RecyclerView.this);
            onItemsChanged(true);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mRecycler.markRangeChanged(RecyclerView.this, positionStart, itemCount, payload);
            onItemsChanged(false);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mRecycler.offsetPositions(RecyclerView.this, positionStart, itemCount);
            if (mLayout != null) {
                mLayout.onItemsAdded(RecyclerView.this, positionStart, itemCount);
            }
            onItemsChanged(false);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mRecycler.removePositions(RecyclerView.this, positionStart, itemCount);
            if (mLayout != null) {
                mLayout.onItemsRemoved(RecyclerView.this, positionStart, itemCount);
            }
            onItemsChanged(false);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Only one holder position is moved and itemCount is ignored; RecyclerView throws
            // IllegalArgumentException for a move of more than one item.
            mRecycler.movePosition(RecyclerView.this, fromPosition, toPosition);
            onItemsChanged(false);
        }
    }

    // ==== nested types ====

    public abstract static class Adapter<VH extends ViewHolder> {
        private final AdapterDataObservable mObservable = new AdapterDataObservable();
        private boolean mHasStableIds;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            if (holder.itemView.getParent() != null) {
                throw new IllegalStateException("ViewHolder views must not be attached when created. Ensure that you "
                        + "are not passing 'true' to the attachToRoot parameter of LayoutInflater.inflate(..., boolean "
                        + "attachToRoot)");
            }
            holder.mItemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.mPosition = position;
            holder.mOwnerAdapter = this;
            if (mHasStableIds) {
                holder.mItemId = getItemId(position);
            }
            List<Object> payloads = holder.getUnmodifiedPayloads();
            onBindViewHolder(holder, position, payloads);
            holder.clearPayload();
            holder.mFlags = ViewHolder.FLAG_BOUND;
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof LayoutParams) {
                ((LayoutParams) lp).mInsetsDirty = true;
            }
        }

        public void onViewRecycled(VH holder) {
        }

        public void onViewAttachedToWindow(VH holder) {
        }

        public void onViewDetachedFromWindow(VH holder) {
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            // A null observer is accepted here and fails only when a notify* call reaches it;
            // android.database.Observable, which RecyclerView's adapter uses, throws
            // IllegalArgumentException at registration.
            if (mObservable.observers.contains(observer)) {
                throw new IllegalStateException("Observer " + observer + " is already registered.");
            }
            mObservable.observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            // Removing an observer that was never registered does nothing here, where RecyclerView
            // throws IllegalStateException.
            mObservable.observers.remove(observer);
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        public final void notifyItemChanged(int position) {
            mObservable.notifyItemRangeChanged(position, 1, null);
        }

        public final void notifyItemChanged(int position, Object payload) {
            mObservable.notifyItemRangeChanged(position, 1, payload);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            mObservable.notifyItemRangeChanged(positionStart, itemCount, null);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mObservable.notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        public final void notifyItemInserted(int position) {
            mObservable.notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            mObservable.notifyItemMoved(fromPosition, toPosition);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            mObservable.notifyItemRangeInserted(positionStart, itemCount);
        }

        public final void notifyItemRemoved(int position) {
            mObservable.notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            mObservable.notifyItemRangeRemoved(positionStart, itemCount);
        }
    }

    static class AdapterDataObservable {
        final ArrayList<AdapterDataObserver> observers = new ArrayList<>();

        void notifyChanged() {
            for (int i = observers.size() - 1; i >= 0; i--) {
                observers.get(i).onChanged();
            }
        }

        void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (int i = observers.size() - 1; i >= 0; i--) {
                observers.get(i).onItemRangeChanged(positionStart, itemCount, payload);
            }
        }

        void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (int i = observers.size() - 1; i >= 0; i--) {
                observers.get(i).onItemRangeInserted(positionStart, itemCount);
            }
        }

        void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (int i = observers.size() - 1; i >= 0; i--) {
                observers.get(i).onItemRangeRemoved(positionStart, itemCount);
            }
        }

        void notifyItemMoved(int fromPosition, int toPosition) {
            for (int i = observers.size() - 1; i >= 0; i--) {
                observers.get(i).onItemRangeMoved(fromPosition, toPosition, 1);
            }
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }
    }

    public abstract static class ViewHolder {
        static final int FLAG_BOUND = 1;
        static final int FLAG_UPDATE = 1 << 1;
        static final int FLAG_INVALID = 1 << 2;
        static final int FLAG_REMOVED = 1 << 3;

        public final View itemView;
        int mPosition = NO_POSITION;
        int mOldPosition = NO_POSITION;
        long mItemId = NO_ID;
        int mItemViewType = INVALID_TYPE;
        int mFlags;
        private boolean mIsRecyclable = true;
        private List<Object> mPayloads;
        Adapter<?> mOwnerAdapter;
        RecyclerView mOwnerRecyclerView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        boolean needsBinding() {
            return (mFlags & FLAG_BOUND) == 0 || (mFlags & (FLAG_UPDATE | FLAG_INVALID)) != 0;
        }

        boolean isInvalidOrRemoved() {
            return (mFlags & (FLAG_INVALID | FLAG_REMOVED)) != 0;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }

        @Deprecated
        public final int getAdapterPosition() {
            return getBindingAdapterPosition();
        }

        public final int getBindingAdapterPosition() {
            // Always the absolute position in this stub; in RecyclerView, an adapter nested in a
            // ConcatAdapter gets the position within that nested adapter.
            return getAbsoluteAdapterPosition();
        }

        public final int getAbsoluteAdapterPosition() {
            if (mOwnerRecyclerView == null || isInvalidOrRemoved()) {
                return NO_POSITION;
            }
            return mPosition;
        }

        public final Adapter<? extends ViewHolder> getBindingAdapter() {
            return mOwnerAdapter;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }

        public final void setIsRecyclable(boolean recyclable) {
            // A single flag, so one setIsRecyclable(true) undoes any number of earlier false
            // calls; RecyclerView counts the calls and recycles the holder only once each false is
            // matched by a true.
            mIsRecyclable = recyclable;
        }

        public final boolean isRecyclable() {
            return mIsRecyclable;
        }

        void addPayload(Object payload) {
            if (payload == null) {
                mFlags |= FLAG_UPDATE;
                mPayloads = null;
                mFullUpdate = true;
            } else if (!mFullUpdate) {
                if (mPayloads == null) {
                    mPayloads = new ArrayList<>();
                }
                mPayloads.add(payload);
                mFlags |= FLAG_UPDATE;
            }
        }

        private boolean mFullUpdate;

        void clearPayload() {
            mPayloads = null;
            mFullUpdate = false;
        }

        List<Object> getUnmodifiedPayloads() {
            if ((mFlags & FLAG_INVALID) != 0 || mFullUpdate || mPayloads == null) {
                return Collections.emptyList();
            }
            return Collections.unmodifiableList(new ArrayList<>(mPayloads));
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + "{" + Integer.toHexString(hashCode()) + " position=" + mPosition
                    + " id=" + mItemId + ", oldPos=" + mOldPosition + "}";
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        ViewHolder mViewHolder;
        final Rect mDecorInsets = new Rect();
        boolean mInsetsDirty = true;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(LayoutParams source) {
            super((ViewGroup.MarginLayoutParams) source);
        }

        public int getViewLayoutPosition() {
            return mViewHolder.getLayoutPosition();
        }
    }

    public static class State {
        int mItemCount;
        boolean mInLayout;
        int mTargetPosition = NO_POSITION;

        public int getItemCount() {
            return mItemCount;
        }

        public boolean isPreLayout() {
            // Always false, since layout here runs in one pass; RecyclerView returns true during
            // the pre-layout pass it runs for predictive item animations.
            return false;
        }

        @Override
        public String toString() {
            return "State{mItemCount=" + mItemCount + "}";
        }
    }

    /** Item views by type, kept for reuse. */
    public static class RecycledViewPool {
        private final SparseArray<ArrayList<ViewHolder>> mScrap = new SparseArray<>();
        private final SparseArray<Integer> mMax = new SparseArray<>();

        public void clear() {
            mScrap.clear();
        }

        public ViewHolder getRecycledView(int viewType) {
            ArrayList<ViewHolder> scrap = mScrap.get(viewType);
            if (scrap == null || scrap.isEmpty()) {
                return null;
            }
            return scrap.remove(scrap.size() - 1);
        }

        public void putRecycledView(ViewHolder scrap) {
            int viewType = scrap.getItemViewType();
            ArrayList<ViewHolder> list = mScrap.get(viewType);
            if (list == null) {
                list = new ArrayList<>();
                mScrap.put(viewType, list);
            }
            if (list.size() >= mMax.get(viewType, 5) || list.contains(scrap)) {
                return;
            }
            scrap.mPosition = NO_POSITION;
            scrap.mOldPosition = NO_POSITION;
            scrap.mItemId = NO_ID;
            scrap.mFlags = 0;
            scrap.clearPayload();
            scrap.mOwnerRecyclerView = null;
            list.add(scrap);
        }
    }

    /** Hands out item views for positions: the holder laid out there before when still valid, else a reused or new one, bound. */
    public final class Recycler {
        RecycledViewPool mPool = new RecycledViewPool();
        /** Holders taken off the RecyclerView at the start of a layout pass, by position. */
        final SparseArray<ViewHolder> mAttachedScrap = new SparseArray<>();

        void clear() {
            mAttachedScrap.clear();
            mPool.clear();
        }

        public View getViewForPosition(int position) {
            return tryGetViewHolderForPosition(position).itemView;
        }

        /**
         * Looks only in this layout pass's scrap, then the pool by view type, then creates a
         * holder; RecyclerView also checks a small cache of recently removed views, which come
         * back without rebinding when their position matches.
         */
        ViewHolder tryGetViewHolderForPosition(int position) {
            if (position < 0 || position >= mState.getItemCount()) {
                throw new IndexOutOfBoundsException("Invalid item position " + position + "(" + position
                        + "). Item count:" + mState.getItemCount() + " " + RecyclerView.this);
            }
            int type = mAdapter.getItemViewType(position);
            ViewHolder holder = mAttachedScrap.get(position);
            if (holder != null) {
                mAttachedScrap.remove(position);
                if (holder.getItemViewType() != type) {
                    recycleViewHolderInternal(holder);
                    holder = null;
                }
            }
            if (holder == null) {
                holder = mPool.getRecycledView(type);
            }
            if (holder == null) {
                holder = mAdapter.createViewHolder(RecyclerView.this, type);
            }
            holder.mOwnerRecyclerView = RecyclerView.this;
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            LayoutParams rvLayoutParams;
            if (lp == null) {
                rvLayoutParams = (LayoutParams) generateDefaultLayoutParams();
                holder.itemView.setLayoutParams(rvLayoutParams);
            } else if (!checkLayoutParams(lp)) {
                rvLayoutParams = (LayoutParams) generateLayoutParams(lp);
                holder.itemView.setLayoutParams(rvLayoutParams);
            } else {
                rvLayoutParams = (LayoutParams) lp;
            }
            rvLayoutParams.mViewHolder = holder;
            if (holder.needsBinding() || holder.mPosition != position) {
                if ((holder.mFlags & ViewHolder.FLAG_BOUND) != 0 && !holder.needsBinding()) {
                    // Only moved: same content at a new position, as after an insert or removal above it.
                    holder.mPosition = position;
                } else {
                    mAdapter.bindViewHolder(holder, position);
                }
            }
            return holder;
        }

        public void recycleView(View view) {
            ViewHolder holder = getChildViewHolderInt(view);
            if (holder != null) {
                recycleViewHolderInternal(holder);
            }
        }

        @SuppressWarnings("unchecked")
        void recycleViewHolderInternal(ViewHolder holder) {
            if (mAdapter != null && holder.mOwnerAdapter == mAdapter) {
                mAdapter.onViewRecycled(holder);
            }
            if (holder.isRecyclable()) {
                mPool.putRecycledView(holder);
            }
        }

        /** Moves every child into the scrap (valid ones by position), leaving the RecyclerView empty. */
        void scrapAll() {
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View child = getChildAt(i);
                ViewHolder holder = getChildViewHolderInt(child);
                detachViewFromParent(i);
                if (holder == null) {
                    continue;
                }
                if (holder.isInvalidOrRemoved() || holder.mPosition < 0 || holder.mPosition >= mState.getItemCount()
                        || mAttachedScrap.get(holder.mPosition) != null) {
                    dispatchDetached(holder);
                    removeDetachedView(child, false);
                    recycleViewHolderInternal(holder);
                } else {
                    mAttachedScrap.put(holder.mPosition, holder);
                }
            }
        }

        /** Recycles what a layout pass did not take back from the scrap. */
        void clearScrap() {
            for (int i = 0; i < mAttachedScrap.size(); i++) {
                ViewHolder holder = mAttachedScrap.valueAt(i);
                dispatchDetached(holder);
                removeDetachedView(holder.itemView, false);
                recycleViewHolderInternal(holder);
            }
            mAttachedScrap.clear();
        }

        boolean isScrapped(ViewHolder holder) {
            int index = mAttachedScrap.indexOfValue(holder);
            return index >= 0;
        }

        void markAllInvalid(RecyclerView rv) {
            for (int i = 0; i < rv.getChildCount(); i++) {
                ViewHolder holder = getChildViewHolderInt(rv.getChildAt(i));
                if (holder != null) {
                    holder.mFlags |= ViewHolder.FLAG_INVALID | ViewHolder.FLAG_UPDATE;
                }
            }
            mPool.clear();
        }

        void markRangeChanged(RecyclerView rv, int start, int count, Object payload) {
            for (int i = 0; i < rv.getChildCount(); i++) {
                ViewHolder holder = getChildViewHolderInt(rv.getChildAt(i));
                if (holder != null && holder.mPosition >= start && holder.mPosition < start + count) {
                    holder.addPayload(payload);
                }
            }
        }

        void offsetPositions(RecyclerView rv, int start, int count) {
            for (int i = 0; i < rv.getChildCount(); i++) {
                ViewHolder holder = getChildViewHolderInt(rv.getChildAt(i));
                if (holder != null && holder.mPosition >= start) {
                    holder.mOldPosition = holder.mPosition;
                    holder.mPosition += count;
                }
            }
        }

        void removePositions(RecyclerView rv, int start, int count) {
            for (int i = 0; i < rv.getChildCount(); i++) {
                ViewHolder holder = getChildViewHolderInt(rv.getChildAt(i));
                if (holder == null) {
                    continue;
                }
                if (holder.mPosition >= start + count) {
                    holder.mOldPosition = holder.mPosition;
                    holder.mPosition -= count;
                } else if (holder.mPosition >= start) {
                    holder.mFlags |= ViewHolder.FLAG_REMOVED;
                }
            }
        }

        void movePosition(RecyclerView rv, int from, int to) {
            for (int i = 0; i < rv.getChildCount(); i++) {
                ViewHolder holder = getChildViewHolderInt(rv.getChildAt(i));
                if (holder == null) {
                    continue;
                }
                int pos = holder.mPosition;
                if (pos == from) {
                    holder.mPosition = to;
                } else if (from < to && pos > from && pos <= to) {
                    holder.mPosition--;
                } else if (from > to && pos >= to && pos < from) {
                    holder.mPosition++;
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    void dispatchAttached(ViewHolder holder) {
        if (mAdapter != null) {
            mAdapter.onViewAttachedToWindow(holder);
        }
    }

    @SuppressWarnings("unchecked")
    void dispatchDetached(ViewHolder holder) {
        if (mAdapter != null) {
            mAdapter.onViewDetachedFromWindow(holder);
        }
    }

    /** Adds (or re-attaches from the scrap) an item view during a layout pass. */
    void addItemView(View child, int index) {
        ViewHolder holder = getChildViewHolderInt(child);
        if (index < 0) {
            index = getChildCount();
        }
        if (child.getParent() == this) {
            return;
        }
        if (detachedChildren.contains(child)) {
            attachViewToParent(child, index, child.getLayoutParams());
            return;
        }
        addViewInLayout(child, index, child.getLayoutParams(), true);
        if (holder != null) {
            dispatchAttached(holder);
        }
    }

    private final ArrayList<View> detachedChildren = new ArrayList<>();

    @Override
    protected void detachViewFromParent(int index) {
        detachedChildren.add(getChildAt(index));
        super.detachViewFromParent(index);
    }

    @Override
    protected void attachViewToParent(View child, int index, ViewGroup.LayoutParams params) {
        detachedChildren.remove(child);
        super.attachViewToParent(child, index, params);
    }

    @Override
    protected void removeDetachedView(View child, boolean animate) {
        detachedChildren.remove(child);
        super.removeDetachedView(child, animate);
    }

    void removeItemView(View child) {
        ViewHolder holder = getChildViewHolderInt(child);
        removeViewInLayout(child);
        if (holder != null) {
            dispatchDetached(holder);
            mRecycler.recycleViewHolderInternal(holder);
        }
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
            onDraw(c, parent);
        }

        @Deprecated
        public void onDraw(Canvas c, RecyclerView parent) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
            onDrawOver(c, parent);
        }

        @Deprecated
        public void onDrawOver(Canvas c, RecyclerView parent) {
        }

        @Deprecated
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            outRect.set(0, 0, 0, 0);
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            getItemOffsets(outRect, ((LayoutParams) view.getLayoutParams()).getViewLayoutPosition(), parent);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class OnFlingListener {
        public abstract boolean onFling(int velocityX, int velocityY);
    }

    /**
     * Only holds an unset target position; RecyclerView's SmoothScroller drives an animated scroll
     * toward its target.
     */
    public abstract static class SmoothScroller {
        private int mTargetPosition = NO_POSITION;

    }

    /** Places the items; the linear and grid managers extend it. */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;
        int mWidthSpec;
        int mHeightSpec;

        void setRecyclerView(RecyclerView recyclerView) {
            mRecyclerView = recyclerView;
        }

        void setMeasureSpecs(int widthSpec, int heightSpec) {
            mWidthSpec = widthSpec;
            mHeightSpec = heightSpec;
        }

        int getWidthSpecSize() {
            return MeasureSpec.getMode(mWidthSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE / 4
                    : MeasureSpec.getSize(mWidthSpec);
        }

        int getHeightSpecSize() {
            return MeasureSpec.getMode(mHeightSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE / 4
                    : MeasureSpec.getSize(mHeightSpec);
        }

        /** Sets the RecyclerView's measured size from the children laid out for wrap_content. */
        void setMeasuredDimensionFromChildren(int widthSpec, int heightSpec) {
            int minX = Integer.MAX_VALUE;
            int minY = Integer.MAX_VALUE;
            int maxX = Integer.MIN_VALUE;
            int maxY = Integer.MIN_VALUE;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Rect insets = mRecyclerView.getItemDecorInsetsForChild(child);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                minX = Math.min(minX, child.getLeft() - insets.left - lp.leftMargin);
                minY = Math.min(minY, child.getTop() - insets.top - lp.topMargin);
                maxX = Math.max(maxX, child.getRight() + insets.right + lp.rightMargin);
                maxY = Math.max(maxY, child.getBottom() + insets.bottom + lp.bottomMargin);
            }
            int width = getPaddingLeft() + getPaddingRight();
            int height = getPaddingTop() + getPaddingBottom();
            if (minX != Integer.MAX_VALUE) {
                width += maxX - minX;
                height += maxY - minY;
            }
            mRecyclerView.setMeasuredDimension(
                    chooseSize(widthSpec, width, mRecyclerView.getSuggestedMinimumWidth()),
                    chooseSize(heightSpec, height, mRecyclerView.getSuggestedMinimumHeight()));
        }

        public abstract LayoutParams generateDefaultLayoutParams();

        public boolean checkLayoutParams(LayoutParams lp) {
            return lp != null;
        }

        public LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
            if (lp instanceof LayoutParams) {
                return new LayoutParams((LayoutParams) lp);
            } else if (lp instanceof MarginLayoutParams) {
                return new LayoutParams((MarginLayoutParams) lp);
            }
            return new LayoutParams(lp);
        }

        public LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
            return new LayoutParams(c, attrs);
        }

        public void onLayoutChildren(Recycler recycler, State state) {
        }

        public void onLayoutCompleted(State state) {
        }

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        boolean canScrollInDirection(int direction) {
            return false;
        }

        int computeScrollOffset() {
            return 0;
        }

        int computeScrollRange() {
            return 0;
        }

        public int scrollHorizontallyBy(int dx, Recycler recycler, State state) {
            return 0;
        }

        public int scrollVerticallyBy(int dy, Recycler recycler, State state) {
            return 0;
        }

        public void scrollToPosition(int position) {
        }

        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
            // Jumps to the position with no animation; RecyclerView's base LayoutManager only logs
            // an error here and does not scroll.
            scrollToPosition(position);
        }

        public void onScrollStateChanged(int state) {
        }

        public void onAdapterChanged(Adapter oldAdapter, Adapter newAdapter) {
        }

        public void onItemsAdded(RecyclerView recyclerView, int positionStart, int itemCount) {
        }

        public void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount) {
        }

        /** Deprecated in RecyclerView; layout managers here always measure their children. */
        public void setAutoMeasureEnabled(boolean enabled) {
        }

        public void requestLayout() {
            if (mRecyclerView != null) {
                mRecyclerView.requestLayout();
            }
        }

        public int getChildCount() {
            return mRecyclerView != null ? mRecyclerView.getChildCount() : 0;
        }

        public View getChildAt(int index) {
            return mRecyclerView != null ? mRecyclerView.getChildAt(index) : null;
        }

        public int getItemCount() {
            Adapter adapter = mRecyclerView != null ? mRecyclerView.getAdapter() : null;
            return adapter != null ? adapter.getItemCount() : 0;
        }

        public int getPosition(View view) {
            return ((LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        }

        public View findViewByPosition(int position) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                ViewHolder holder = getChildViewHolderInt(child);
                if (holder != null && holder.getLayoutPosition() == position
                        && (holder.mFlags & ViewHolder.FLAG_REMOVED) == 0) {
                    return child;
                }
            }
            return null;
        }

        public int getWidth() {
            return mRecyclerView != null ? mRecyclerView.getWidth() : 0;
        }

        public int getHeight() {
            return mRecyclerView != null ? mRecyclerView.getHeight() : 0;
        }

        public int getPaddingLeft() {
            return mRecyclerView != null ? mRecyclerView.getPaddingLeft() : 0;
        }

        public int getPaddingTop() {
            return mRecyclerView != null ? mRecyclerView.getPaddingTop() : 0;
        }

        public int getPaddingRight() {
            return mRecyclerView != null ? mRecyclerView.getPaddingRight() : 0;
        }

        public int getPaddingBottom() {
            return mRecyclerView != null ? mRecyclerView.getPaddingBottom() : 0;
        }

        public void addView(View child) {
            addView(child, -1);
        }

        public void addView(View child, int index) {
            mRecyclerView.addItemView(child, index);
        }

        public void removeAndRecycleView(View child, Recycler recycler) {
            // The recycler argument is ignored: the view goes back to its RecyclerView's own
            // Recycler, which in this stub is the one passed to every layout call.
            mRecyclerView.removeItemView(child);
        }

        public void detachAndScrapAttachedViews(Recycler recycler) {
            // The recycler argument is used here, unlike in removeAndRecycleView, so passing
            // another Recycler scraps the views into that one.
            recycler.scrapAll();
        }

        public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            lp.resolveLayoutDirection(mRecyclerView.getLayoutDirection());
            Rect insets = mRecyclerView.getItemDecorInsetsForChild(child);
            widthUsed += insets.left + insets.right;
            heightUsed += insets.top + insets.bottom;
            int widthSpec = getChildMeasureSpec(getWidthSpecSize(), MeasureSpec.getMode(mWidthSpec),
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed, lp.width,
                    canScrollHorizontally());
            int heightSpec = getChildMeasureSpec(getHeightSpecSize(), MeasureSpec.getMode(mHeightSpec),
                    getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + heightUsed, lp.height,
                    canScrollVertically());
            child.measure(widthSpec, heightSpec);
        }

        public static int getChildMeasureSpec(int parentSize, int parentMode, int padding, int childDimension,
                boolean canScroll) {
            int size = Math.max(0, parentSize - padding);
            if (childDimension >= 0) {
                return MeasureSpec.makeMeasureSpec(childDimension, MeasureSpec.EXACTLY);
            }
            if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT) {
                return parentMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                        : MeasureSpec.makeMeasureSpec(size, parentMode);
            }
            if (canScroll || parentMode == MeasureSpec.UNSPECIFIED) {
                return MeasureSpec.makeMeasureSpec(canScroll ? 0 : size, MeasureSpec.UNSPECIFIED);
            }
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
        }

        public void layoutDecoratedWithMargins(View child, int left, int top, int right, int bottom) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect insets = mRecyclerView.getItemDecorInsetsForChild(child);
            child.layout(left + insets.left + lp.leftMargin, top + insets.top + lp.topMargin,
                    right - insets.right - lp.rightMargin, bottom - insets.bottom - lp.bottomMargin);
        }

        public int getDecoratedMeasuredWidth(View child) {
            Rect insets = mRecyclerView.getItemDecorInsetsForChild(child);
            return child.getMeasuredWidth() + insets.left + insets.right;
        }

        public int getDecoratedMeasuredHeight(View child) {
            Rect insets = mRecyclerView.getItemDecorInsetsForChild(child);
            return child.getMeasuredHeight() + insets.top + insets.bottom;
        }

        public int getDecoratedLeft(View child) {
            return child.getLeft() - mRecyclerView.getItemDecorInsetsForChild(child).left;
        }

        public int getDecoratedTop(View child) {
            return child.getTop() - mRecyclerView.getItemDecorInsetsForChild(child).top;
        }

        public int getDecoratedRight(View child) {
            return child.getRight() + mRecyclerView.getItemDecorInsetsForChild(child).right;
        }

        public int getDecoratedBottom(View child) {
            return child.getBottom() + mRecyclerView.getItemDecorInsetsForChild(child).bottom;
        }

        public void offsetChildrenHorizontal(int dx) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).offsetLeftAndRight(dx);
            }
        }

        public void offsetChildrenVertical(int dy) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).offsetTopAndBottom(dy);
            }
        }
    }
}
