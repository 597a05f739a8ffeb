package com.lorlanex.android.tiku.question.player

import base.BasePlayListItem

/** A video of a question's analysis, as the question's player plays it. */
class VideoPlayItem : BasePlayListItem() {

    fun setUrl(url: String?) {
        data = url
    }
}
