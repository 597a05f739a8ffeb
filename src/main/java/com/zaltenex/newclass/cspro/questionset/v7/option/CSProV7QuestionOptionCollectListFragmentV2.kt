package com.zaltenex.newclass.cspro.questionset.v7.option

import account.AccountManager
import com.velrono.data.DataManager
import com.zaltenex.newclass.cspro.entity.CSProParams
import com.zaltenex.newclass.cspro.questionset.v7.CSProV7WrongQuestionPageFragment
import io.reactivex.Observable

/**
 * The collection's option marks: the chapters of the collected questions, whose marked options
 * show with each question when it is opened.
 */
class CSProV7QuestionOptionCollectListFragmentV2 : CSProV7WrongQuestionPageFragment() {

    companion object {
        @JvmStatic
        fun create(params: CSProParams?, type: Int): CSProV7QuestionOptionCollectListFragmentV2 = withArgs(CSProV7QuestionOptionCollectListFragmentV2(), params, type)
    }

    override fun loadRows(categoryId: Int): Observable<List<String>> {
        return DataManager.getInstance().studyCenterApi
            .getUserCollectQuestionChapterTree(AccountManager.getInstance().getToken(), categoryId, courseParams?.goodsId ?: 0, 1)
            .map { res -> res.data?.map { it.name ?: "" } ?: emptyList() }
    }
}
