/*
 * Each call to setPictures clears the grid, then fills its three columns with one square image per
 * picture, loading each address with Glide.
 */
package com.lorlanex.android.socialcircle.post.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.GridLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lorlanex.android.socialcircle.data.entity.PostImageInfo

/** The pictures of a post or comment, three a row, each loaded from its address; gone when there are none. */
class PostPicturesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GridLayout(context, attrs) {

    init {
        columnCount = 3
    }

    fun setPictures(pictures: List<PostImageInfo>?) {
        // Old images are removed first, so repeated calls on a reused view do not pile up.
        removeAllViews()
        visibility = if (pictures.isNullOrEmpty()) GONE else VISIBLE
        // This is 96dp in pixels, and the gap is a 24th of it, on the right and bottom only.
        // Example: at density 3, the size is 288px and the gap 12px.
        val size = (96 * resources.displayMetrics.density).toInt()
        for (picture in pictures.orEmpty()) {
            val view = ImageView(context)
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            addView(view, LayoutParams().apply {
                width = size
                height = size
                setMargins(0, 0, size / 24, size / 24)
            })
            Glide.with(context).load(picture.imageUrl).into(view)
        }
    }
}
