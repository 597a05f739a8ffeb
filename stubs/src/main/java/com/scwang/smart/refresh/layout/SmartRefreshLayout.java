/* Stand-in for SmartRefreshLayout's SmartRefreshLayout: hosts a content view between a refresh header and a
   load-more footer (from its children, or made by the default creators), moves them as the content is pulled
   down or up, and runs the refresh and load-more listeners; finishRefresh/finishLoadMore close them again.
   Header and footer are told of every move and state as in the library; moves are made without animation. */
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    protected static DefaultRefreshHeaderCreator sHeaderCreator;
    protected static DefaultRefreshFooterCreator sFooterCreator;

    protected RefreshHeader mRefreshHeader;
    protected RefreshFooter mRefreshFooter;
    protected View mRefreshContent;
    protected RefreshState mState = RefreshState.None;
    protected int mSpinner;
    protected int mHeaderHeight;
    protected int mFooterHeight;
    protected boolean mHeaderHeightFixed;
    protected boolean mFooterHeightFixed;
    protected float mDragRate = 0.5f;
    protected float mHeaderMaxDragRate = 2.5f;
    protected float mFooterMaxDragRate = 2.5f;
    protected float mHeaderTriggerRate = 1f;
    protected float mFooterTriggerRate = 1f;
    /**
     * This is only passed on as the ignored duration of autoRefresh and autoLoadMore. The library
     * runs each rebound animation over this time.
     */
    protected int mReboundDuration = 300;
    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = false;
    /**
     * This is stored but never read, so scrolling the content to its end never starts a load here.
     * In the library this flag, on by default, loads more once the list reaches its bottom.
     */
    protected boolean mEnableAutoLoadMore = true;
    /**
     * This flag and the ones below it, up to mDisableContentWhenLoading, are only stored and
     * change nothing here. The library acts on each of them: loading when the content does not
     * fill the layout, overscroll bounce and drag, pure scroll mode, nested scrolling, scrolling
     * newly loaded content into view, a footer that follows the content, and blocking touches on
     * the content while refreshing or loading.
     */
    protected boolean mEnableLoadMoreWhenContentNotFull = true;
    protected boolean mEnableOverScrollBounce = true;
    protected boolean mEnableOverScrollDrag = false;
    protected boolean mEnablePureScrollMode = false;
    protected boolean mEnableNestedScroll = true;
    protected boolean mEnableScrollContentWhenLoaded = true;
    protected boolean mEnableFooterFollowWhenNoMoreData = false;
    protected boolean mDisableContentWhenRefresh = false;
    protected boolean mDisableContentWhenLoading = false;
    protected boolean mFooterNoMoreData = false;
    protected int[] mPrimaryColors;
    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;
    protected OnMultiPurposeListener mOnMultiPurposeListener;
    protected final RefreshKernel mKernel = new Kernel();

    private final int mTouchSlop;
    private float mTouchY;
    private boolean mIsBeingDragged;
    private boolean mDragDown;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = dp(100);
        mFooterHeight = dp(60);
        setClipToPadding(false);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    //<editor-fold desc="children">
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
                mEnableLoadMore = true;
            } else if (mRefreshContent == null) {
                mRefreshContent = child;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRefreshHeader == null && sHeaderCreator != null) {
            setRefreshHeader(sHeaderCreator.createRefreshHeader(getContext(), this));
        }
        if (mRefreshFooter == null && sFooterCreator != null) {
            boolean enableLoadMore = mEnableLoadMore;
            setRefreshFooter(sFooterCreator.createRefreshFooter(getContext(), this));
            mEnableLoadMore = enableLoadMore;
        }
        if (mRefreshContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!(child instanceof RefreshComponent)) {
                    mRefreshContent = child;
                    break;
                }
            }
        }
        if (mRefreshHeader != null) mRefreshHeader.onInitialized(mKernel, mHeaderHeight, maxDrag(true));
        if (mRefreshFooter != null) {
            mRefreshFooter.onInitialized(mKernel, mFooterHeight, maxDrag(false));
            mRefreshFooter.setNoMoreData(mFooterNoMoreData);
        }
        if (mPrimaryColors != null) setPrimaryColors(mPrimaryColors);
    }

    private void replace(RefreshComponent old, RefreshComponent component) {
        if (old != null) removeView(old.getView());
        View view = component.getView();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (view.getParent() instanceof ViewGroup && view.getParent() != this) ((ViewGroup) view.getParent()).removeView(view);
        if (view.getParent() == null) addView(view, params);
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        replace(mRefreshHeader, header);
        mRefreshHeader = header;
        if (isAttachedToWindow()) header.onInitialized(mKernel, mHeaderHeight, maxDrag(true));
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        replace(mRefreshFooter, footer);
        mRefreshFooter = footer;
        mEnableLoadMore = true;
        footer.setNoMoreData(mFooterNoMoreData);
        if (isAttachedToWindow()) footer.onInitialized(mKernel, mFooterHeight, maxDrag(false));
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshContent(View content) {
        if (mRefreshContent != null) removeView(mRefreshContent);
        mRefreshContent = content;
        // Margin layout params, as the library's own LayoutParams are: callers set the content's margins.
        addView(content, 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return this;
    }

    @Override
    public RefreshHeader getRefreshHeader() {
        return mRefreshHeader;
    }

    @Override
    public RefreshFooter getRefreshFooter() {
        return mRefreshFooter;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return mState == RefreshState.Loading;
    }
    //</editor-fold>

    //<editor-fold desc="measure and layout">
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()),
                MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY);
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = child.getLayoutParams();
            boolean header = mRefreshHeader != null && child == mRefreshHeader.getView();
            boolean footer = mRefreshFooter != null && child == mRefreshFooter.getView();
            if (header || footer) {
                boolean fixed = header ? mHeaderHeightFixed : mFooterHeightFixed;
                int fixedHeight = header ? mHeaderHeight : mFooterHeight;
                int heightSpec;
                if (fixed) {
                    heightSpec = MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY);
                } else if (lp.height > 0) {
                    heightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
                } else if (lp.height == LayoutParams.MATCH_PARENT) {
                    heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
                } else {
                    heightSpec = MeasureSpec.makeMeasureSpec(Math.max(height, fixedHeight), MeasureSpec.AT_MOST);
                }
                child.measure(getChildMeasureSpec(widthMeasureSpec, 0, lp.width), heightSpec);
                if (!fixed && child.getMeasuredHeight() > 0) {
                    if (header) mHeaderHeight = child.getMeasuredHeight();
                    else mFooterHeight = child.getMeasuredHeight();
                }
            } else {
                int heightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height);
                if (lp.height == LayoutParams.MATCH_PARENT && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                    heightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
                }
                child.measure(lp.width == LayoutParams.MATCH_PARENT ? contentWidthSpec
                        : getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width), heightSpec);
                if (child == mRefreshContent) contentHeight = child.getMeasuredHeight();
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            boolean header = mRefreshHeader != null && child == mRefreshHeader.getView();
            boolean footer = mRefreshFooter != null && child == mRefreshFooter.getView();
            int childTop;
            if (header) {
                childTop = top - child.getMeasuredHeight();
                if (mRefreshHeader.getSpinnerStyle() == SpinnerStyle.FixedBehind) childTop = top;
            } else if (footer) {
                childTop = b - t - getPaddingBottom();
                if (mRefreshFooter.getSpinnerStyle() == SpinnerStyle.FixedBehind) childTop -= child.getMeasuredHeight();
            } else {
                childTop = top;
            }
            child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }
        applySpinner();
    }

    /** A header or footer fixed behind the content shows only in the room the content's pull opens. */
    @Override
    protected boolean drawChild(android.graphics.Canvas canvas, View child, long drawingTime) {
        boolean header = mRefreshHeader != null && child == mRefreshHeader.getView()
                && mRefreshHeader.getSpinnerStyle() == SpinnerStyle.FixedBehind;
        boolean footer = mRefreshFooter != null && child == mRefreshFooter.getView()
                && mRefreshFooter.getSpinnerStyle() == SpinnerStyle.FixedBehind;
        if (!header && !footer) return super.drawChild(canvas, child, drawingTime);
        if (header ? mSpinner <= 0 : mSpinner >= 0) return false;
        canvas.save();
        if (header) canvas.clipRect(0, getPaddingTop(), getWidth(), getPaddingTop() + mSpinner);
        else canvas.clipRect(0, getHeight() - getPaddingBottom() + mSpinner, getWidth(), getHeight() - getPaddingBottom());
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return more;
    }

    private void applySpinner() {
        if (mRefreshContent != null) mRefreshContent.setTranslationY(mSpinner);
        if (mRefreshHeader != null && mRefreshHeader.getSpinnerStyle() != SpinnerStyle.FixedBehind) {
            mRefreshHeader.getView().setTranslationY(Math.max(0, mSpinner));
        }
        if (mRefreshFooter != null && mRefreshFooter.getSpinnerStyle() != SpinnerStyle.FixedBehind) {
            mRefreshFooter.getView().setTranslationY(Math.min(0, mSpinner));
        }
    }
    //</editor-fold>

    //<editor-fold desc="spinner and state">
    private int maxDrag(boolean header) {
        return header ? (int) (mHeaderHeight * mHeaderMaxDragRate) : (int) (mFooterHeight * mFooterMaxDragRate);
    }

    protected void moveSpinner(int spinner, boolean isDragging) {
        if (mSpinner == spinner) return;
        mSpinner = spinner;
        applySpinner();
        if (spinner >= 0 && mRefreshHeader != null) {
            float percent = mHeaderHeight == 0 ? 0 : 1f * spinner / mHeaderHeight;
            mRefreshHeader.onMoving(isDragging, percent, spinner, mHeaderHeight, maxDrag(true));
            if (mOnMultiPurposeListener != null) {
                mOnMultiPurposeListener.onHeaderMoving(mRefreshHeader, isDragging, percent, spinner, mHeaderHeight, maxDrag(true));
            }
        }
        if (spinner <= 0 && mRefreshFooter != null) {
            float percent = mFooterHeight == 0 ? 0 : 1f * -spinner / mFooterHeight;
            mRefreshFooter.onMoving(isDragging, percent, -spinner, mFooterHeight, maxDrag(false));
            if (mOnMultiPurposeListener != null) {
                mOnMultiPurposeListener.onFooterMoving(mRefreshFooter, isDragging, percent, -spinner, mFooterHeight, maxDrag(false));
            }
        }
    }

    protected void notifyStateChanged(RefreshState state) {
        RefreshState oldState = mState;
        if (oldState == state) return;
        mState = state;
        if (mRefreshHeader != null) mRefreshHeader.onStateChanged(this, oldState, state);
        if (mRefreshFooter != null) mRefreshFooter.onStateChanged(this, oldState, state);
        if (mOnMultiPurposeListener != null) mOnMultiPurposeListener.onStateChanged(this, oldState, state);
    }

    protected void startRefresh() {
        notifyStateChanged(RefreshState.RefreshReleased);
        moveSpinner(mHeaderHeight, false);
        if (mRefreshHeader != null) {
            mRefreshHeader.onReleased(this, mHeaderHeight, maxDrag(true));
            if (mOnMultiPurposeListener != null) mOnMultiPurposeListener.onHeaderReleased(mRefreshHeader, mHeaderHeight, maxDrag(true));
        }
        notifyStateChanged(RefreshState.Refreshing);
        if (mRefreshHeader != null) {
            mRefreshHeader.onStartAnimator(this, mHeaderHeight, maxDrag(true));
            if (mOnMultiPurposeListener != null) mOnMultiPurposeListener.onHeaderStartAnimator(mRefreshHeader, mHeaderHeight, maxDrag(true));
        }
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        if (mOnMultiPurposeListener != null) mOnMultiPurposeListener.onRefresh(this);
    }

    protected void startLoadMore() {
        notifyStateChanged(RefreshState.LoadReleased);
        moveSpinner(-mFooterHeight, false);
        if (mRefreshFooter != null) {
            mRefreshFooter.onReleased(this, mFooterHeight, maxDrag(false));
            if (mOnMultiPurposeListener != null) mOnMultiPurposeListener.onFooterReleased(mRefreshFooter, mFooterHeight, maxDrag(false));
        }
        notifyStateChanged(RefreshState.Loading);
        if (mRefreshFooter != null) {
            mRefreshFooter.onStartAnimator(this, mFooterHeight, maxDrag(false));
            if (mOnMultiPurposeListener != null) mOnMultiPurposeListener.onFooterStartAnimator(mRefreshFooter, mFooterHeight, maxDrag(false));
        }
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
        if (mOnMultiPurposeListener != null) mOnMultiPurposeListener.onLoadMore(this);
    }

    protected void resetStatus() {
        moveSpinner(0, false);
        notifyStateChanged(RefreshState.None);
    }
    //</editor-fold>

    //<editor-fold desc="touch">
    private boolean canScroll(int direction) {
        return mRefreshContent != null && mRefreshContent.canScrollVertically(direction);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (!isEnabled() || (!mEnableRefresh && !mEnableLoadMore) || mState.isOpening || mState.isFinishing) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only the y of the event's first pointer is followed. The library follows the
                // focal point of all fingers, so there adding or lifting a finger does not make
                // the pull jump.
                mTouchY = e.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - mTouchY;
                if (!mIsBeingDragged && Math.abs(dy) > mTouchSlop) {
                    if (dy > 0 && mEnableRefresh && !canScroll(-1)) {
                        mIsBeingDragged = true;
                        mDragDown = true;
                    } else if (dy < 0 && mEnableLoadMore && !mFooterNoMoreData && !canScroll(1)) {
                        mIsBeingDragged = true;
                        mDragDown = false;
                    }
                    if (mIsBeingDragged) {
                        mTouchY += dy > 0 ? mTouchSlop : -mTouchSlop;
                        MotionEvent cancel = MotionEvent.obtain(e);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mIsBeingDragged) {
                    onDrag(e.getY() - mTouchY);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    onRelease();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    private void onDrag(float dy) {
        if (mDragDown) {
            // The pull maps linearly here (the distance times the drag rate times 2) and stops
            // hard at the max drag height. The library damps the pull past the header height so
            // that it only approaches that maximum.
            int spinner = (int) Math.min(Math.max(0, dy * mDragRate * 2), maxDrag(true));
            moveSpinner(spinner, true);
            RefreshState state = spinner >= mHeaderHeight * mHeaderTriggerRate ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh;
            if (mState != RefreshState.ReleaseToTwoLevel || state == RefreshState.PullDownToRefresh) notifyStateChanged(state);
        } else {
            int spinner = (int) Math.max(Math.min(0, dy * mDragRate * 2), -maxDrag(false));
            moveSpinner(spinner, true);
            notifyStateChanged(-spinner >= mFooterHeight * mFooterTriggerRate ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
    }

    private void onRelease() {
        switch (mState) {
            case ReleaseToRefresh:
                startRefresh();
                break;
            case ReleaseToLoad:
                startLoadMore();
                break;
            case ReleaseToTwoLevel:
                notifyStateChanged(RefreshState.TwoLevelReleased);
                if (mState == RefreshState.TwoLevelReleased) mKernel.startTwoLevel(true);
                break;
            case PullDownToRefresh:
                notifyStateChanged(RefreshState.PullDownCanceled);
                resetStatus();
                break;
            case PullUpToLoad:
                notifyStateChanged(RefreshState.PullUpCanceled);
                resetStatus();
                break;
            default:
                resetStatus();
                break;
        }
    }
    //</editor-fold>

    //<editor-fold desc="settings">
    @Override
    public SmartRefreshLayout setHeaderHeight(float dp) {
        mHeaderHeight = dp(dp);
        mHeaderHeightFixed = true;
        requestLayout();
        return this;
    }

    @Override
    public SmartRefreshLayout setFooterHeight(float dp) {
        mFooterHeight = dp(dp);
        mFooterHeightFixed = true;
        requestLayout();
        return this;
    }

    @Override
    public SmartRefreshLayout setDragRate(float rate) {
        mDragRate = rate;
        return this;
    }

    @Override
    public SmartRefreshLayout setHeaderMaxDragRate(float rate) {
        mHeaderMaxDragRate = rate;
        return this;
    }

    @Override
    public SmartRefreshLayout setFooterMaxDragRate(float rate) {
        mFooterMaxDragRate = rate;
        return this;
    }

    @Override
    public SmartRefreshLayout setHeaderTriggerRate(float rate) {
        mHeaderTriggerRate = rate;
        return this;
    }

    @Override
    public SmartRefreshLayout setFooterTriggerRate(float rate) {
        mFooterTriggerRate = rate;
        return this;
    }

    @Override
    public SmartRefreshLayout setReboundDuration(int duration) {
        mReboundDuration = duration;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enabled) {
        mEnableOverScrollBounce = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnablePureScrollMode(boolean enabled) {
        mEnablePureScrollMode = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableNestedScroll(boolean enabled) {
        mEnableNestedScroll = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        mEnableScrollContentWhenLoaded = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        mEnableFooterFollowWhenNoMoreData = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setDisableContentWhenRefresh(boolean disable) {
        mDisableContentWhenRefresh = disable;
        return this;
    }

    @Override
    public SmartRefreshLayout setDisableContentWhenLoading(boolean disable) {
        mDisableContentWhenLoading = disable;
        return this;
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) colors[i] = getContext().getColor(primaryColorId[i]);
        return setPrimaryColors(colors);
    }

    @Override
    public SmartRefreshLayout setPrimaryColors(int... primaryColors) {
        mPrimaryColors = primaryColors;
        if (mRefreshHeader != null) mRefreshHeader.setPrimaryColors(primaryColors);
        if (mRefreshFooter != null) mRefreshFooter.setPrimaryColors(primaryColors);
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || listener != null;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || listener != null;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mOnMultiPurposeListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        if (mState == RefreshState.Loading && noMoreData) {
            finishLoadMoreWithNoMoreData();
            return this;
        }
        mFooterNoMoreData = noMoreData;
        if (mRefreshFooter != null) mRefreshFooter.setNoMoreData(noMoreData);
        return this;
    }

    @Override
    public SmartRefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }
    //</editor-fold>

    //<editor-fold desc="refresh and load more">
    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0, true, null);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true, null);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success, null);
    }

    @Override
    public SmartRefreshLayout finishRefreshWithNoMoreData() {
        return finishRefresh(0, true, Boolean.TRUE);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed, final boolean success, final Boolean noMoreData) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Refreshing && mRefreshHeader != null) {
                    notifyStateChanged(RefreshState.RefreshFinish);
                    // The value onFinish returns is not waited for, so the header closes straight
                    // after it. The library keeps the finished header shown for that time before
                    // it springs back.
                    mRefreshHeader.onFinish(SmartRefreshLayout.this, success);
                    if (mOnMultiPurposeListener != null) mOnMultiPurposeListener.onHeaderFinish(mRefreshHeader, success);
                }
                if (mState.isHeader || mState == RefreshState.RefreshFinish) resetStatus();
                if (noMoreData != null) setNoMoreData(noMoreData);
            }
        };
        if (delayed > 0) postDelayed(finish, delayed);
        else finish.run();
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0, true, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, true, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed, final boolean success, final boolean noMoreData) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Loading && mRefreshFooter != null) {
                    notifyStateChanged(RefreshState.LoadFinish);
                    // As with the header, the footer's finish display time is not waited for
                    // before it closes.
                    mRefreshFooter.onFinish(SmartRefreshLayout.this, success);
                    if (mOnMultiPurposeListener != null) mOnMultiPurposeListener.onFooterFinish(mRefreshFooter, success);
                }
                if (mState.isFooter || mState == RefreshState.LoadFinish) resetStatus();
                mFooterNoMoreData = noMoreData;
                if (mRefreshFooter != null) mRefreshFooter.setNoMoreData(noMoreData);
            }
        };
        if (delayed > 0) postDelayed(finish, delayed);
        else finish.run();
        return this;
    }

    @Override
    public SmartRefreshLayout closeHeaderOrFooter() {
        if (mState == RefreshState.Refreshing) finishRefresh();
        else if (mState == RefreshState.Loading) finishLoadMore();
        else resetStatus();
        return this;
    }

    @Override
    public boolean autoRefresh() {
        return autoRefresh(0, mReboundDuration, 1f, false);
    }

    @Override
    public boolean autoRefresh(int delayed) {
        return autoRefresh(delayed, mReboundDuration, 1f, false);
    }

    @Override
    public boolean autoRefreshAnimationOnly() {
        return autoRefresh(0, mReboundDuration, 1f, true);
    }

    /**
     * The duration and dragRate arguments are ignored, and the spinner jumps straight to the
     * header height. The library animates it over duration to the header height times dragRate.
     */
    @Override
    public boolean autoRefresh(int delayed, int duration, float dragRate, final boolean animationOnly) {
        if (mState != RefreshState.None || !mEnableRefresh) return false;
        Runnable start = new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.None) return;
                notifyStateChanged(RefreshState.PullDownToRefresh);
                notifyStateChanged(RefreshState.ReleaseToRefresh);
                // With animationOnly the header is sent no onReleased or onStartAnimator. The
                // library still sends both and skips only the refresh listeners.
                if (animationOnly) {
                    notifyStateChanged(RefreshState.RefreshReleased);
                    moveSpinner(mHeaderHeight, false);
                    notifyStateChanged(RefreshState.Refreshing);
                } else {
                    startRefresh();
                }
            }
        };
        if (delayed > 0) postDelayed(start, delayed);
        else start.run();
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        return autoLoadMore(0, mReboundDuration, 1f, false);
    }

    @Override
    public boolean autoLoadMore(int delayed) {
        return autoLoadMore(delayed, mReboundDuration, 1f, false);
    }

    @Override
    public boolean autoLoadMore(int delayed, int duration, float dragRate, final boolean animationOnly) {
        // The duration and dragRate arguments are ignored here too. With animationOnly the footer
        // gets no onReleased or onStartAnimator, unlike in the library.
        if (mState != RefreshState.None || !mEnableLoadMore || mFooterNoMoreData) return false;
        Runnable start = new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.None) return;
                notifyStateChanged(RefreshState.PullUpToLoad);
                notifyStateChanged(RefreshState.ReleaseToLoad);
                if (animationOnly) {
                    notifyStateChanged(RefreshState.LoadReleased);
                    moveSpinner(-mFooterHeight, false);
                    notifyStateChanged(RefreshState.Loading);
                } else {
                    startLoadMore();
                }
            }
        };
        if (delayed > 0) postDelayed(start, delayed);
        else start.run();
        return true;
    }
    //</editor-fold>

    /** What headers and footers may ask of this layout. */
    protected class Kernel implements RefreshKernel {
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }

        @Override
        public RefreshKernel setState(RefreshState state) {
            notifyStateChanged(state);
            return this;
        }

        @Override
        public RefreshKernel moveSpinner(int spinner, boolean isDragging) {
            SmartRefreshLayout.this.moveSpinner(spinner, isDragging);
            return this;
        }

        @Override
        public RefreshKernel animSpinner(int endSpinner) {
            SmartRefreshLayout.this.moveSpinner(endSpinner, false);
            return this;
        }

        @Override
        public RefreshKernel startTwoLevel(boolean open) {
            if (open) {
                notifyStateChanged(RefreshState.TwoLevelReleased);
                SmartRefreshLayout.this.moveSpinner(getHeight(), false);
                notifyStateChanged(RefreshState.TwoLevel);
            } else {
                resetStatus();
            }
            return this;
        }

        @Override
        public RefreshKernel finishTwoLevel() {
            if (mState == RefreshState.TwoLevel) {
                notifyStateChanged(RefreshState.TwoLevelFinish);
                resetStatus();
            }
            return this;
        }

        @Override
        public RefreshKernel requestRemeasureHeightFor(RefreshComponent internal) {
            requestLayout();
            return this;
        }
    }
}
