/*
 * Loads wrong-question data for a book and category from JApi and hands each result to the MVP
 * view. Each public method builds one Observable request and subscribes it through a platform
 * helper, passing compositeSubscription and mvpView. Success goes to a private onXLoaded handler
 * and failure to an onXError handler. The loaded handlers check the response status and wrap an
 * unsuccessful body in an ApiException for the view. getModel instead zips three requests, each
 * with its own error fallback, and makes a fourth, blocking request inside the zip step before
 * packing everything into one DestroyQuestionData.
 */
package com.lorlanex.android.tiku.ui.wrong

import exception.ApiException
import com.lorlanex.android.platform.kt.subscribeOnView
import com.lorlanex.android.platform.kt.subscribeToView
import com.lorlanex.android.platform.kt.subscribeView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.data.response.ChapterListRes
import com.lorlanex.android.tiku.data.response.DestroyQuestionIdsRes
import com.lorlanex.android.tiku.data.response.ErrorQuestionIdsRes
import com.lorlanex.android.tiku.data.response.MaterialListRes
import com.lorlanex.android.tiku.data.response.UnCategorizedQuestionIdsRes
import com.yy.android.educommon.log.Logger
import io.reactivex.Observable
import model.DestroyQuestionData

/**
 * Declared open with a generic view type so subclasses can override the calls. Besides api, it
 * uses only compositeSubscription and mvpView from BasePresenter.
 */
open class WrongQuestionPresenter2<V: WrongQuestionPageContract.WrongQuestionView>(
    private val api: JApi
) : BasePresenter<V>(), WrongQuestionPageContract.WrongQuestionPresenter<V> {

    override fun getChapterList(
        passport: String,
        bookId: Long,
        mode: Int,
        categoryId: Int,
        origin: Int?,
    ) {
        // The arguments go in a different order from this method's parameters: categoryId comes
        // first and passport last.
        val orig: Observable<ChapterListRes> = api.getChapterList(categoryId, bookId, mode, origin, passport)
        orig.subscribeOnView(
            compositeSubscription,
            mvpView,
            {
                onChapterListLoaded(it)
            },
            {
                onChapterListError(it)
            },
        )
    }

    private fun onChapterListLoaded(
        response: ChapterListRes,
    ) {
        // Only the status is checked here, and data is handed to showChapters without a null
        // check.
        if (response.isSuccessful) {
            val totalChapterList = response.data
            mvpView.showChapters(totalChapterList)
        } else {
            mvpView.onError(ApiException(response.getStatusCode(), response.getMessage()))
        }
    }

    private fun onChapterListError(t: Throwable) {
        mvpView.onError(t)
    }

    override fun getQuestions(
        passport: String,
        bookId: Long,
        categoryId: Int,
        objType: Int,
        objId: String?,
        from: Int,
        rows: Int,
        isTotal: Int,
        retry: Boolean,
    ) {
        val orig: Observable<ErrorQuestionIdsRes> = api.getErrorQuestion(
            passport,
            bookId,
            categoryId,
            objType,
            objId,
            from,
            rows,
            isTotal
        )
        orig.subscribeView(
            compositeSubscription,
            mvpView,
            {
                onErrorIdsLoaded(it)
            },
            {
                onErrorIdsError(it)
            },
        )
    }

    private fun onErrorIdsLoaded(
        response: ErrorQuestionIdsRes,
    ) {
        // A successful response with null data counts as a failure. It is wrapped in an
        // ApiException and sent through onErrorIdsError, so the view gets showError.
        if (response.isSuccessful && response.data != null) {
            val ids = response.data.question_ids
            // The false flag here, against true in onDoneErrorIdsLoaded, lets the view tell this
            // id list from the done list.
            mvpView.showQuestionIds(ids, response.data.total, false)
        } else {
            onErrorIdsError(ApiException(response.getStatusCode(), response.getMessage()))
        }
    }

    private fun onErrorIdsError(t: Throwable) {
        // This is the only failure path in the class that calls showError; every other one calls
        // mvpView.onError.
        mvpView.showError(t)
    }

    override fun loadMaterials(passport: String, categoryId: Int) {
        // This request goes through ApiFactory's shared jApi instance, not the api passed to the
        // constructor, so a substituted api does not affect it.
        val orig: Observable<MaterialListRes> = ApiFactory.getInstance().jApi.loadMaterialList(passport, categoryId)
        orig.subscribeView(
            compositeSubscription,
            mvpView,
            { res ->
                onMaterialListLoaded(res)
            },
            { t ->
                onMaterialListError(t)
            },
        )
    }

    private fun onMaterialListLoaded(response: MaterialListRes) {
        if (response.isSuccessful && response.data != null) {
            mvpView.showMaterials(response.data)
        } else {
            mvpView.onError(ApiException(response.getStatusCode(), response.getMessage()))
        }
    }

    private fun onMaterialListError(t: Throwable) {
        mvpView.onError(t)
    }

    override fun getDoneErrorQuestion(passport: String, bookId: Long, categoryId: Int, objType: Int, objId: String?) {
        val orig: Observable<DestroyQuestionIdsRes> = api.getDoneErrorQuestion(passport, bookId, categoryId, objType, objId)
        orig.subscribeToView(
            compositeSubscription,
            mvpView,
            {
                onDoneErrorIdsLoaded(it)
            },
            {
                onDoneErrorIdsError(it)
            },
        )
    }

    private fun onDoneErrorIdsLoaded(
        response: DestroyQuestionIdsRes,
    ) {
        if (response.isSuccessful && response.data != null) {
            val ids = response.data.question_ids
            mvpView.showQuestionIds(ids, response.data.total, true)
        } else {
            mvpView.onError(ApiException(response.getStatusCode(), response.getMessage()))
        }
    }

    private fun onDoneErrorIdsError(t: Throwable) {
        mvpView.onError(t)
    }

    override fun getModel(
        passport: String,
        bookId: Long,
        categoryId: Int,
        objType: Int,
        mode: Int,
        origin: Int?,
    ) {
        // objId is fixed to "0". Each of the three sources replaces its own error with an empty
        // response, so a single failed request does not fail the zip and the overview is built
        // from whatever arrived.
        val doneQuestionObs = api.getDoneErrorQuestion(passport, bookId, categoryId, objType, "0")
            .onErrorResumeNext { throwable: Throwable -> doneErrorIdsFallback(throwable) }
        val chapterListObs = api.getChapterList(categoryId, bookId, mode, origin, passport)
            .onErrorResumeNext { throwable: Throwable -> chapterListFallback(throwable) }
        // Unlike the other two fallbacks, this one logs nothing.
        val wrongQuestionTypeObs = api
            .getUnCategorizedWrongQuestions(passport, categoryId, bookId)
            .onErrorResumeNext(Observable.just(UnCategorizedQuestionIdsRes()))
        // zip calls buildOverview once it has one item from every source. An exception thrown
        // there, such as one from the blocking execute call, reaches onOverviewError.
        val obs: Observable<DestroyQuestionData> = Observable.zip(
            doneQuestionObs,
            chapterListObs,
            wrongQuestionTypeObs
        ) { destroyQuestionIdsRes, chapterListRes, wrongQuestionIdRes ->
            buildOverview(
                passport,
                bookId,
                categoryId,
                destroyQuestionIdsRes,
                chapterListRes,
                wrongQuestionIdRes
            )
        }
        obs.subscribeOnView(
            compositeSubscription,
            mvpView,
            {
                onOverviewLoaded(it)
            },
            {
                onOverviewError(it)
            },
        )
    }

    private fun onOverviewLoaded(
        overview: DestroyQuestionData,
    ) {
        mvpView.showResult(overview)
    }

    private fun onOverviewError(t: Throwable) {
        mvpView.onError(t)
    }

    private fun doneErrorIdsFallback(t: Throwable): Observable<DestroyQuestionIdsRes> {
        Logger.e(this, " getModel getDoneErrorQuestion ", t)
        return Observable.just(DestroyQuestionIdsRes())
    }

    private fun chapterListFallback(t: Throwable): Observable<ChapterListRes> {
        Logger.e(this, " getModel getChapterList ", t)
        return Observable.just(ChapterListRes())
    }

    private fun buildOverview(
        passport: String,
        bookId: Long,
        categoryId: Int,
        destroyQuestionIdsRes: DestroyQuestionIdsRes,
        chapterListRes: ChapterListRes,
        wrongQuestionTypeIdRes: UnCategorizedQuestionIdsRes,
    ): DestroyQuestionData {
        // Synchronous request; a missing or unsuccessful body falls back to an empty response
        val emptyRes = ErrorQuestionIdsRes()
        // This is a blocking Retrofit call made inside the zip function, so it runs on whichever
        // thread delivers the zipped items. The literals sit in the positions where getQuestions
        // passes objType, objId, from, rows and isTotal.
        val synRes = api.getErrorQuestionSyn(
            passport,
            bookId,
            categoryId,
            0,
            "0",
            0,
            5,
            1
        ).execute().body()
        val errorQuestionIdsRes: ErrorQuestionIdsRes =
            if (synRes != null && synRes.isSuccessful) synRes else emptyRes
        // The three async responses are unpacked without status checks, so a fallback or
        // unsuccessful body contributes whatever data it holds. Only the blocking result is
        // filtered by isSuccessful.
        val dataDestroyQuestionData = DestroyQuestionData()
        dataDestroyQuestionData.setDoneErrorQuestionIds(destroyQuestionIdsRes.data)
        dataDestroyQuestionData.setChapterList(chapterListRes.data)
        dataDestroyQuestionData.setErrorQuestionIds(errorQuestionIdsRes.data)
        dataDestroyQuestionData.setUnCategorizedQuestionIds(wrongQuestionTypeIdRes.data)
        return dataDestroyQuestionData
    }
}
