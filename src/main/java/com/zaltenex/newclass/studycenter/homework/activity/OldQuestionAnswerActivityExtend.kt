/*
 * Extends OldQuestionAnswerActivity only to add a companion helper that copies
 * OldQuestionAnswerParams into intent extras. Subclasses' start methods use it, such as
 * ChapterQuestionAnswerActivity.start.
 */
package com.zaltenex.newclass.studycenter.homework.activity

import android.content.Intent
import com.zaltenex.newclass.studycenter.homework.bean.OldQuestionAnswerParams

open class OldQuestionAnswerActivityExtend : OldQuestionAnswerActivity() {

    companion object {
        fun handleOldQuestionAnswerParams(intent: Intent, params: OldQuestionAnswerParams) {
            intent.putExtra("goodsId", params.goodsId)
            // Some extras use keys that differ from their parameter names: productId goes under
            // courseId, paragraphId under recentShowParagraphId, and currentQuestionPosition under
            // questionPosition.
            intent.putExtra("courseId", params.productId)
            intent.putExtra("lessonId", params.lessonId)
            intent.putExtra("questionIds", params.questionIds)
            intent.putExtra("recentShowParagraphId", params.paragraphId)
            intent.putExtra("questionPosition", params.currentQuestionPosition)

            intent.putExtra("openType", params.openType)
            intent.putExtra("questionType", params.questionType)
            intent.putExtra("categoryId", params.categoryId)
            // A sourceType of zero or below is replaced by 1001.
            intent.putExtra("sourceType", if ((params.sourceType > 0)) params.sourceType else 1001)
            intent.putExtra("userAnswerId", params.userAnswerId)
            intent.putExtra("showType", params.showType)
            intent.putExtra("productType", params.productType)

            // errorType and fromPage are written only when positive. Otherwise the extra is
            // absent, and the reading side falls back to its own default.
            if (params.errorType > 0) {
                intent.putExtra("errorType", params.errorType)
            }
            if (params.fromPage > 0) {
                intent.putExtra("fromPage", params.fromPage)
            }
            intent.putExtra("knowledgeId", params.knowledgeId)
        }
    }

}
