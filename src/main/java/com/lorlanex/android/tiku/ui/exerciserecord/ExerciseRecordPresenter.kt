/*
 * Loads paged exercise-record lists for a view and turns each page into RecordModel items that
 * reach the view through onGetRecordList. Homework records come from one API call per page. Paper
 * records need a second, blocking call that looks up titles and types for the page's paper ids.
 * Both paths share one offset counter, which advances by the number of items each page returns,
 * and both tell the view whether another page of 20 may exist. The reload methods reset the offset
 * to zero and fetch a fresh first page, while the load methods fetch the next page.
 */
package com.lorlanex.android.tiku.ui.exerciserecord

import android.text.TextUtils

import com.lorlanex.android.platform.kt.subscribeWithView
import com.lorlanex.android.platform.mvp.BasePresenter
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.response.PaperInfoRes
import com.lorlanex.android.tiku.model.PaperInfo
import com.lorlanex.android.tiku.model.PaperRecord
import com.lorlanex.android.tiku.storage.bean.WelsaNexRecordDetail
import com.lorlanex.android.tiku.storage.bean.PaperRecordItem
import com.lorlanex.android.tiku.utils.UserHelper

import io.reactivex.Observable

class ExerciseRecordPresenter<V : ExerciseRecordContract.View2>(
        private val api: ITikuApi
) : BasePresenter<V>(), ExerciseRecordContract.Presenter<V> {
    /**
     * Count of records already received, sent as the start position of the next request. The
     * homework and paper loads share it, so switching between them without a reload continues from
     * the other list's position.
     */
    private var offset = 0

    /**
     * Fetches the next homework page from the current offset without resetting it.
     */
    override fun loadHomeworkRecords(categoryId: Long, secondCategoryId: Long, recordType: Int) {
        fetchHomeworkRecords(categoryId, secondCategoryId, recordType)
    }

    override fun reloadHomeworkRecords(categoryId: Long, secondCategoryId: Long, recordType: Int) {
        offset = 0
        fetchHomeworkRecords(categoryId, secondCategoryId, recordType)
    }

    override fun loadPaperRecords(categoryId: Long, secondCategoryId: Long, recordType: Int, paparType: Int) {
        // Requests up to 20 paper records starting at offset. On a failed response or null data,
        // an empty list reaches onGetRecordList and neither noMore nor hasMore is called. Example:
        // with offset 0, a page of 20 records sets offset to 20 and calls hasMore; a next page of
        // 7 sets offset to 27 and calls noMore.
        api.getPaperRecord(UserHelper.getAuthorization(), categoryId, secondCategoryId.toInt(), recordType, paparType, offset, 20)
                .flatMap { paperRecordRes ->
                    val recordModels = ArrayList<RecordModel<Any>>()
                    if (paperRecordRes.isSuccessful && paperRecordRes.data != null) {
                        if (paperRecordRes.data.list.isNotEmpty()) {
                            val size = paperRecordRes.data.list.size
                            // The offset moves forward before the paper details are fetched, so
                            // the page stays counted even if that lookup later fails.
                            offset += size
                            // The view is touched only while attached; the offset update above
                            // happens either way.
                            if (isActive()) {
                                if (size < 20) {
                                    mvpView.noMore()
                                } else {
                                    mvpView.hasMore()
                                }
                            }
                            // The LinkedHashSet drops repeated paper ids while keeping first-seen
                            // order, so each id is requested once in the joined string.
                            val paperIdSet: MutableSet<Long> = LinkedHashSet()
                            for (paperRecord in paperRecordRes.data.list) {
                                paperIdSet.add(paperRecord.paperId)
                            }
                            // Paper titles and types are fetched in one blocking call for all ids of the page
                            val joinPaperId = TextUtils.join(",", paperIdSet)
                            // execute() blocks the thread running this flatMap, and an exception
                            // it throws ends the stream in onError. A null body or an empty map
                            // yields an empty list for this page even though the offset has
                            // already advanced.
                            val res: PaperInfoRes? = api.getPaperInfo(UserHelper.getAuthorization(), joinPaperId).execute().body()
                            if (res != null && res.data != null && res.data.isNotEmpty()) {
                                for (paperRecord: PaperRecord in paperRecordRes.data.list) {
                                    // Records whose paper id is absent from the returned map are
                                    // skipped, so the emitted list can be shorter than the page
                                    // that was counted into the offset.
                                    val paperInfo: PaperInfo? = res.data[paperRecord.paperId.toLong()]
                                    if (paperInfo != null) {
                                        val paperName = paperInfo.title
                                        // The item bundles the title, update date, paper id, paper
                                        // type, current user id, category id and record id, and
                                        // travels with the RecordModel as its payload.
                                        val newPaperRecordItem = PaperRecordItem(paperName,
                                                paperRecord.updateDate,
                                                paperInfo.paperId.toString(),
                                                paperInfo.type,
                                                UserHelper.getUserId().toString(),
                                                categoryId.toString(),
                                                paperRecord.id)

                                        recordModels.add(RecordModel(paperRecord.id,
                                                paperName,
                                                paperRecord.updateDate,
                                                0, 0, 4, newPaperRecordItem))
                                    }
                                }
                            }
                        } else if (isActive()) {
                            mvpView.noMore()
                        }
                    }
                    Observable.just(recordModels)
                }.subscribeWithView(compositeSubscription, mvpView,
                        onNext = { res ->
                            mvpView.onGetRecordList(res)
                        },
                        onError = { error ->
                            mvpView.onError(error)
                        }
                )
    }

    override fun reloadPaperRecords(categoryId: Long, secondCategoryId: Long, recordType: Int, paparType: Int) {
        offset = 0
        loadPaperRecords(categoryId, secondCategoryId, recordType, paparType)
    }

    private fun fetchHomeworkRecords(categoryId: Long, secondCategoryId: Long, recordType: Int) {
        // Uses the same paging rules as the paper path: 20 per page from the offset, noMore when
        // fewer than 20 or none arrive, and no signal on a failed response.
        api.getHomeworkExerciseRecord(UserHelper.getAuthorization(), categoryId, secondCategoryId.toInt(), recordType, offset, 20)
                .flatMap { homeworkExerciseRecordRes ->
                    val recordModels = ArrayList<RecordModel<Any>>()
                    if (homeworkExerciseRecordRes.isSuccessful && homeworkExerciseRecordRes.data != null) {
                        if (homeworkExerciseRecordRes.data.list.isNotEmpty()) {
                            val size = homeworkExerciseRecordRes.data.list.size
                            offset += size
                            if (isActive()) {
                                if (size < 20) {
                                    mvpView.noMore()
                                } else {
                                    mvpView.hasMore()
                                }
                            }
                            for (welsaNexRecordDetail: WelsaNexRecordDetail in homeworkExerciseRecordRes.data.list) {
                                // Each detail maps one-to-one to a RecordModel. The requested
                                // recordType and the raw detail go in as the payload, and the id
                                // and update date are converted to Long.
                                recordModels.add(
                                    RecordModel(
                                        welsaNexRecordDetail.homework_id.toLong(),
                                        welsaNexRecordDetail.homework_name,
                                        welsaNexRecordDetail.update_date.toLong(),
                                        welsaNexRecordDetail.num,
                                        welsaNexRecordDetail.right_count,
                                        recordType, welsaNexRecordDetail
                                    )
                                )
                            }
                        } else if (isActive()) {
                            mvpView.noMore()
                        }
                    }
                    // Wraps the list, possibly empty, as a single emission, so flatMap hands
                    // exactly one list to onNext per request.
                    Observable.just(recordModels)
                }.subscribeWithView(compositeSubscription, mvpView,
                        onNext = { res ->
                            mvpView.onGetRecordList(res)
                        },
                        onError = { error ->
                            mvpView.onError(error)
                        }
                )
    }
}
