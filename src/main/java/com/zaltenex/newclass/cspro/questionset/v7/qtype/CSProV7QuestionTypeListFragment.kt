package com.zaltenex.newclass.cspro.questionset.v7.qtype

import android.os.Bundle
import account.AccountManager
import com.velrono.data.DataManager
import com.zaltenex.newclass.cspro.entity.CSProParams
import com.zaltenex.newclass.cspro.questionset.v7.CSProParamsUtils
import com.zaltenex.newclass.cspro.questionset.v7.CSProV7WrongQuestionPageFragment
import io.reactivex.Observable

/** The wrong (type 1) or collected (type 2) questions of a category by question type, with counts. */
class CSProV7QuestionTypeListFragment : CSProV7WrongQuestionPageFragment() {

    companion object {
        private const val ARG_PARAMS = "intent_params"
        private const val ARG_TYPE = "intent_type"

        @JvmStatic
        fun create(params: CSProParams?, type: Int): CSProV7QuestionTypeListFragment {
            val fragment = CSProV7QuestionTypeListFragment()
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
        val api = DataManager.getInstance().studyCenterApi
        val token = AccountManager.getInstance().getToken()
        val goodsId = params?.goodsId ?: 0
        val counts = if (arguments?.getInt(ARG_TYPE, 1) == 2)
            api.getUserCenterCollectQuestionCountByQtype(token, categoryId, goodsId, 1)
        else
            api.getUserErrorQuestionCountByQtype(token, categoryId, goodsId, 1)
        return counts.map { res -> res.data?.map { "${it.name ?: ""}（${it.count}题）" } ?: emptyList() }
    }
}
