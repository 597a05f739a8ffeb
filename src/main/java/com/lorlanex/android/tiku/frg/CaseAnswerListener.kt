/*
 * Declares the calls a case question's topic page makes upward: chosen options, picked media,
 * blank text, scores and button taps. It also lets the page store and read UploadInfo by key
 * through the implementer.
 */
package com.lorlanex.android.tiku.frg

import com.lorlanex.android.tiku.question.model.BaseQuestion
import com.lorlanex.android.tiku.question.model.BaseTopic
import com.lorlanex.android.tiku.question.model.OneCaseToMoreInfo
import upload.LocalPicMedia
import upload.UploadInfo

/** What the page of one topic of a case question tells the question page around it. */
interface CaseAnswerListener {
    fun onOptionSelected(seq: String, qType: Int, answers: ArrayList<String>)

    fun onMediaSelected(questionInfo: BaseQuestion, topic: BaseTopic, media: LocalPicMedia)

    fun onOptionBlankContentChange(content: String?)

    fun onScoreChange(score: Float)

    fun putUploadInfo(key: String, uploadInfo: UploadInfo)

    /**
     * Null is a valid result, so callers must check it before use.
     */
    fun getUploadInfo(key: String): UploadInfo?

    fun onOneCaseToMoreInfo(questionId: Long, info: OneCaseToMoreInfo)

    fun isShowScoreWhenAnalyze(): Boolean

    fun onCaseFillBlankOptionChange(seq: String?, answer: String?)

    fun onCanNotDoClick(isReciteMode: Boolean)

    fun onConfirmAnswerClick(isSave: Boolean)
}
