/*
 * Entry points for opening the CSPro homework answer screen. launch copies CSProBaseQuestionParams
 * into intent extras and adds optional values only when they are present or positive. Both launch
 * and launchQuestionSet first ask tryOpenRouter, which can hand the request to AccountManager so
 * that no activity is started. buildParams and launchStudyReport both use openType 1 and
 * sourceType 2002, and launchStudyReport also marks the intent as a study report.
 */
package com.zaltenex.newclass.cspro.activity.question

import account.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.velrono.data.server.cspro.entity.CSProSimpleResource
import com.zaltenex.newclass.cspro.activity.question.model.CSProBaseQuestionParams
import com.zaltenex.newclass.cspro.bean.CSProPlayBackVideoParams

class CSProHomeworkAnswerActivityV2 : CSProHomeworkAnswerActivity() {

    companion object {

        /**
         * @param examplerAnalogousId 典例举一反三id
         */
        @JvmStatic
        @JvmOverloads
        fun launch(
            context: Context,
            params: CSProBaseQuestionParams,
            playBackParams: CSProPlayBackVideoParams? = null,
            examplerAnalogousId: Long? = null,
            isQuestionSet: Boolean? = null
        ) {
            // When the account manager intercepts the request, it opens the questions itself, and
            // this method returns without starting the activity.
            if (tryOpenRouter(
                    context,
                    params.openType,
                    params.questionIds,
                    params.sourceType,
                    params.errorType
                )
            ) return

            val intent = Intent(context, CSProHomeworkAnswerActivityV2::class.java)
            // The question id list is added only when it is non-null.
            params.questionIds?.let {
                intent.putExtra("questionIds", it)
            }

            // These extras are always put, even when their values are null or zero.
            intent.putExtra("openType", params.openType)
            intent.putExtra("sourceType", params.sourceType) // source_type
            intent.putExtra("parent_resource", params.parentResource)
            intent.putExtra("category_id", params.getCategoryId())
            intent.putExtra("second_category_id", params.secondCategoryId)
            intent.putExtra("productId", params.productId)
            intent.putExtra("knowledgeId", params.knowledgeId)
            intent.putExtra("knowledgeName", params.knowledgeName)
            intent.putExtra("goodsId", params.getGoodsId())
            intent.putExtra("intent_path_id", params.pathId)
            intent.putExtra("path_source", params.pathSource)
            intent.putExtra("extra_doneSource", params.doneSource) // 做题来源
            // A null user answer id or "0" is left out, so the extra is absent instead of carrying
            // a placeholder id.
            if (params.userAnswerId != null && params.userAnswerId != "0") {
                intent.putExtra("userAnswerId", params.userAnswerId)
            }
            // TextUtils.isEmpty treats both null and "" as empty, so neither is stored.
            if (!TextUtils.isEmpty(params.planDate)) {
                intent.putExtra("plan_date", params.planDate) //计划日期
            }
            if (params.errorType != null) {
                intent.putExtra("intent_errortype", params.errorType)
            }
            if (params.chapterId != null) {
                intent.putExtra("intent_chapter_id", params.chapterId)
            }
            if (!TextUtils.isEmpty(params.goodsName)) {
                intent.putExtra("intent_goods_name", params.goodsName)
            }
            if (!TextUtils.isEmpty(params.secondCategoryName)) {
                intent.putExtra("intent_second_category_name", params.secondCategoryName)
            }
            if (!TextUtils.isEmpty(params.categoryName)) {
                intent.putExtra("intent_category_name", params.categoryName)
            }
            // Put even when playBackParams is null.
            intent.putExtra("intent_params", playBackParams)

            // Each of these ids is added only when positive; taskId and groupId are narrowed with
            // toInt, which keeps only the low 32 bits of the Long.
            if (params.reviewId > 0L) {
                intent.putExtra("extra_reviewId", params.reviewId)
            }
            if (params.specialId > 0L) {
                intent.putExtra("extra_specialId", params.specialId)
            }
            if (params.homeworkId > 0L) {
                intent.putExtra("extra_homeworkId", params.homeworkId)
            }
            if (params.taskId > 0L) {
                intent.putExtra("taskId", params.taskId.toInt())
            }
            if (params.groupId > 0L) {
                intent.putExtra("groupId", params.groupId.toInt())
            }

            // Added only when non-null, so a missing flag and an explicit false can be told apart.
            isQuestionSet?.let {
                intent.putExtra("isQuestionSet", it)
            }

            //增强题
            if (params.enhanceExercise != null) {
                intent.putExtra("intent_enhance_exercise", params.enhanceExercise)
            }

            // Added only for a positive id; null and non-positive ids are left out.
            if (examplerAnalogousId != null && examplerAnalogousId > 0L) {
                intent.putExtra("intent_exemplary_analogous_Id", examplerAnalogousId)
            }
            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
            // context; the assignment replaces any flags already on the intent.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

        /**
         * Returns true when AccountManager has taken over opening the questions; the caller must
         * then stop.
         */
        fun tryOpenRouter(
            context: Context,
            openType: Int,
            questionIds: ArrayList<Long>?,
            sourceType: Int,
            errorType: Int?
        ): Boolean {
            if (AccountManager.getInstance().isInterceptEnabled()) {
                AccountManager.getInstance().openQuestions(
                    context, openType, questionIds, sourceType, errorType
                )
                return true
            }
            return false
        }

        /**
         * Unlike launch, this skips tryOpenRouter, sets no NEW_TASK flag and adds the
         * isStudyReport extra.
         */
        fun launchStudyReport(
            context: Context,
            questionIds: ArrayList<Long>?,
            categoryId: Int,
            secondCategoryId: Int,
            productId: Long,
            goodsId: Int
        ) {
            val intent = Intent(context, CSProHomeworkAnswerActivityV2::class.java)
            intent.putExtra("questionIds", questionIds)
            intent.putExtra("openType", 1)
            intent.putExtra("sourceType", 2002)
            intent.putExtra("category_id", categoryId)
            intent.putExtra("second_category_id", secondCategoryId)
            intent.putExtra("productId", productId)
            intent.putExtra("goodsId", goodsId)
            intent.putExtra("isStudyReport", true)
            context.startActivity(intent)
        }

        /**
         * The router is checked here and again inside launch.
         */
        @JvmStatic
        fun launchQuestionSet(context: Context, params: CSProBaseQuestionParams) {
            if (tryOpenRouter(
                    context,
                    params.openType,
                    params.questionIds,
                    params.sourceType,
                    params.errorType
                )
            ) return
            // Writes the done source 5 into the caller's params object before launching it as a
            // question set.
            params.doneSource = 5
            launch(context, params, isQuestionSet = true)
        }

        /**
         * Returns params preset to openType 1 and sourceType 2002, the same values
         * launchStudyReport puts into its intent.
         */
        @JvmStatic
        fun buildParams(
            questionIds: ArrayList<Long>?,
            parent_resource: CSProSimpleResource?,
            category_id: Int,
            second_category_id: Int,
            productId: Long,
            pathId: Int,
            plan_date: String?,
            goodsId: Int,
            doneSource: Int,
            goods_name: String?,
            knowledgeId: Long
        ): CSProBaseQuestionParams {
            return CSProBaseQuestionParams().apply {
                this.questionIds = questionIds
                openType = 1
                sourceType = 2002
                parentResource = parent_resource
                setCategoryId(category_id)
                secondCategoryId = second_category_id
                this.productId = productId
                // pathId is widened from Int to Long.
                this.pathId = pathId.toLong()
                planDate = plan_date
                setGoodsId(goodsId)
                this.knowledgeId = knowledgeId
                this.doneSource = doneSource
                goodsName = goods_name
            }
        }
    }
}
