package com.zaltenex.newclass.studycenter.mokao.questionset

import android.content.Context
import android.os.Bundle
import com.velrono.data.DataManager
import io.reactivex.Observable

/** 做题记录: the user's latest question records of the category (every kind), newest first. */
class QuestionRecordActivity : QuestionSetPageActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, paramsJson: String) {
            start(context, QuestionRecordActivity::class.java, paramsJson)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "做题记录"
    }

    override fun createPage(): Page = RecordPage()

    class RecordPage : Page() {
        override fun loadRows(categoryId: Int): Observable<List<String>> =
            // objType -1 takes every kind of record, as the last-record request does; the first 20.
            DataManager.getInstance().studyCenterApi
                .getUserDoneRecordVoList(token, params?.goodsId ?: 0, "$categoryId", -1, 0, 20, null)
                .map { res ->
                    res.data?.map { record ->
                        record.productName ?: record.lessonName ?: record.qtypeName ?: ""
                    } ?: emptyList()
                }
    }
}
