/*
 * Builds and sends the intent that opens the paper screen, and supplies that screen's report view.
 * Each public entry point ends in the long start overload. The params overload maps a
 * CSProBaseQuestionParams onto that overload, and launch picks the open type from whether an
 * answer id is given. The long overload always puts the ids and leaves out each optional extra
 * that is absent or empty. Once a paper is handed in, the report's analysis button sends the
 * screen back to the all-questions analysis.
 */
package com.zaltenex.newclass.cspro.activity.question

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.ViewGroup
import com.zaltenex.newclass.cspro.activity.question.handler.CSProPaperReportHandler
import com.zaltenex.newclass.cspro.activity.question.handler.HomeworkView
import com.zaltenex.newclass.cspro.activity.question.model.CSProBaseQuestionParams

/**
 * CSPro 试卷答题页：作答、交卷后显示报告，也可直接打开某次作答的解析或报告
 */
class CSProPaperQuestionAnswerActivityV2 : CSProBasePaperWithReportActivity() {

    /**
     * Every public entry point funnels into the long start overload, so the extra keys are written
     * in one place.
     */
    companion object {

        /**
         * Opens the paper of a study-plan node; the params' mode is the open type (5 opens the
         * report of the answer the params carry), answering when none is given.
         */
        @JvmStatic
        fun start(context: Context, params: CSProBaseQuestionParams) {
            // A null or non-numeric userAnswerId becomes 0, which the long overload then leaves
            // out of the intent. A mode of 0 or below falls back to 1; for example, mode 0 with
            // userAnswerId "abc" opens type 1 with no answer id.
            start(
                context, params.paperId, params.categoryId, params.secondCategoryId, params.productId,
                params.knowledgeId.toInt(), params.knowledgeName, params.goodsId,
                params.userAnswerId?.toLongOrNull() ?: 0L, params.chapterId, params.pathSource,
                params.planDate, params.pathId, params.goodsName, params.secondCategoryName,
                params.categoryName, if (params.mode > 0) params.mode else 1
            )
        }

        /**
         * @param userAnswerId 已有作答的id，大于0时随页面带上
         * @param chapterId 所属章节，null 时由试卷内容给出
         */
        @JvmStatic
        fun start(
            context: Context,
            paperId: Int,
            categoryId: Int,
            secondCategoryId: Int,
            productId: Long,
            knowledgeId: Int,
            knowledgeName: String?,
            goodsId: Int,
            userAnswerId: Long,
            chapterId: Long?,
            pathSource: Int,
            planDate: String?,
            pathId: Long,
            goodsName: String?,
            secondCategoryName: String?,
            categoryName: String?,
            openType: Int
        ) {
            // An explicit intent aimed at this activity; the keys below are the names under which
            // each value is passed.
            val intent = Intent(context, CSProPaperQuestionAnswerActivityV2::class.java)
            // These extras are put unconditionally, so zero ids still reach the screen as zeros.
            intent.putExtra("paperId", paperId)
            intent.putExtra("openType", openType)
            intent.putExtra("category_id", categoryId)
            intent.putExtra("second_category_id", secondCategoryId)
            intent.putExtra("productId", productId)
            intent.putExtra("knowledgeId", knowledgeId)
            intent.putExtra("knowledgeName", knowledgeName)
            intent.putExtra("goodsId", goodsId)
            intent.putExtra("path_source", pathSource)
            intent.putExtra("intent_path_id", pathId)
            if (userAnswerId > 0) {
                // Stored as the decimal string, the same form CSProBaseQuestionParams carries it
                // in, and only for positive ids.
                intent.putExtra("userAnswerId", userAnswerId.toString())
            }
            // When chapterId is null the extra is absent rather than holding a placeholder value.
            if (chapterId != null) {
                intent.putExtra("intent_chapter_id", chapterId)
            }
            // TextUtils.isEmpty treats null and "" alike, so an empty name or date is left out
            // just like a missing one.
            if (!TextUtils.isEmpty(planDate)) {
                intent.putExtra("plan_date", planDate)
            }
            if (!TextUtils.isEmpty(goodsName)) {
                intent.putExtra("intent_goods_name", goodsName)
            }
            if (!TextUtils.isEmpty(secondCategoryName)) {
                intent.putExtra("second_category_name", secondCategoryName)
            }
            if (!TextUtils.isEmpty(categoryName)) {
                intent.putExtra("intent_category_name", categoryName)
            }
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as the application context. Plain assignment is enough
            // because the intent is new and carries no other flags.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

        /**
         * Answers the paper, or shows the report of the given answer when there is one.
         */
        @JvmStatic
        fun launch(
            context: Context,
            paperId: Int,
            categoryId: Int,
            secondCategoryId: Int,
            productId: Long,
            knowledgeId: Int,
            knowledgeName: String?,
            goodsId: Int,
            userAnswerId: Long,
            chapterId: Long,
            pathSource: Int,
            planDate: String?,
            pathId: Long
        ) {
            // launch always passes a non-null chapterId, so that extra is always set here, while
            // the three names are always left out.
            start(
                context, paperId, categoryId, secondCategoryId, productId, knowledgeId, knowledgeName,
                goodsId, userAnswerId, chapterId, pathSource, planDate, pathId, null, null, null,
                if (userAnswerId > 0) 5 else 1
            )
        }
    }

    /**
     * The report handler's analysis button calls resetToAllAnalyze, which takes the screen from
     * the report back to the analysis of every question.
     */
    override fun createReportHandler(parent: ViewGroup): HomeworkView {
        return CSProPaperReportHandler(parent) { resetToAllAnalyze() }
    }
}
