/*
 * Submits answers to the server and converts the reply into a SubmitHomework the view can show.
 * The CSPro path first normalizes SubmitParams, turning non-positive ids into nulls and applying
 * the objId rule for error practice, then merges the user homework ids found in the reply. The
 * plain path forwards its arguments and passes the returned data straight on. Both subscribe
 * through compositeSubscription and report to mvpView through showSubmitResult or showSubmitError.
 */
package homework

import account.AccountManager
import android.text.TextUtils
import com.velrono.data.DataManager
import com.velrono.data.server.cspro.response.CSProSubmitAnswerRes
import com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.submit.CSProHomeworkSubmitContract
import com.lorlanex.android.platform.kt.subscribeSubmitWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.model.wrapper.SubmitHomework
import com.lorlanex.android.tiku.model.wrapper.SubmitHomeworkRes
import exception.ApiException

/**
 * 提交试卷
 */
open class SubmitHomeworkPresenter<V : SubmitHomeworkContract.View>(jApi: JApi) :
    BasePresenter<V>(), SubmitHomeworkContract.ReportView<V> {

    private val api: JApi = jApi

    /**
     * A failed reply or one without data is reported as an ApiException carrying only the message,
     * and no result is shown.
     */
    private fun onCsProSubmitted(result: CSProSubmitAnswerRes) {
        if (!result.isSuccessful || result.data == null) {
            mvpView.showSubmitError(
                ApiException(
                    result.message
                )
            )
            return
        }
        val submitHomework = SubmitHomework()
        // With a null or empty answerList the view still gets a SubmitHomework, only without ids
        // filled in.
        if (result.data.answerList != null && result.data.answerList.isNotEmpty()) {
            //多个homeworkId，拼合到一起，重复的不用
            val userHomeWorkIdsList = java.util.ArrayList<Long>()
            var homeWorkIdsStr = ""
            var first = true
            // Entries that are null or lack userHomeworkIdStr are skipped. The first usable entry
            // sets the primary ids, and each distinct userHomeworkId is appended once, so ids 5,
            // 5, 7 give "5,7" once the trailing comma is cut.
            for (answerDetail in result.data.answerList) {
                if (answerDetail != null && !TextUtils.isEmpty(answerDetail.userHomeworkIdStr)) {
                    if (first) {
                        submitHomework.user_homework_id = answerDetail.userHomeworkId
                        submitHomework.user_homework_id_str = answerDetail.userHomeworkIdStr
                        first = false
                    }
                    //拼接userHomeworkIds
                    if (!userHomeWorkIdsList.contains(answerDetail.userHomeworkId)) {
                        userHomeWorkIdsList.add(answerDetail.userHomeworkId)
                        homeWorkIdsStr += answerDetail.userHomeworkId.toString() + ","
                    }
                }
            }
            // Trims the single trailing comma left by the loop.
            if (homeWorkIdsStr.endsWith(",")) {
                homeWorkIdsStr = homeWorkIdsStr.substring(0, homeWorkIdsStr.length - 1)
            }
            submitHomework.userHomeworkIds = homeWorkIdsStr
        }
        mvpView.showSubmitResult(submitHomework)
    }

    /**
     * Transport errors reach the view unchanged, unlike API failures, which are wrapped in
     * ApiException.
     */
    private fun onCsProSubmitError(throwable: Throwable) {
        mvpView.showSubmitError(throwable)
    }

    /**
     * Zero and negative values mean absent: each optional id is sent only when above zero,
     * otherwise as null.
     */
    override fun submitCsProHomework(submitParams: CSProHomeworkSubmitContract.SubmitParams) {
        var goodsId: Long? = null
        if (submitParams.goodsId > 0) {
            goodsId = submitParams.goodsId.toLong()
        }
        var homeworkId: Long? = null
        if (submitParams.homeworkId != null && submitParams.homeworkId > 0) {
            homeworkId = submitParams.homeworkId
        }
        var objId: Long? = null
        if (submitParams.objId != null && submitParams.objId > 0) {
            objId = submitParams.objId
        }
        var taskId: Long? = null
        if (submitParams.taskId != null && submitParams.taskId > 0) {
            taskId = submitParams.taskId
        }

        var pathId: Int? = null
        if (submitParams.pathId != null && submitParams.pathId > 0) {
            // pathId is narrowed to Int for the API.
            pathId = submitParams.pathId.toInt()
        }
        var pathSource: Int? = null
        if (submitParams.pathSource > 0) {
            pathSource = submitParams.pathSource
        }

        var reviewId: Long? = null
        if (submitParams.resourceId > 0) {
            reviewId = submitParams.resourceId
        }
        var specialId: Long? = null
        if (submitParams.specialId != null && submitParams.specialId > 0) {
            specialId = submitParams.specialId
        }

        //doneSource为32且errorType为10或11时objId传-1
        if (objId == null && submitParams.doneSource != null && submitParams.doneSource == 32) {
            // Applies only when no positive objId was given: doneSource 32 with errorType 10 or 11
            // sends objId -1, and any other errorType leaves it null.
            if (submitParams.errorType != null && submitParams.errorType == 10) {
                objId = -1L
            } else if (submitParams.errorType != null && submitParams.errorType == 11) {
                objId = -1L
            }
        }

        // Uses the account passport from AccountManager rather than a passed token; objId is
        // narrowed to Int when sent.
        DataManager.getInstance().getServerApi()
            .submitCSProHomework(
                AccountManager.getInstance().getPassport(),
                submitParams.categoryId,
                submitParams.resourceId,
                submitParams.startTime,
                submitParams.endTime,
                submitParams.type,
                submitParams.jsonAnswerList,
                submitParams.needFeedback,
                submitParams.productId,
                submitParams.reviewId,
                pathSource,
                submitParams.planDate,
                submitParams.paragraphId,
                submitParams.resourceStartTime,
                pathId,
                goodsId,
                submitParams.usetime,
                submitParams.doneSource,
                submitParams.errorType,
                objId?.toInt(),
                homeworkId,
                submitParams.userAnswerIdStr,
                taskId,
                specialId
            ).subscribeSubmitWithView(
            compositeSubscription, mvpView,
            { it -> onCsProSubmitted(it) },
            { it -> onCsProSubmitError(it) }
        )
    }

    /**
     * Success with data is passed to the view as is; otherwise the message becomes an
     * ApiException.
     */
    private fun onSubmitHomeworkLoaded(res: SubmitHomeworkRes) {
        if (res.isSuccessful && res.data != null) {
            mvpView.showSubmitResult(res.data)
        } else {
            mvpView.showSubmitError(ApiException(res.message))
        }
    }

    private fun onSubmitHomeworkError(e: Throwable) {
        mvpView.showSubmitError(e)
    }

    /**
     * Forwards the arguments to the API, which takes type after lessonId rather than second.
     */
    override fun submitHomework(
        passport: String,
        type: Int,
        courseId: Long,
        categoryId: Long,
        lessonId: Long,
        startDate: Long,
        endDate: Long,
        jsonAnswerList: String,
        homeWorkName: String,
        accountId: Long?
    ) {
        api.submitHomework(
            passport,
            courseId, categoryId, lessonId, type, startDate, endDate, jsonAnswerList, homeWorkName, accountId
        ).subscribeSubmitWithView(
            compositeSubscription,
            mvpView, { res -> onSubmitHomeworkLoaded(res) },
            { e -> onSubmitHomeworkError(e) }
        )
    }

}
