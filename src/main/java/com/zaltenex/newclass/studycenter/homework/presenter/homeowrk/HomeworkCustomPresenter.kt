/*
 * Loads homework question lists for the view in two ways. By lesson, it fetches the lesson's
 * homework details and then makes a second, blocking request for the question ids of the first
 * entry. By question ids, it makes one request directly. Both paths rewrite each topic's content
 * in place with HtmlContentUtils.formatContent, so the view gets already formatted content.
 * Results pass through subscribeWithView with the presenter's compositeSubscription and mvpView:
 * non-null data goes to onGetHomeworkInfoSuccess, null data goes to onGetHomeworkEmpty, and the
 * error handler here only logs.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.homeowrk

import account.AccountManager
import android.text.TextUtils
import com.velrono.data.DataManager
import com.velrono.data.courseschedule.CourseScheduleManager
import com.velrono.data.server.response.HomeworkListRes
import com.lorlanex.android.tiku.utils.StringUtils
import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.platform.utils.HtmlContentUtils
import com.yy.android.educommon.log.Logger
import io.reactivex.Observable

/**
 * Presenter for IHomeworkCustomContract.IMvpView; mvpView and compositeSubscription are inherited
 * from BasePresenter and used by both request methods.
 */
class HomeworkCustomPresenter : BasePresenter<IHomeworkCustomContract.IMvpView>(),
    IHomeworkCustomContract.IMvpPresenter<IHomeworkCustomContract.IMvpView>
{
    /**
     * Chains two requests and uses only element 0 of the lesson's detail list. Its questionIds are
     * joined with commas, for example [11, 12] becomes "11,12", and sent with the current user id.
     * When the lesson has no details or the second call has no body, a newly constructed
     * HomeworkListRes is emitted instead of an error.
     */
    override fun getHomeworkInfoByLessonId(lessonId: Int) {
        val scheduleAPI = CourseScheduleManager.getInstance().scheduleApi
        val observable =
            scheduleAPI.getLessonHomeworkDetails(lessonId)
                .flatMap<HomeworkListRes> { response ->
                    if (response.data != null && response.data.size > 0) {
                        // The question request runs synchronously with execute() inside the
                        // flatMap lambda, so it runs on the thread the outer stream emits on. An
                        // exception it throws is turned by RxJava into an error of the stream and
                        // ends in the logging handler.
                        var homeworkListRes = DataManager.getInstance().questionApi
                            .getHomeworkListCallByQuestionIds(
                                AccountManager.getInstance().userId, TextUtils.join(
                                    ",",
                                    response.data.get(0).questionIds
                                )
                            ).execute()
                            .body()
                        if (homeworkListRes != null) {
                            if (homeworkListRes.data != null) {
                                for (homework in homeworkListRes.data) {
                                    if (homework.topicList != null && homework.topicList.size > 0) {
                                        for (topic in homework.topicList) {
                                            if (StringUtils.hasText(topic.content) && StringUtils.hasText(
                                                    topic.content
                                                )
                                            ) {
                                                // If formatting throws, the topic keeps its
                                                // unformatted content and the failure is logged at
                                                // debug level, so one bad topic does not fail the
                                                // whole list.
                                                try {
                                                    topic.content =
                                                        HtmlContentUtils.formatContent(topic.content)
                                                } catch (e: Exception) {
                                                    Logger.debug(
                                                        "",
                                                        "load html error : " + topic.content + " \n " + e
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // The labeled return leaves the lambda with the real result; without
                            // it, execution would fall through to the empty response below.
                            return@flatMap Observable.just(homeworkListRes)
                        }
                    }
                    // Reached when the lesson has no homework details or the question request
                    // returned no body.
                    Observable.just(HomeworkListRes())
                }
        subscribeWithView(
            observable,
            compositeSubscription,
            mvpView,
            { homeworkListRes ->
                if (homeworkListRes.data != null) {
                    mvpView.onGetHomeworkInfoSuccess(homeworkListRes.data)
                } else {
                    mvpView.onGetHomeworkEmpty()
                }
            }, { throwable: Throwable ->
                Logger.error("", throwable)
            })
    }

    /**
     * The single-request variant uses the observable form of the API, so nothing blocks here and
     * there is no fallback object. A response with null data is passed through unchanged and leads
     * to onGetHomeworkEmpty.
     */
    override fun getHomeworkInfoByQuestionId(questionIds: List<Long>) {
        val observable =
            DataManager.getInstance().getQuestionApi()
                .getHomeworkListByQuestionIds(
                    AccountManager.getInstance().getUserId(),
                    TextUtils.join(",", questionIds)
                )
                .flatMap { homeworkListRes ->
                    if (homeworkListRes.data != null) {
                        for (homework in homeworkListRes.data) {
                            if (homework.topicList != null && homework.topicList.size > 0) {
                                for (topic in homework.topicList) {
                                    if (StringUtils.hasText(topic.content) && StringUtils.hasText(topic.content)) {
                                        // Same in-place formatting as the lesson path: a failing
                                        // topic keeps its original content and only a debug log is
                                        // written.
                                        try {
                                            topic.content =
                                                HtmlContentUtils.formatContent(topic.content)
                                        } catch (e: Exception) {
                                            Logger.debug(
                                                "",
                                                "load html error : " + topic.content + " \n " + e
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    Observable.just(homeworkListRes)
                }
        subscribeWithView(
            observable,
            compositeSubscription,
            mvpView,
            { homeworkListRes ->
                if (homeworkListRes.data != null) {
                    mvpView.onGetHomeworkInfoSuccess(homeworkListRes.data)
                } else {
                    mvpView.onGetHomeworkEmpty()
                }
            }, { throwable: Throwable ->
                Logger.error("", throwable)
            })
    }
}
