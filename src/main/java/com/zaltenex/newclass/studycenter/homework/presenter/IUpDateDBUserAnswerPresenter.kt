/*
 * Serializes the question list and the submitted answers to JSON, stores both in the disk LRU
 * cache, and reports the timestamp used as the key suffix back to the view. Both entries share one
 * timestamp, so the value passed to onUpDateDBUserAnswerSuccess is all a reader needs to rebuild
 * both keys. Failures are only logged and the view gets no error callback.
 */
package com.zaltenex.newclass.studycenter.homework.presenter

import android.content.Context

import com.velrono.data.server.entity.HomeworkAnswer
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo
import com.google.gson.Gson
import com.lorlanex.android.platform.cache.SimpleDiskLruCache
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.yy.android.educommon.log.Logger

import io.reactivex.Observable

class IUpDateDBUserAnswerPresenter(val context: Context) :
    BasePresenter<IUpDateDBUserAnswerContract.IView>(),
    IUpDateDBUserAnswerContract.IPresenter {

    /**
     * 更新用户答案到数据库
     */
    override fun upDateDBUserAnswer(
        questionInfoList: ArrayList<QuestionInfo>?,
        submitAnswerList: List<HomeworkAnswer>?
    ) {
        // Inside Observable.create, nothing is written until subscribeWithView subscribes.
        val single: Observable<Long> = Observable.create { subscriber ->
            val diskLruCache: SimpleDiskLruCache = SimpleDiskLruCache.getInstance(context)
            // One timestamp serves both keys: updateTime 123 gives key_homework_list_json_str123
            // and key_submit_user_answers_json_str123.
            val updateTime = System.currentTimeMillis()
            val gson = Gson()
            val homeworkListCacheKey: String = String.format(
                "%s%s", "key_homework_list_json_str",
                updateTime
            )
            // Gson writes a null list as the JSON text null instead of skipping the entry.
            val homeworkListCacheValue: String = gson.toJson(questionInfoList)
            diskLruCache.put(homeworkListCacheKey, homeworkListCacheValue)
            val submitAnswerCacheKey: String = String.format(
                "%s%s", "key_submit_user_answers_json_str",
                updateTime
            )
            val submitAnswerCacheValue: String = gson.toJson(submitAnswerList)
            diskLruCache.put(submitAnswerCacheKey, submitAnswerCacheValue)
            // flush runs before onNext, so the view hears of success only after the flush returns.
            diskLruCache.flush()
            subscriber.onNext(updateTime)
            subscriber.onComplete()
        }
        subscribeWithView(single,
            compositeSubscription,
            mvpView,
            onNext = { id ->
                mvpView.onUpDateDBUserAnswerSuccess(id)
            },
            onError = { e ->
                Logger.error(
                    "更新用户答案到数据库出错" + "upDateDBUserAnswer",
                    e
                )
            }
        )
    }
}
