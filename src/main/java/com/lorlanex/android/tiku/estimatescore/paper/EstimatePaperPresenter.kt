/*
 * Loads the questions of an estimate paper and pairs them with the user's saved progress on that
 * paper. submitPaper fetches the question list and then flatMaps the response through
 * combineRecordWithContent. That method finds or creates the stored exercise record, parses its
 * JSON into an EstimatePaperRecord and wraps both in an EstimatePaperRecordManager. The pair
 * reaches onQuestionListLoaded, which shows the questions or a load error.
 */
package com.lorlanex.android.tiku.estimatescore.paper

import com.lorlanex.android.platform.kt.subscribeAndBind
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.IRetrofitKjApi
import com.lorlanex.android.tiku.estimatescore.data.response.EstimatePaperContentRes
import com.lorlanex.android.tiku.estimatescore.record.EstimatePaperRecord
import com.lorlanex.android.tiku.estimatescore.record.EstimatePaperRecordManager
import com.lorlanex.android.tiku.storage.WelsaNexRecordManager
import com.lorlanex.android.tiku.storage.bean.ChapterOrPaperExerciseRecord
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.utils.getJson

import io.reactivex.Observable

class EstimatePaperPresenter<V : EstimatePaperContract.View2> constructor(
    private val api: IRetrofitKjApi) : BasePresenter<V>(),
    EstimatePaperContract.Presenter<V> {

    /**
     * The local record lookup runs only after the question list arrives, because it sits inside
     * flatMap. boxId is only used when a new record has to be built.
     */
    override fun submitPaper(boxId: Long, token: String, esPaperId: String) {
        val contentObservable = api.getQuestionListByEspId(token, esPaperId)
        val observable = contentObservable.flatMap {
            combineRecordWithContent(esPaperId, this, boxId, it)
        }
        observable.subscribeAndBind(
            compositeSubscription,
            mvpView,
            { pair -> onQuestionListLoaded(this, pair) },
            { throwable -> onQuestionListError(this, throwable) }
        )
    }

    /**
     * Builds a fresh in-memory record for a paper that has no stored progress. paperId must be
     * numeric, or toLong throws NumberFormatException.
     */
    private fun createRecord(boxId: Long, paperId: String): ChapterOrPaperExerciseRecord {
        val record = ChapterOrPaperExerciseRecord()
        record.boxId = boxId
        record.uid = UserHelper.getUserId()
        // Type 1001 matches the "1001" that findRecord searches with, so a stored copy of this
        // record would be found by that same lookup.
        record.type = 1001
        record.recordJson = ""
        record.chapterIdOrPaperId = paperId.toLong()
        return record
    }

    private fun combineRecordWithContent(
        esPaperId: String,
        presenter: EstimatePaperPresenter<V>,
        boxId: Long,
        content: EstimatePaperContentRes,
    ): Observable<Pair<EstimatePaperContentRes, EstimatePaperRecordManager>> {

        var welsaNexRecord =
            WelsaNexRecordManager.getInstance().findRecord(UserHelper.getUserId()
                .toString(), "1001", "" + esPaperId)

        // No record is stored for this user, type and paper, so one is built from scratch.
        if (welsaNexRecord == null) {
            welsaNexRecord = presenter.createRecord(boxId, esPaperId)
        }

        // 记录为空或解析失败时使用新的试卷记录
        val recordJson = welsaNexRecord.recordJson
        val paperRecord = recordJson?.let { getJson(it, EstimatePaperRecord::class.java) }
            ?: EstimatePaperRecord(boxId, esPaperId.toLong())
        val recordManager = EstimatePaperRecordManager(welsaNexRecord, paperRecord)
        // Observable.just makes this step synchronous, so the lookup runs on the thread that
        // emitted the network response.
        return Observable.just(Pair(content, recordManager))
    }

    private fun onQuestionListLoaded(presenter: EstimatePaperPresenter<V>, pair: Pair<EstimatePaperContentRes, EstimatePaperRecordManager>) {
        // A response with null data or a null list counts as a load error and reports the
        // response's hqException.
        val hasError = pair.first.data == null
                || pair.first.data.getList() == null
        if (!hasError) {
            presenter.mvpView.showQuestions(pair.first.data.getList(), pair.second)
        } else {
            presenter.mvpView.showLoadError(pair.first.hqException)
        }
    }

    /**
     * Failures from the request, or from the record lookup inside flatMap, end up here.
     */
    private fun onQuestionListError(presenter: EstimatePaperPresenter<V>, t: Throwable) {
        presenter.mvpView.showLoadError(t)
    }

}
