package com.lorlanex.android.tiku.question.widget.imagetext

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView

/**
 * Question text with pictures among its words. After each layout it notes where the pictures
 * (image spans) stand, up to hitLimit of them; a tap on one shows that picture large.
 */
open class ImageTextView(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    /** A picture in the text: its top-left corner in the view and its bitmap. */
    class HitItem(val left: Float, val top: Float, private val bitmap: Bitmap?) {
        fun bitmap(): Bitmap? = bitmap

        /** The picture's shown size in the view, when known. */
        var shownWidth: Int? = null
        var shownHeight: Int? = null
    }

    /** The pictures by their place in the text. */
    protected var hitItems: MutableMap<Int, HitItem?>? = null

    /** The widest picture's width, in pixels. */
    protected var itemWidth = 0

    /** How many pictures are noted. */
    protected var hitLimit = 1

    /** When true, taps find no picture. */
    protected var disabled = false

    private var hitItem: HitItem? = null

    init {
        init(context, attrs, defStyleAttr)
    }

    protected open fun init(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        collectHitItems()
    }

    private fun collectHitItems() {
        val textLayout = layout
        val spanned = text as? Spanned
        if (textLayout == null || spanned == null) {
            hitItems = null
            return
        }
        val items = LinkedHashMap<Int, HitItem?>()
        var width = 0
        for (span in spanned.getSpans(0, spanned.length, ImageSpan::class.java)) {
            if (items.size >= hitLimit) {
                break
            }
            val start = spanned.getSpanStart(span)
            val line = textLayout.getLineForOffset(start)
            val drawable = span.drawable
            width = maxOf(width, drawable.bounds.width())
            items[start] = HitItem(
                textLayout.getPrimaryHorizontal(start) + totalPaddingLeft,
                (textLayout.getLineTop(line) + totalPaddingTop).toFloat(),
                (drawable as? BitmapDrawable)?.bitmap
            ).apply {
                shownWidth = drawable.bounds.width()
                shownHeight = drawable.bounds.height()
            }
        }
        itemWidth = width
        hitItems = items
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            val item = findImageTextAt(event.x, event.y)
            if (item != hitItem) {
                hitItem = item
                onHitItemChanged(item)
            }
            if (item != null) {
                showBitmap(getImageBitmap(event.x, event.y))
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /** The picture under the point, or null. */
    protected open fun findImageTextAt(x: Float, y: Float): HitItem? {
        if (disabled) return null
        val hits = hitItems ?: return null
        for (item in hits.values) {
            val bitmap = item?.bitmap() ?: continue
            val w = item.shownWidth ?: bitmap.width
            val h = item.shownHeight ?: bitmap.height
            if (x >= item.left && x <= item.left + w && y >= item.top && y <= item.top + h) {
                return item
            }
        }
        return null
    }

    /** The bitmap of the picture under the point, or null. */
    protected open fun getImageBitmap(x: Float, y: Float): Bitmap? = findImageTextAt(x, y)?.bitmap()

    /** Told when the tapped picture changes (null: no picture). */
    protected open fun onHitItemChanged(item: HitItem?) {
    }

    /** Shows the picture large, in a dialog that a tap closes. */
    protected open fun showBitmap(bitmap: Bitmap?) {
        if (bitmap == null) return
        val dialog = Dialog(context)
        val image = ImageView(context)
        image.setImageBitmap(bitmap)
        image.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(image)
        dialog.show()
    }
}
