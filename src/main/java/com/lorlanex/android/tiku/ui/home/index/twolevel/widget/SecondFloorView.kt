/*
 * Second-floor wrapper layout whose showContentView hides the disabled background and shows the
 * title. It also declares the listener through which the content view reports retry clicks and
 * load results.
 */
package com.lorlanex.android.tiku.ui.home.index.twolevel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TwoLevelSecondFloorViewBinding

class SecondFloorView @JvmOverloads constructor(
    mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr) {

    private val binding =
        TwoLevelSecondFloorViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun showContentView() {
        binding.viewDisableSecondFloorBg.visibility = View.GONE
        binding.tvSecondFloorTitle.visibility = View.VISIBLE
    }

    /**
     * 二楼事件监听
     */
    interface SecondFloorListener {
        /**
         * Called when the finish text in the content view is clicked.
         */
        fun onRetry()

        // 内容加载成功或失败时回调
        fun setEnableTwoLevel(enable: Boolean = true)
    }
}
