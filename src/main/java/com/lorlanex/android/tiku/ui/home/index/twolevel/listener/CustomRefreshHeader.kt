/*
 * Pull-down header for the smartrefresh layout that shows a single tip line only in the
 * release-to-second-floor state or in release-to-refresh when mReleaseToRefreshStr is non-blank,
 * and hides it in every other state. The layout calls onStateChanged, which picks a string for
 * each RefreshState and passes it to showTip. showTip alone toggles the root's visibility, so an
 * empty string is how a state hides the tip.
 */
package com.lorlanex.android.tiku.ui.home.index.twolevel.listener

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.HomeIndexTwoLevelRefreshHeaderBinding
import com.scwang.smartrefresh.layout.internal.InternalAbstract
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState

class CustomRefreshHeader @JvmOverloads constructor(
    mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : InternalAbstract(mContext, attrs, defStyleAttr), RefreshHeader {

    /**
     * Inflated with attachToParent true, so the header view itself hosts the layout.
     */
    var mBinding: HomeIndexTwoLevelRefreshHeaderBinding

    /**
     * Tip for ReleaseToRefresh. init leaves it empty, so that state also hides the tip until a
     * caller assigns text.
     */
    var mReleaseToRefreshStr: String

    init {
        mBinding =
            HomeIndexTwoLevelRefreshHeaderBinding.inflate(LayoutInflater.from(mContext),this,true)

        mBinding.root.visibility = View.VISIBLE

        mReleaseToRefreshStr = ""
    }

    /**
     * 显示提示语，如果为null或空白字符串，就隐藏UI
     */
    private fun showTip(txt: String?) {
        if (txt.isNullOrBlank()) {
            // INVISIBLE rather than GONE keeps the header's space while hidden.
            mBinding.root.visibility = View.INVISIBLE
        } else {
            mBinding.root.visibility = View.VISIBLE
            mBinding.refreshText.text = txt
        }
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight)

        Log.i("3699", "percent=> $percent  offset=> $offset ")
    }


    override fun onStateChanged(
        refreshLayout: RefreshLayout, oldState: RefreshState,
        newState: RefreshState
    ) {
        super.onStateChanged(refreshLayout, oldState, newState)
        when (newState) {
            // None leaves whatever visibility the previous state set.
            RefreshState.None -> {
            }
            RefreshState.PullDownToRefresh -> showTip("")
            RefreshState.ReleaseToRefresh -> showTip(mReleaseToRefreshStr)
            RefreshState.RefreshReleased, RefreshState.Refreshing -> showTip("")
            RefreshState.ReleaseToTwoLevel -> showTip("松手进入二楼")
            RefreshState.RefreshFinish -> showTip("")
            else -> showTip("")
        }
    }
}
