/* Stand-in for SmartRefreshLayout's SimpleComponent: a RelativeLayout base for headers and footers, optionally
   wrapping another view or component that it passes every call on to. */
package com.scwang.smart.refresh.layout.simple;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public abstract class SimpleComponent extends RelativeLayout implements RefreshComponent {
    protected View mWrappedView;
    protected SpinnerStyle mSpinnerStyle;
    protected RefreshComponent mWrappedInternal;

    protected SimpleComponent(View wrappedView, RefreshComponent wrappedInternal) {
        super(wrappedView.getContext(), null, 0);
        mWrappedView = wrappedView;
        mWrappedInternal = wrappedInternal;
    }

    protected SimpleComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getView() {
        return mWrappedView == null ? this : mWrappedView;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        if (mSpinnerStyle != null) return mSpinnerStyle;
        if (mWrappedInternal != null && mWrappedInternal != this) return mWrappedInternal.getSpinnerStyle();
        // With no wrapped component this stub returns Translate at once; the library first checks
        // the wrapped view's layout params for a set style, or a scaling one at zero or
        // match-parent height.
        return mSpinnerStyle = SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (mWrappedInternal != null && mWrappedInternal != this) mWrappedInternal.setPrimaryColors(colors);
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        if (mWrappedInternal != null && mWrappedInternal != this) mWrappedInternal.onInitialized(kernel, height, maxDragHeight);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (mWrappedInternal != null && mWrappedInternal != this) mWrappedInternal.onMoving(isDragging, percent, offset, height, maxDragHeight);
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (mWrappedInternal != null && mWrappedInternal != this) mWrappedInternal.onReleased(refreshLayout, height, maxDragHeight);
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (mWrappedInternal != null && mWrappedInternal != this) mWrappedInternal.onStartAnimator(refreshLayout, height, maxDragHeight);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (mWrappedInternal != null && mWrappedInternal != this) return mWrappedInternal.onFinish(refreshLayout, success);
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        if (mWrappedInternal != null && mWrappedInternal != this) mWrappedInternal.onHorizontalDrag(percentX, offsetX, offsetMax);
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return mWrappedInternal != null && mWrappedInternal != this && mWrappedInternal.isSupportHorizontalDrag();
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Passed on unchanged; the library first converts footer states to header states, or the
        // reverse, when a footer wraps a header or the other way round.
        if (mWrappedInternal != null && mWrappedInternal != this) mWrappedInternal.onStateChanged(refreshLayout, oldState, newState);
    }

    public boolean setNoMoreData(boolean noMoreData) {
        return mWrappedInternal instanceof RefreshFooter && ((RefreshFooter) mWrappedInternal).setNoMoreData(noMoreData);
    }
}
