/*
 * Presenter for question tools: it sends collect/uncollect, AI-analysis, collection-status,
 * option-mark and error-question-removal requests to remote services, and reports each outcome to
 * the view. Three lookups build a comma-joined id string from the positive homework ids in the
 * given QuestionInfo list, and they send no request when none qualify. The two status lookups
 * write their results back into the passed QuestionInfo objects inside flatMap, before the view is
 * told, so the caller's list is already updated when the callback arrives. Every request's
 * subscription is added to compositeSubscription.
 */
package com.zaltenex.newclass.studycenter.homework.presenter

import account.AccountManager
import com.velrono.data.DataManager
import com.velrono.data.server.sc.reponse.SCBaseResponseRes
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo
import com.zaltenex.newclass.studycenter.homework.bean.topicList
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.studycenter.repo.StudyCenterRepo
import com.yy.android.educommon.log.Logger
import config.DebugConfig
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class QToolPresenter : BasePresenter<IQToolContract.IView>(), IQToolContract.IPresenter {

    /**
     * 收藏或取消收藏
     */
    override fun collectOrCancelQuestion(
        sourceType: Int,
        sourceId: Int,
        questionId: Long,
        index: Int,
        questionType: Int,
        parentId: Long?,
        sceneType: Int?,
        sceneId: Int?,
        terminalType: Int?,
        sourceFrom: Int?,
        extra: Int?
    ) {
        // The session id is read at call time and sent with the request.
        val sessionId = AccountManager.getInstance().getSessionId()
        // In debug builds, 0 is sent in place of extra. The first subscribeOn(io) controls where
        // the network source runs. The later subscribeOn(mainThread) makes doOnSubscribe, and so
        // showLoading, run on the main thread.
        val observable = DataManager.getInstance().csProService
            .collectQuestion(
                sessionId,
                sourceType,
                sourceId,
                questionId,
                index,
                questionType,
                parentId,
                sceneType,
                sceneId,
                terminalType,
                sourceFrom,
                if (DebugConfig.isDebug) 0 else extra
            )
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mvpView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
        // On success, the view gets the server's boolean and the caller's index so it can find the
        // question again. Loading is hidden only in onComplete, which runs after onNext. On error,
        // the view gets false for the same index.
        compositeSubscription.add(observable.subscribe({ booleanResponse: SCBaseResponseRes<Boolean> ->
            mvpView.onCollectionResult(
                booleanResponse.data,
                index
            )
        }, { throwable: Throwable? ->
            mvpView.hideLoading()
            // A failed request looks the same to the view as a false result from the server.
            mvpView.onCollectionResult(false, index)
        }, { mvpView.hideLoading() }))
    }

    /**
     * Nothing reaches the view unless the response succeeds with non-empty data; failures are only
     * logged.
     */
    override fun getQuestionAiAnalysisListByQuestionIds(homeworkList: List<QuestionInfo>) {
        val sessionId: String = AccountManager.getInstance().getSessionId()
        //题目 id 列表
        val questionIds = java.lang.StringBuilder()
        for (questionInfo in homeworkList) {
            val homework = questionInfo.homework
            // Entries with no homework, or with an id of zero or below, are left out of the
            // request.
            if (homework != null && homework.id > 0) {
                questionIds.append(homework.id)
                questionIds.append(",")
            }
        }
        if (questionIds.isNotEmpty()) {
            // Removes the trailing comma. For ids 12 and 34 the builder holds "12,34,", and
            // "12,34" is sent.
            val ids = questionIds.substring(0, questionIds.length - 1)
            val observable = StudyCenterRepo.getInstance().cspProService.getQuestionAiAnalysisList(sessionId, ids)
            subscribeWithView(observable, compositeSubscription, mvpView, {
                // A failed response, or one with empty data, is dropped without telling the view.
                if (it?.isSuccessful == true && !it.data.isNullOrEmpty()) {
                    mvpView.onGetAiAnalysisResult(it.data!!)
                }
            }, {
                // Errors are only logged, so the view is never told about them.
                Logger.e(this, "keepon getQuestionAiAnalysisListByQuestionIds error")
            })
        }
    }

    /**
     * Questions are chosen by homework id. The server's isCollect flags are copied into the
     * matching QuestionInfo.isCollection fields before the view gets the raw list.
     */
    override fun getQuestionCollectionStatus(homeworkList: List<QuestionInfo>, type: Int, extra: Int?) {
        val sessionId: String = AccountManager.getInstance().getSessionId()
        //题目 id 列表
        val questionIds = java.lang.StringBuilder()
        for (questionInfo in homeworkList) {
            val homework = questionInfo.homework
            if (homework != null && homework.id > 0) {
                questionIds.append(homework.id)
                questionIds.append(",")
            }
        }
        if (questionIds.isNotEmpty()) {
            val ids = questionIds.substring(0, questionIds.length - 1)
            // flatMap is used only to run the write-back on the response. It then passes the same
            // response on unchanged.
            val observable = DataManager.getInstance().csProService
                .getQuestionCollectionStatus(sessionId, ids, type, extra)
                .flatMap { response ->
                    if (response.isSuccessful && !response.data.isNullOrEmpty()) {
                        // 赋值
                        for (collection in response.data) {
                            for (questionInfo in homeworkList) {
                                val homework = questionInfo.homework
                                // Every collection entry is checked against every question, so the
                                // work grows with the product of the two list sizes. A question
                                // with no matching entry keeps its old isCollection value.
                                if (homework != null && homework.id > 0 && homework.id.toInt() == collection.questionId) {
                                    questionInfo.isCollection = collection.isCollect
                                }
                            }
                        }
                    }
                    Observable.just(response)
                }

            // Errors are swallowed here: the view gets no callback, and the flags in the list stay
            // as they were.
            subscribeWithView(observable, compositeSubscription, mvpView, {
                if (it?.isSuccessful == true && !it.data.isNullOrEmpty()) {
                    mvpView.onGetCollectionStatus(it.data)
                }
            }, {

            })
        }
    }

    /**
     * The request uses homework ids, but the response is matched by QuestionInfo.questionId
     * against collection.id. Each option under a matched question is then marked or unmarked.
     */
    override fun getQuestionOptionCollectionStatus(homeworkList: List<QuestionInfo>, type: Int, extra: Int?) {
        val sessionId: String = AccountManager.getInstance().getSessionId()
        //题目 id 列表
        val questionIds = java.lang.StringBuilder()
        for (questionInfo in homeworkList) {
            val homework = questionInfo.homework
            if (homework != null && homework.id > 0) {
                questionIds.append(homework.id)
                questionIds.append(",")
            }
        }
        if (questionIds.isNotEmpty()) {
            val ids = questionIds.substring(0, questionIds.length - 1)
            val observable = DataManager.getInstance().csProService
                .getQuestionOptionCollectionStatus(sessionId, ids, extra)
                .flatMap { response ->
                    if (response.isSuccessful && !response.data.isNullOrEmpty()) {
                        // 赋值
                        for (collection in response.data) {
                            for (questionInfo in homeworkList) {
                                if (questionInfo.questionId == collection.id) {
                                    val topicList = questionInfo.topicList
                                    if (topicList != null) {
                                        for (topic in topicList) {
                                            if (topic.optionList != null) {
                                                for (option in topic.optionList) {
                                                    // Each option is assigned the result of contains, so
                                                    // an option not listed for its topic is reset to
                                                    // false. For example, if the server lists only
                                                    // option 2 of topic 5, then options 1 and 3 of topic
                                                    // 5 become false.
                                                    option.marked = collection.contains(topic.id, option.id)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The response passes through unchanged after the marks are written.
                    Observable.just(response)
                }

            subscribeWithView(observable, compositeSubscription, mvpView, {
                if (it?.isSuccessful == true && !it.data.isNullOrEmpty()) {
                    mvpView.onGetQuestionOptionCollectionStatus(it.data)
                }
            }, {

            })
        }
    }

    /**
     * Loading is shown on the main thread, the same way as in collectOrCancelQuestion.
     */
    override fun removeErrorQuestion(bizType: Int, bizId: Int, subId: Int, terminalType: Int?) {
        val sessionId = AccountManager.getInstance().getSessionId()
        val observable = DataManager.getInstance().csProService
            .removeErrorQuestion(sessionId, bizType, bizId, subId, terminalType)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mvpView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
        // On this path, loading is hidden in onNext and in onError. onComplete does nothing.
        compositeSubscription.add(observable.subscribe({ booleanResponse: SCBaseResponseRes<Boolean> ->
            mvpView.hideLoading()
            mvpView.onRemoveErrorQuestion(booleanResponse.data)
        }, { throwable: Throwable? ->
            mvpView.hideLoading()
            // A request error is reported to the view as an unsuccessful removal.
            mvpView.onRemoveErrorQuestion(false)
        }, { }))
    }

    /**
     * 保存问题选项收集状态
     * 在给定的参数下，将问题选项的收集状态保存到服务器。
     * @param sessionId 用户会话ID
     * @param subjectId 科目ID
     * @param bizType 业务类型
     * @param questionId 问题ID
     * @param subId 子问题ID
     * @param topicId 问题主题ID
     * @param optionId 问题选项ID
     * @param isCancel 是否取消收集
     */
    override fun saveQuestionOptionsCollect(
        sessionId: String?, subjectId: Int, bizType: Int, questionId: Long, subId: Long,
        topicId: Long, optionId: Long, isCancel: Boolean
    ) {
        // 调用StudyCenterRepo的getCspProService()方法获取服务对象
        // 调用saveQuestionOptionsCollect()方法，传入所需的参数
        // 将返回的Observable对象赋值给observable变量
        // 调用subscribeWithView()方法，传入observable对象、compositeSubscription对象、mvpView对象和两个回调函数
        // 在第一个回调函数中，调用mvpView的onCollectionOptionResult()方法，传入it.data和isCancel的值
        // 在第二个回调函数中，调用mvpView的onCollectionOptionResult()方法，传入false和isCancel的值
        val observable = StudyCenterRepo.getInstance().cspProService
            .saveQuestionOptionsCollect(
                sessionId,
                subjectId,
                bizType,
                questionId,
                subId,
                topicId,
                optionId,
                if (isCancel) 0 else 1
            )
        // isCancel is sent as 0 to cancel and 1 to save.
        subscribeWithView(observable, compositeSubscription, mvpView, {
            mvpView.onCollectionOptionResult(it.data, isCancel)
        }, {
            // On error, the view gets false with the same isCancel, so it can tell which action
            // failed.
            mvpView.onCollectionOptionResult(false, isCancel)
        })
    }

}
