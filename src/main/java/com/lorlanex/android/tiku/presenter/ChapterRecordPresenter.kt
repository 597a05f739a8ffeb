/*
 * Loads a chapter knowledge tree together with the user's last-exercise record, or refreshes only
 * that record. Both paths share observeChapterRecord, which maps the server statistic into a
 * HomeChapterRecordModel and marks whether a matching local record exists. saveExercise zips the
 * tree and record streams, so the view gets the selected record and then the tree only once both
 * have arrived. The mvpView is cast to ItemSelectionView and ErrorView, so the bound view must
 * implement those contracts or a ClassCastException follows.
 */
package com.lorlanex.android.tiku.presenter

import com.lorlanex.android.platform.kt.subscribeForView
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.storage.WelsaNexRecordManager
import com.lorlanex.android.tiku.ui.welsanex.model.ChapterKnowledgeNodeModel
import com.lorlanex.android.tiku.ui.home.index.model.HomeChapterRecordModel
import com.lorlanex.android.tiku.ui.home.index.response.UserLastWelsaNexRes
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.widgets.recyclertree.TreeNode
import com.yy.android.educommon.log.EduLog
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * 处理上次做到，以及刷新做到的case
 */
class ChapterRecordPresenter<V : TikuPresenterContracts.ChapterTreeView<ChapterKnowledgeNodeModel>>(
    jApi: JApi, private val subjectId: Long
) : ChapterListPresenter<V>(jApi), TikuPresenterContracts.ChapterProgressView {

    private val api = jApi

    private fun toPair(
        list: List<TreeNode<ChapterKnowledgeNodeModel>>,
        record: HomeChapterRecordModel
    ): Pair<List<TreeNode<ChapterKnowledgeNodeModel>>, HomeChapterRecordModel> {
        // Used as the zip combiner; it only pairs the two results so they reach the view together.
        return list to record
    }

    private fun onRecordsLoaded(
        pair: Pair<List<TreeNode<ChapterKnowledgeNodeModel>>, HomeChapterRecordModel>
    ) {
        (mvpView as TikuPresenterContracts.ItemSelectionView).onItemSelected(pair.second)
        // The selection is pushed before the tree is shown.
        mvpView.showKnowledgeTree(pair.first)
    }

    private fun onRecordsError(it: Throwable) {
        (mvpView as ErrorView).onError(it)
    }

    private fun observeChapterRecord(
        passport: String, categoryId: Long, categoryLevel: Int,
        secondCategoryId: Long): Observable<HomeChapterRecordModel> {
        return api.getUserExerciseStatisticByCategory(
            secondCategoryId, categoryId, categoryLevel, passport)
            .flatMap { buildRecord(categoryLevel, it) }.onErrorResumeNext { e: Throwable -> onChapterRecordError(e) }
            .subscribeOn(Schedulers.io())
    }

    private fun buildRecord(
        categoryLevel: Int,
        res: UserLastWelsaNexRes
    ): Observable<HomeChapterRecordModel> {
        val record = HomeChapterRecordModel().apply {
            // The lookup key is built with toString, so when data, the last exercise, or its objId
            // is null the key becomes the text "null" and normally finds nothing.
            if (WelsaNexRecordManager.getInstance().findRecord(
                    UserHelper.getUserId().toString(), "0",
                    res.data?.tikuLastWelsaNex?.objId.toString()) != null) {
                hasRecord = true
            }
            type = categoryLevel
            data = res.data
        }
        return Observable.just(record)
    }

    private fun onChapterRecordError(it: Throwable): Observable<HomeChapterRecordModel> {
        EduLog.warn(this, "keepon chapterRecordObservable: ", it)
        // An empty model has hasRecord left at its default and no data, which the view receives as
        // an ordinary selection.
        return Observable.just(HomeChapterRecordModel())
    }

    private fun onHeadRecordLoaded(it: HomeChapterRecordModel) {
        (mvpView as TikuPresenterContracts.ItemSelectionView).onItemSelected(it)
    }

    private fun onHeadRecordError(it: Throwable) {
        // Refresh errors are only logged; the view keeps whatever record it already shows.
        EduLog.e(this, "keepon refreshHeadRecord error", it)
    }

    override fun saveExercise(
        token: String, subjectId: Long, categoryLevel: Int,
        categoryId: Int?, secondCategoryId: Int) {
        val chapterObservable = fetchChapterTree(token, subjectId,
            categoryLevel, categoryId, secondCategoryId)
        // The arguments are passed positionally into observeChapterRecord's (passport, categoryId,
        // categoryLevel, secondCategoryId) parameters, so their order decides which API parameter
        // each value fills.
        val chapterRecordObservable = observeChapterRecord(token, this.subjectId, secondCategoryId, subjectId)
        val combinedObservable: Observable<Pair<List<TreeNode<ChapterKnowledgeNodeModel>>, HomeChapterRecordModel>> = Observable.zip(
            chapterObservable, chapterRecordObservable, this::toPair)
        subscribeForView(combinedObservable,
            compositeSubscription, mvpView, { this.onRecordsLoaded(it) }, { this.onRecordsError(it) })
    }

    override fun showChapterProgress(passport: String, subjectId: Long, categoryLevel: Int, secondCategoryId: Long) {
        val chapterRecordObservable = observeChapterRecord(passport, subjectId, categoryLevel, secondCategoryId)
        subscribeForView(chapterRecordObservable, compositeSubscription, mvpView, { this.onHeadRecordLoaded(it) }, { this.onHeadRecordError(it) })
    }

}
