/* Stand-in for drake BRV's DefaultDecoration: draws a plain divider (a color or drawable) between the items of
   a RecyclerView, with margins, in the chosen orientation; onEnabled decides per item. */
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation

open class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    var orientation: DividerOrientation = DividerOrientation.HORIZONTAL

    /** Also draw before the first item. */
    var startVisible = false

    /** Also draw after the last item. */
    var endVisible = false

    private var size = 1
    private var marginStart = 0
    private var marginEnd = 0
    private var divider: Drawable? = null
    private var onEnabled: (BindingAdapter.BindingViewHolder.() -> Boolean)? = null

    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) (width * context.resources.displayMetrics.density + 0.5f).toInt() else width
    }

    fun setColor(@ColorInt color: Int) {
        divider = ColorDrawable(color)
    }

    fun setColorRes(@ColorRes color: Int) {
        setColor(context.getColor(color))
    }

    fun setDrawable(@DrawableRes drawable: Int) {
        divider = context.getDrawable(drawable)
        divider?.let { if (it.intrinsicHeight > 0 && size == 1) size = it.intrinsicHeight }
    }

    fun setMargin(start: Int = 0, end: Int = 0, dp: Boolean = false) {
        val density = if (dp) context.resources.displayMetrics.density else 1f
        marginStart = (start * density + 0.5f).toInt()
        marginEnd = (end * density + 0.5f).toInt()
    }

    fun onEnabled(block: BindingAdapter.BindingViewHolder.() -> Boolean) {
        onEnabled = block
    }

    private fun enabled(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return false
        val count = parent.adapter?.itemCount ?: 0
        if (position == count - 1 && !endVisible) return false
        val holder = parent.getChildViewHolder(view)
        val block = onEnabled
        return block == null || holder !is BindingAdapter.BindingViewHolder || block(holder)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!enabled(view, parent)) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val first = startVisible && parent.getChildAdapterPosition(view) == 0
        when (orientation) {
            DividerOrientation.HORIZONTAL -> outRect.set(0, if (first) size else 0, 0, size)
            DividerOrientation.VERTICAL -> outRect.set(if (first) size else 0, 0, size, 0)
            // GRID here gives every item the same gap on its right and bottom, whatever its column
            // or span, and reads no span count; BRV instead works out each side's gap from the
            // item's span position, so that columns come out even and the outer edges follow
            // startVisible and endVisible.
            DividerOrientation.GRID -> outRect.set(0, 0, size, size)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!enabled(child, parent)) continue
            val horizontal = orientation != DividerOrientation.VERTICAL
            if (horizontal) {
                val top = child.bottom + child.translationY.toInt()
                drawable.setBounds(child.left + marginStart, top, child.right - marginEnd, top + size)
                drawable.draw(canvas)
            }
            if (!horizontal || orientation == DividerOrientation.GRID) {
                val left = child.right + child.translationX.toInt()
                drawable.setBounds(left, child.top + marginStart, left + size, child.bottom - marginEnd)
                drawable.draw(canvas)
            }
        }
    }
}
