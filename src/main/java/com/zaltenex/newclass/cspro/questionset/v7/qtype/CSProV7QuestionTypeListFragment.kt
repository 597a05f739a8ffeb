/*
 * Lists a category's wrong or collected questions grouped by question type, one row per type.
 * listType 2 reads the collected counts and any other value reads the error counts. Each type
 * becomes the text "name（count题）", so a type named 单选题 with 5 questions shows as 单选题（5题）. Null
 * data gives an empty list, and the base page then shows its placeholder.
 */
package com.zaltenex.newclass.cspro.questionset.v7.qtype

import account.AccountManager
import com.velrono.data.DataManager
import com.zaltenex.newclass.cspro.entity.CSProParams
import com.zaltenex.newclass.cspro.questionset.v7.CSProV7WrongQuestionPageFragment
import io.reactivex.Observable

/** The wrong (type 1) or collected (type 2) questions of a category by question type, with counts. */
class CSProV7QuestionTypeListFragment : CSProV7WrongQuestionPageFragment() {

    companion object {
        @JvmStatic
        fun create(params: CSProParams?, type: Int): CSProV7QuestionTypeListFragment = withArgs(CSProV7QuestionTypeListFragment(), params, type)
    }

    override fun loadRows(categoryId: Int): Observable<List<String>> {
        val api = DataManager.getInstance().studyCenterApi
        val token = AccountManager.getInstance().getToken()
        val goodsId = courseParams?.goodsId ?: 0
        val counts = if (listType == 2)
            api.getUserCenterCollectQuestionCountByQtype(token, categoryId, goodsId, 1)
        else
            api.getUserErrorQuestionCountByQtype(token, categoryId, goodsId, 1)
        return counts.map { res -> res.data?.map { "${it.name ?: ""}（${it.count}题）" } ?: emptyList() }
    }
}
