package com.zaltenex.newclass.cspro.questionset.v7.option

import android.os.Bundle
import account.AccountManager
import com.velrono.data.DataManager
import com.zaltenex.newclass.cspro.entity.CSProParams
import com.zaltenex.newclass.cspro.questionset.v7.CSProParamsUtils
import com.zaltenex.newclass.cspro.questionset.v7.CSProV7WrongQuestionPageFragment
import io.reactivex.Observable

/**
 * The collection's option marks: the chapters of the collected questions, whose marked options
 * show with each question when it is opened.
 */
class CSProV7QuestionOptionCollectListFragmentV2 : CSProV7WrongQuestionPageFragment() {

    companion object {
        private const val ARG_PARAMS = "intent_params"
        private const val ARG_TYPE = "intent_type"

        @JvmStatic
        fun create(params: CSProParams?, type: Int): CSProV7QuestionOptionCollectListFragmentV2 {
            val fragment = CSProV7QuestionOptionCollectListFragmentV2()
            val bundle = Bundle()
            bundle.putParcelable(ARG_PARAMS, params)
            bundle.putInt(ARG_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val params: CSProParams?
        get() = arguments?.getParcelable(ARG_PARAMS)

    override fun getCategoryId(): Int = CSProParamsUtils.getCategoryId(params)

    override fun loadRows(categoryId: Int): Observable<List<String>> {
        return DataManager.getInstance().studyCenterApi
            .getUserCollectQuestionChapterTree(AccountManager.getInstance().getToken(), categoryId, params?.goodsId ?: 0, 1)
            .map { res -> res.data?.map { it.name ?: "" } ?: emptyList() }
    }
}
