/*
 * Shows the user's wrong questions for a category as one row per question type with its count; the
 * base activity supplies the container and the parsed params.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset

import android.content.Context
import android.os.Bundle
import com.velrono.data.DataManager
import io.reactivex.Observable

/** 错题集: the user's wrong questions of the category, by question type, with counts. */
class WrongQuestionSetActivity : QuestionSetPageActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, paramsJson: String) {
            start(context, WrongQuestionSetActivity::class.java, paramsJson)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "错题集"
    }

    override fun createPage(): Page = WrongPage()

    class WrongPage : Page() {
        // A missing name gives an empty label, a null data list gives no rows, and a failed parse
        // sends goodsId 0.
        override fun loadRows(categoryId: Int): Observable<List<String>> =
            DataManager.getInstance().studyCenterApi
                .getUserErrorQuestionCountByQtype(token, categoryId, params?.goodsId ?: 0, null)
                .map { res -> res.data?.map { "${it.name ?: ""}（${it.count}题）" } ?: emptyList() }
    }
}
