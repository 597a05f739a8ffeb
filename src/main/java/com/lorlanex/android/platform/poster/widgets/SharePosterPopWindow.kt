package com.lorlanex.android.platform.poster.widgets

import android.app.Activity
import android.widget.LinearLayout
import com.lorlanex.android.platform.model.ShareChannel
import com.lorlanex.android.platform.poster.model.ScenePoster
import com.lorlanex.android.platform.widgets.SharePopWindow2
import com.umeng.socialize.bean.SHARE_MEDIA
import studycard.BaseCard

/**
 * The share sheet of a report poster: the poster's cards on top, the share channels below. The
 * channels (ShareChannel) have none for the note share (Xiaohongshu), so onXhsShareClick is not
 * called from here.
 */
class SharePosterPopWindow(private val activity: Activity) : SharePopWindow2(activity) {

    interface CommonSharePopListener {
        fun onXhsShareClick(items: List<String>, selectIndex: Int)
        fun onShareClick(shareTypeModel: ShareChannel)
        fun onShareSuccess(share_media: SHARE_MEDIA)
        fun onPublishToCommunityClick(shareData: String)
    }

    fun setCommonSharePopListener(listener: CommonSharePopListener) {
        commonSharePopListener = object : ShareActionListener {
            override fun onShareClick(shareTypeModel: ShareChannel) = listener.onShareClick(shareTypeModel)

            override fun onShareSuccess(share_media: SHARE_MEDIA?) {
                if (share_media != null) listener.onShareSuccess(share_media)
            }

            override fun onPublishToCommunityClick(bottomContent: String?) =
                listener.onPublishToCommunityClick(bottomContent ?: "")
        }
    }

    /** Shows the cards of [poster], each body above its bottom strip. */
    fun setViews(poster: ScenePoster) {
        val posterView = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        poster.elements.filterIsInstance<BaseCard>().forEach { card ->
            posterView.addView(card.getView(activity, posterView))
            posterView.addView(card.getBottomView(activity, posterView))
        }
        handleGeneratePic(posterView, datas!!)
    }
}
