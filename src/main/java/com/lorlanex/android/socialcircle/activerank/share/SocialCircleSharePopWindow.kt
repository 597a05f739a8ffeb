package com.lorlanex.android.socialcircle.activerank.share

import android.app.Activity
import android.widget.LinearLayout
import com.lorlanex.android.platform.poster.model.ScenePoster
import com.lorlanex.android.platform.widgets.SharePopWindow2
import com.lorlanex.android.poster.view.BasePosterProvider

/** The share sheet of a circle poster: the poster on top, the share channels below. */
class SocialCircleSharePopWindow(private val activity: Activity) : SharePopWindow2(activity) {

    fun setOnShareListener(listener: ShareActionListener?) {
        commonSharePopListener = listener
    }

    /** Shows the poster drawn by the providers of [poster], each body above its bottom part. */
    fun setViews(poster: ScenePoster) {
        val posterView = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        poster.elements?.filterIsInstance<BasePosterProvider<*>>()?.forEach { provider ->
            posterView.addView(provider.getView(activity, posterView))
            posterView.addView(provider.getBottomView(activity, posterView))
        }
        handleGeneratePic(posterView, datas!!)
    }
}
