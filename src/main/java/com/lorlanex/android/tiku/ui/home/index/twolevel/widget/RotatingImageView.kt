/*
 * Image view that spins about its centre from construction on, one full turn per second repeated
 * without end. stopLoading clears the animation, and startLoading starts a new one.
 */
package com.lorlanex.android.tiku.ui.home.index.twolevel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView

class RotatingImageView @JvmOverloads constructor(
    mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(mContext, attrs, defStyleAttr) {

    init {
        startRotation()
    }

    // 开始旋转动画
    private fun startRotation() {
        // Pivot 0.5 of the view's own width and height, so the rotation is about the centre.
        val rotateAnimation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotateAnimation.duration = 1000 // 动画持续时间，这里设置为1秒
        rotateAnimation.repeatCount = Animation.INFINITE // 无限循环
        rotateAnimation.repeatMode = Animation.RESTART // 动画从头重新开始

        startAnimation(rotateAnimation)
    }

    // 重新开始旋转
    fun startLoading() {
        // Each call builds a new animation, so a restart always begins again from 0 degrees.
        startRotation()
    }

    // 停止旋转
    fun stopLoading() {
        clearAnimation()
    }
}
