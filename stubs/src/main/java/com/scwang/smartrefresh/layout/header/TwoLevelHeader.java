/* Stand-in for SmartRefreshLayout 1.x's TwoLevelHeader: a header wrapping the ordinary refresh header (its child)
   that, pulled past the floor rate, opens a "second floor" filling the layout, until finishTwoLevel(). */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.scwang.smartrefresh.layout.api.OnTwoLevelListener;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class TwoLevelHeader extends SimpleComponent implements RefreshHeader {
    protected RefreshHeader mRefreshHeader;
    protected RefreshKernel mRefreshKernel;
    protected OnTwoLevelListener mTwoLevelListener;
    protected RefreshState mState = RefreshState.None;
    protected float mFloorRate = 1.9f;
    protected float mRefreshRate = 1f;
    protected int mHeaderHeight;
    protected boolean mEnableTwoLevel = true;
    protected boolean mEnablePullToCloseTwoLevel = true;
    /** True while the second floor is open (from TwoLevelReleased until the header is back to None). */
    protected boolean mIsOpen = false;
    private boolean mSkipListener;

    public TwoLevelHeader(Context context) {
        this(context, null);
    }

    public TwoLevelHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mSpinnerStyle = SpinnerStyle.FixedBehind;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                mRefreshHeader = (RefreshHeader) child;
                mWrappedInternal = mRefreshHeader;
                bringChildToFront(child);
                break;
            }
        }
    }

    public TwoLevelHeader setEnableTwoLevel(boolean enabled) {
        mEnableTwoLevel = enabled;
        return this;
    }

    /**
     * Nothing in this stub reads the flag; in the library it decides whether pulling up closes the
     * open second floor.
     */
    public TwoLevelHeader setEnablePullToCloseTwoLevel(boolean enabled) {
        mEnablePullToCloseTwoLevel = enabled;
        return this;
    }

    public TwoLevelHeader setFloorRate(float rate) {
        mFloorRate = rate;
        return this;
    }

    public TwoLevelHeader setOnTwoLevelListener(OnTwoLevelListener listener) {
        mTwoLevelListener = listener;
        return this;
    }

    public TwoLevelHeader finishTwoLevel() {
        if (mRefreshKernel != null) mRefreshKernel.finishTwoLevel();
        return this;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        mRefreshKernel = kernel;
        mHeaderHeight = height;
        super.onInitialized(kernel, height, maxDragHeight);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
        if (!isDragging || !mEnableTwoLevel || mRefreshKernel == null) return;
        boolean pastFloor = height > 0 && 1f * offset / height >= mFloorRate;
        if (pastFloor && mState != RefreshState.ReleaseToTwoLevel) {
            mRefreshKernel.setState(RefreshState.ReleaseToTwoLevel);
        } else if (!pastFloor && mState == RefreshState.ReleaseToTwoLevel) {
            mRefreshKernel.setState(1f * offset / Math.max(1, height) >= mRefreshRate
                    ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        }
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        mState = newState;
        if (newState == RefreshState.TwoLevelReleased || newState == RefreshState.TwoLevel) {
            mIsOpen = true;
        } else if (newState == RefreshState.None) {
            mIsOpen = false;
        }
        super.onStateChanged(refreshLayout, oldState, newState);
        // Only a listener's false is acted on here; on TwoLevelReleased the library calls
        // startTwoLevel with the listener's answer, true when no listener is set.
        if (newState == RefreshState.TwoLevelReleased && oldState != RefreshState.TwoLevelReleased
                && !mSkipListener && mTwoLevelListener != null && !mTwoLevelListener.onTwoLevel(refreshLayout)) {
            mRefreshKernel.startTwoLevel(false);
        }
    }
}
