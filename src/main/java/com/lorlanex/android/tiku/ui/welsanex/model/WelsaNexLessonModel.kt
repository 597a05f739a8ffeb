package com.lorlanex.android.tiku.ui.welsanex.model

import androidx.annotation.Keep

/**
 * A lesson row of the chapter list: the lesson (knowledge node) id and its name.
 */
@Keep
class WelsaNexLessonModel(val id: Long, val name: String?)
