package com.lorlanex.android.playercontroller.simple.cover

import android.content.Context

/**
 * The definition choice: 超清 is definition 1, 高清 2 and 标清 3.
 */
class VideoDefinitionCover(context: Context?) : ChoiceCover(context) {

    override val valueKey: String
        get() = "video_definition"

    override fun choices(): List<Pair<String, Any>> = listOf("超清" to 1, "高清" to 2, "标清" to 3)
}
