/*
 * Shows the user's collected questions for a category as one row per question type, each reading
 * the type's name and its count; the shared base activity hosts the page and hands it the JSON
 * params.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset

import android.content.Context
import android.os.Bundle
import com.velrono.data.DataManager
import io.reactivex.Observable

/** 收藏夹: the user's collected questions of the category, by question type, with counts. */
class CollectionQuestionSetActivity : QuestionSetPageActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, paramsJson: String) {
            start(context, CollectionQuestionSetActivity::class.java, paramsJson)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "收藏夹"
    }

    override fun createPage(): Page = CollectionPage()

    class CollectionPage : Page() {
        // A missing name gives an empty label, a null data list gives no rows, and params that
        // failed to parse send goodsId 0.
        override fun loadRows(categoryId: Int): Observable<List<String>> =
            DataManager.getInstance().studyCenterApi
                .getUserCenterCollectQuestionCountByQtype(token, categoryId, params?.goodsId ?: 0, null)
                .map { res -> res.data?.map { "${it.name ?: ""}（${it.count}题）" } ?: emptyList() }
    }
}
