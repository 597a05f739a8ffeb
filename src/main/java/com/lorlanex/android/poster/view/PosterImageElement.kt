/*
 * Builds a share poster card. The body is a padded column holding a stack with the background
 * cropped to fill and the layer's bitmap on top, then the phrase as text. The bottom view is a row
 * of at most two resource images. Every value comes from posterBuilder and is read when each view
 * is built.
 */
package com.lorlanex.android.poster.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lorlanex.android.platform.utils.DensityUtils
import poster.PosterBuilder
import poster.PosterImageLayer
import studycard.BaseCard

/**
 * A poster made of a picture (the builder's layer) over the poster's background, with its phrase;
 * the strip below holds the builder's logo and bottom picture.
 */
class PosterImageElement(val posterBuilder: PosterBuilder<PosterImageLayer>) : BaseCard() {

    /**
     * The same style string that the styleType comment in PosterDetailsData gives as its example.
     */
    override val cardType: String
        get() = "StudyReportScreenShot"

    override fun getView(context: Context, parent: ViewGroup): View {
        val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // The 12dp padding is converted to pixels for the device, so it is the same physical size
        // on every screen.
        val padding = DensityUtils.dp2px(context, 12f)
        layout.setPadding(padding, padding, padding, padding)
        val stack = FrameLayout(context)
        val background = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        // A null or empty address skips loading and leaves the background blank.
        if (!posterBuilder.backImg.isNullOrEmpty()) {
            Glide.with(context).load(posterBuilder.backImg).into(background)
        }
        stack.addView(background, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val picture = ImageView(context).apply { adjustViewBounds = true }
        // A null layer or bitmap leaves the picture empty. adjustViewBounds lets the view resize
        // to keep the bitmap's aspect ratio.
        picture.setImageBitmap(posterBuilder.layer?.bitmap)
        stack.addView(picture)
        layout.addView(stack)
        layout.addView(TextView(context).apply { text = posterBuilder.inspiringPhrase })
        return layout
    }

    override fun getBottomView(context: Context, parent: ViewGroup): View {
        val layout = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        // Zero means no resource, since no valid resource id is 0. Each image is added only when
        // set, so the row can be empty.
        if (posterBuilder.iconRes != 0) {
            layout.addView(ImageView(context).apply { setImageResource(posterBuilder.iconRes) })
        }
        if (posterBuilder.drawableRes != 0) {
            layout.addView(ImageView(context).apply { setImageResource(posterBuilder.drawableRes) })
        }
        return layout
    }
}
