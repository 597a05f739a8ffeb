/*
 * Loads a lesson's question IDs when the activity starts without any, picking the source by
 * productType: 30 asks the combine repository for lesson homework, 13 asks the study-center API by
 * lesson ID, and other types use the superclass path. Each request shows loading on subscribe,
 * hides it on completion or error, and shows the failed view on error. Found IDs go to
 * onGetQuestionIdListSuccess, which fills questionIds and calls getQuestionDataFromServer again;
 * because the list is now non-empty, that call falls through to the superclass to fetch question
 * details. productType must be read in initDataParams before any fetch.
 */
package com.zaltenex.newclass.studycenter.homework.activity

import android.content.Context
import android.content.Intent
import com.velrono.data.DataManager
import com.velrono.data.server.response.QuestionIdsByLessonIdsRes
import com.zaltenex.newclass.studycenter.homework.bean.OldQuestionAnswerParams
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.platform.utils.LoadingUtils
import com.lorlanex.android.studycenter.data.course.product.LessonHomeworkRes
import com.lorlanex.android.studycenter.repo.StudyCenterRepo
import com.yy.android.educommon.log.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class QuestionAnswerContainLiveLessonActivity : OldQuestionAnswerActivityExtend() {
    /**
     * Defaults to 0 when the intent carries no productType, which routes fetching to the
     * superclass.
     */
    protected var productType = 0
    private fun getQuestionDataFromLiveLessonId() {
        // The later subscribeOn(main) makes doOnSubscribe run on the main thread so the loading
        // view can show, while the earlier subscribeOn(io) keeps the network call on the io
        // scheduler.
        mCompositeSubscription.add(
                DataManager.getInstance().getStudyCenterApi().getQuestionIdsByLessonIds(AccountUtils.getToken(),
                        getLessonId().toString(), productId).subscribeOn(Schedulers.io())
                        .doOnSubscribe { LoadingUtils.showLoading(this) }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableObserver<QuestionIdsByLessonIdsRes>() {
                            override fun onComplete() {
                                LoadingUtils.hideLoading()
                            }

                            override fun onError(e: Throwable) {
                                Logger.error(this, e)
                                showFailedView()
                                LoadingUtils.hideLoading()
                            }

                            override fun onNext(t: QuestionIdsByLessonIdsRes) {
                                val lessonId = getLessonId()
                                // A null body or no IDs under the lesson (0 when lessonId is null)
                                // reports empty homework.
                                if (t.getData() == null ||
                                        t.getQuestionIds((lessonId ?: 0).toLong()) == null) {
                                    onGetHomeWorkEmpty()
                                }
                                // Success is reported only for a positive lessonId, so a null or
                                // zero lessonId with IDs present under 0 reports neither empty nor
                                // success.
                                if (t.getData() != null && lessonId != null && lessonId > 0 &&
                                        t.getQuestionIds(lessonId) != null) {
                                    onGetQuestionIdListSuccess(t.getQuestionIds(
                                            lessonId))
                                }
                            }
                        }))
    }

    override fun getQuestionDataFromServer() {
        // ID lookup happens only while questionIds is null or empty; once filled, this method
        // always delegates to the superclass.
        if (questionIds == null || questionIds.size == 0) {
            if (productType == 13 ||
                    productType == 30) {
                if (productType == 30) {
                    getQuestionDataFromCombineLessonId()
                } else {
                    getQuestionDataFromLiveLessonId()
                }
                return
            }
        }
        super.getQuestionDataFromServer()
    }

    private fun getQuestionDataFromCombineLessonId() {
        // A null lessonId is sent as 0.
        var compositionHomework = StudyCenterRepo.Companion.getInstance().getCombineRepo()
                .getLessonHomework(AccountUtils.getToken(), productId, (getLessonId() ?: 0).toLong())
                .subscribeOn(Schedulers.io())
        mCompositeSubscription.add(compositionHomework
                .doOnSubscribe { _: Disposable -> LoadingUtils.showLoading(this) }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<LessonHomeworkRes>() {
                    override fun onComplete() {
                        LoadingUtils.hideLoading()
                    }

                    override fun onError(e: Throwable) {
                        Logger.error(this, e)
                        showFailedView()
                        LoadingUtils.hideLoading()
                    }

                    override fun onNext(t: LessonHomeworkRes) {
                        // A null data object and an empty ID list are both treated as empty
                        // homework.
                        val questionList: List<Long>? = t.data?.getQuestionIdList()
                        if (questionList == null || questionList.isEmpty()) {
                            onGetHomeWorkEmpty()
                        } else {
                            onGetQuestionIdListSuccess(questionList)
                        }
                    }
                }))
    }


    override fun initDataParams() {
        super.initDataParams()
        // Read after super so the base parameters are in place first.
        productType = intent.getIntExtra("productType", 0)
    }

    /**
     * Replaces rather than appends, so a second call drops earlier IDs.
     */
    fun onGetQuestionIdListSuccess(questionIdList: List<Long>) {
        if (questionIds == null) {
            questionIds = ArrayList()
        } else {
            questionIds.clear()
        }
        questionIds.addAll(questionIdList)
        // 重新获取试题详情
        if (questionIds != null && questionIds.size > 0) {
            getQuestionDataFromServer()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, params: OldQuestionAnswerParams) {
            val intent = Intent(context, QuestionAnswerContainLiveLessonActivity::class.java)
            handleOldQuestionAnswerParams(intent, params)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
