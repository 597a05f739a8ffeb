/*
 * An ImageTextView that raises hitLimit to Int.MAX_VALUE and replaces hit testing with a rectangle
 * test over hitItems. findImageTextAt and getImageBitmap run the same test and return the matching
 * item or its bitmap. Both return null while disabled or when hitItems is null.
 */
package com.lorlanex.android.tiku.question.widget.imagetext

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet

class CSProMakeUpImageTextView : ImageTextView {
    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    // 禁用父类的方法
    override fun showBitmap(bitmap: Bitmap?) {
    }

    override fun onHitItemChanged(item: HitItem?) {
    }

    override fun init(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        super.init(context, attrs, defStyleAttr)
        // Set after super.init so it replaces any limit the parent assigned during its own setup.
        hitLimit = Int.MAX_VALUE
    }

    /**
     * Edges are strict, so a touch exactly on a border matches nothing. Width is the shared
     * itemWidth, and height is each item's shown picture height. Items without a bitmap are skipped,
     * and the first match in map order wins.
     */
    override fun findImageTextAt(x: Float, y: Float): HitItem? {
        if (disabled) return null

        val hits = hitItems ?: return null
        for ((key, value) in hits) {
            val item = value ?: continue
            val bitmap = item.bitmap() ?: continue
            // shownHeight is used when present, otherwise the bitmap's own height.
            val bottom = item.top + (item.shownHeight ?: bitmap.height)
            val right = item.left + itemWidth
            // With left 100 and itemWidth 200, x = 150 matches while x = 100 and x = 300 do not.
            if (x > item.left && x < right) {
                if (y > item.top && y < bottom) {
                    return item
                }
            }
        }

        return null
    }

    /**
     * Repeats the findImageTextAt geometry, so a change to one test has to be made in both for
     * them to agree.
     */
    override fun getImageBitmap(x: Float, y: Float): Bitmap? {
        if (disabled) return null

        val hits = hitItems ?: return null
        for ((key, value) in hits) {
            val item = value ?: continue
            val bitmap = item.bitmap() ?: continue
            val bottom = item.top + (item.shownHeight ?: bitmap.height)
            val right = item.left + itemWidth
            if (x > item.left && x < right) {
                if (y > item.top && y < bottom) {
                    return bitmap
                }
            }
        }

        return null
    }
}
