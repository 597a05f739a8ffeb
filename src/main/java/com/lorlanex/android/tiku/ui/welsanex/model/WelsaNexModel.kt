/*
 * Adds nothing to BaseModel; it only names four integer codes, 1 to 4, for knowledge, lesson,
 * chapter and next-chapter entries.
 */
package com.lorlanex.android.tiku.ui.welsanex.model

import androidx.annotation.Keep
import com.lorlanex.android.tiku.ui.model.BaseModel

/**
 * 章节练习
 *
 */
@Keep
class WelsaNexModel : BaseModel() {

    companion object {
        /**
         * 课程或者题集
         */
        const val CHAPTER_EXERCISE_KNOWLEDGE_TYPE = 1
        const val CHAPTER_EXERCISE_LESSON_TYPE = 2
        const val CHAPTER_EXERCISE_CHAPTER_TYPE = 3
        const val CHAPTER_EXERCISE_NEXT_CHAPTER_TYPE = 4
    }
}
