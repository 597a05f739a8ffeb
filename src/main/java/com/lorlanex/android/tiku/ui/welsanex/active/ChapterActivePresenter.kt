/*
 * Runs the same pre-practice activation check as ChapterActiveCache.requestChapterActive, but
 * sends the result to an MVP view instead of a callback. If the cache already flags the current
 * category, it reports false at once. Otherwise it emits one Boolean from a blocking pipeline that
 * collects the category's box ids and checks the practice count through the injected jApi. When
 * the active questions are finished, it asks ChapterActiveCache.checkNeedActive. subscribeWithView
 * handles the subscription with compositeSubscription and mvpView.
 */
package com.lorlanex.android.tiku.ui.welsanex.active

import android.content.Context
import android.text.TextUtils

import com.velrono.data.server.response.BooleanRes
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.common.base.AbsApp
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.storage.QuestionBoxCache
import com.lorlanex.android.tiku.storage.sp.SpStorage
import com.yy.android.educommon.log.Logger

import io.reactivex.Observable

class ChapterActivePresenter<V : ActiveWelsaNexContract.ActiveWelsaNexView>(private val jApi: JApi): BasePresenter<V>(), ActiveWelsaNexContract.ActiveWelsaNexPresenter<V> {

    /**
     * The token is used only for the practice-count call; checkNeedActive gets its own token from
     * AccountManager and its own api from ApiFactory.
     */
    override fun startExercise(context: Context, token: String) {
        val tagIdStr = SpStorage.getInstance().getSecondCategory(context)

        // The cache check uses the category read through the given context, while the emitter
        // reads it again through the app context.
        if (!ChapterActiveCache.activeCache.isChapterActive(if (TextUtils.isEmpty(tagIdStr)) 5583 else tagIdStr.toInt())) {
            var needToActive = false

            val observable = Observable.create<Boolean> { subscriber ->
                val savedTagIdStr = SpStorage.getInstance().getSecondCategory(AbsApp.getContext())
                //默认5583
                val videoTagId = if (TextUtils.isEmpty(savedTagIdStr)) {
                    5583
                } else {
                    savedTagIdStr.toInt()
                }

                //获取本地的题包缓存
                val questionBoxList = QuestionBoxCache.getInstance().getQuestionBoxList()
                Logger.info(this, "keepon handleCheckChapterPracticeActive questionBoxList $questionBoxList ")
                // A null box list emits false without any request.
                questionBoxList?.let {
                    var isFinishedActiveQuestions = false
                    val idBuilder = StringBuffer()
                    questionBoxList.forEach { box ->
                        if (box.second_category.toInt() == videoTagId) {
                            idBuilder.append(box.id.toLong())
                            idBuilder.append(",")
                        }
                    }
                    if (idBuilder.isNotEmpty()) {
                        idBuilder.deleteCharAt(idBuilder.length - 1)
                    }
                    // Uses the injected jApi and the token passed in, not the shared ApiFactory
                    // instance.
                    val checkResponse: BooleanRes? =
                        jApi.checkPracticeCountSyn(
                            token, 5, idBuilder.toString()
                        ).execute().body()
                    isFinishedActiveQuestions = checkResponse != null && checkResponse.isSuccessfulOnly
                    if (!isFinishedActiveQuestions) {
                        isFinishedActiveQuestions = SpStorage.getInstance().isActiveQuestionsFinished(videoTagId)
                    }
                    //结果成功 调用是否需要激活
                    if (isFinishedActiveQuestions) {
                        // When this returns false, checkNeedActive has already cached the category
                        // as active, so the next startExercise skips the pipeline.
                        needToActive = ChapterActiveCache.checkNeedActive(idBuilder.toString())
                    }
                    Logger.info(
                        "WelsaNexActive",
                        "isFinishedActiveQuestions = $isFinishedActiveQuestions needToActive = $needToActive"
                    )
                }
                subscriber.onNext(needToActive)
                subscriber.onComplete()
            }
            // showProgress receives true when activation is needed. Errors go to showError, and
            // the cache is not updated on failure, unlike requestChapterActive.
            subscribeWithView(
                observable, compositeSubscription, mvpView,
                { result -> mvpView.showProgress(result) },
                { throwable -> mvpView.showError(throwable) }
            )
        } else {
            // Already active, so the view is told right away that no activation is needed.
            mvpView.showProgress(false)
        }
    }

}
