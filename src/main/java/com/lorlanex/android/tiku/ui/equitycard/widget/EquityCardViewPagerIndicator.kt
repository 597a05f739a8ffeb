/*
 * Draws a page indicator for a ViewPager, with the current page as a rounded pill and every other
 * page as a circle, all centred horizontally. setViewPager stores the pager, registers a listener
 * that redraws on page selection, and hides the view when there are fewer than two pages. onDraw
 * reads the page count and the current item from the pager on every draw.
 */
package com.lorlanex.android.tiku.ui.equitycard.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * 权益卡ViewPager指示器
 */
class EquityCardViewPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var viewPager: ViewPager? = null
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val unselectedPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        // 初始化画笔
        selectedPaint.color = Color.parseColor("#FFFFE5AB") // 选中颜色
        unselectedPaint.color = Color.parseColor("#4DFFE5AB") // 未选中颜色
    }

    /**
     * dp转px
     */
    private fun dpToPx(dp: Int): Float {
        return dp * resources.displayMetrics.density
    }

    /**
     * 设置颜色
     */
    fun setColors(selectedColor: Int, unselectedColor: Int) {
        selectedPaint.color = selectedColor
        unselectedPaint.color = unselectedColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        
        viewPager?.let { pager ->
            val count = pager.adapter?.count ?: 0
            val currentPosition = pager.currentItem
            
            val height = height
            // Circles are as tall as the view. The selected pill is 12 dp wide (twice the 6 dp
            // value) and also as tall as the view, with 5 dp between neighbours.
            val radius = height / 2 // 圆点半径
            val centerPaddingSize = dpToPx(6) // 中心点padding
            val interval = dpToPx(5) // 圆点间隔
            
            // 计算整体布局宽度
            val distance = count - 1
            // Total width is count-1 circles, one pill and count-1 gaps. With density 1, height 6
            // and three pages, that is 2*6 + 12 + 2*5 = 34 px. In a 100 px view, startX is 33 + 3
            // = 36, the first circle's centre.
            val totalWidth = distance * radius * 2 + centerPaddingSize * 2 + distance * interval
            
            // 计算起始位置，使其居中
            val startX = (width - totalWidth) / 2f + radius
            
            // 绘制每个指示点
            for (i in 0 until count) {
                if (i == currentPosition) {
                    // 绘制选中的指示点（矩形）
                    val cx = startX + i * (radius * 2 + interval) - radius
                    val cy = 0f
                    val rectF = RectF(cx, cy, cx + centerPaddingSize * 2, cy + height)
                    canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), selectedPaint)
                } else {
                    // 绘制未选中的指示点（圆形）
                    val cx = if (i < currentPosition) {
                        startX + i * (radius * 2 + interval)
                    } else {
                        startX + (i - 1) * (radius * 2 + interval) + centerPaddingSize * 2 + interval
                    }
                    val cy = radius.toFloat()
                    canvas.drawCircle(cx, cy, radius.toFloat(), unselectedPaint)
                }
            }
        }
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        
        override fun onPageSelected(position: Int) {
            invalidate() // 重新绘制
        }
        
        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * 设置ViewPager
     */
    fun setViewPager(pager: ViewPager) {
        this.viewPager = pager
        // Removing first keeps a repeated call with the same pager from registering the listener
        // twice.
        pager.removeOnPageChangeListener(pageChangeListener)
        pager.addOnPageChangeListener(pageChangeListener)
        
        // 如果少于两项，就不显示指示器
        if (pager.adapter?.count ?: 0 < 2) {
            visibility = GONE
        } else {
            visibility = VISIBLE
        }
    }
}
