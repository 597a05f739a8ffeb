/*
 * Builds a HomeworkListRes for a paper by collecting its question ids and fetching those questions
 * synchronously. The fetched result is then decorated with header titles, merged answer details,
 * the ids and paper info. If the fetch fails, an empty HomeworkListRes is returned. If decorating
 * fails, the fetched result is kept as it stands.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.paper

import android.text.TextUtils
import answer.AnswerDetailMerger
import com.velrono.data.DataManager
import com.velrono.data.server.response.HomeworkListRes
import com.velrono.data.server.response.PaperContentRes
import com.lorlanex.android.platform.utils.StringUtils2
import com.lorlanex.android.studycenter.data.csprov7.chapterconsolidate.ChapterConsolidatePaperInfoRes
import parser.LongParser

/**
 * Blocks on execute(), so it must be called off the Android main thread. It returns a new empty
 * HomeworkListRes when question_list is null, when no ids are found, or when the fetch fails or
 * returns no body.
 */
fun PaperContentRes.getHomeworkListResByPaperContent(
    classId: String?,
    classDetailId: Int,
    classOwnerId: String?
): HomeworkListRes {
    var homeworkListRes: HomeworkListRes? = null
    data.question_list?.apply {
        val ids = ArrayList<Long>().apply {
            // Ids from a ChapterConsolidatePaperInfo extension are appended after the base ids. An
            // id in both lists appears twice.
            addAll(data.questionIdList)
            (extendInformation as? ChapterConsolidatePaperInfoRes.ChapterConsolidatePaperInfo)?.let {
                addAll(it.questionIdList)
            }
        }
        if (ids.size > 0) {
            val questionIds = StringUtils2.join(",", ids)
            val questionResult = try {
                // classOwnerId "15" with classDetailId 7 gives shopId 15 and productId 7.
                // classDetailId 0 gives 15 and null. A blank or non-positive classOwnerId gives
                // null for both.
                val shopId =
                    if (!TextUtils.isEmpty(classOwnerId) && LongParser.parseLong(classOwnerId) > 0) {
                        LongParser.parseLong(classOwnerId)
                    } else null
                val productId = if (shopId != null && classDetailId > 0) classDetailId.toLong() else null
                DataManager.getInstance().getQuestionApi()
                    .getHomeworkList(classId, questionIds, shopId, productId)
                    .execute().body()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (questionResult != null) {
                try {
                    (extendInformation as? ChapterConsolidatePaperInfoRes.ChapterConsolidatePaperInfo)?.let {
                        val lesionIdList = it.questionIdList
                        questionResult.data?.forEach { homework ->
                            if (lesionIdList.contains(homework.id)) {
                                // Only questions whose ids come from the extension list get this
                                // header title.
                                homework.questionShowHeaderTitle = "章节遗忘巩固"
                            }
                        }
                    }
                    homeworkListRes = questionResult

                    AnswerDetailMerger.merge(
                        homeworkListRes,
                        data.question_list?.group_list,
                    )

                    homeworkListRes?.ids = ids

                    val paperInfo = data.paper_info
                    homeworkListRes?.run {
                        paperType = paperInfo.type
                        answerTime = paperInfo.answer_time
                        paperVideo = paperInfo.video
                    }
                } catch (e: Exception) {
                    // Reassigning here keeps the fetched result even when the exception comes
                    // before the assignment above. Steps that had already run stay applied.
                    homeworkListRes = questionResult
                    e.printStackTrace()
                }
            }
        }
    }
    return homeworkListRes ?: HomeworkListRes()
}
