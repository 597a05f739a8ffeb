/*
 * Turns each loadRecords call into a fresh Listing from the repository. It exposes that listing's
 * paged list and state streams, which switch to the newest listing whenever the parameters change.
 * Refresh and retry act on whichever listing is current.
 */
package com.lorlanex.android.tiku.ui.exerciserecord

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.lorlanex.android.tiku.utils.paging.Listing
import com.lorlanex.android.tiku.utils.paging.NetworkState

/**
 * 练习记录ViewModel类
 */
class ExerciseRecordViewModel(
    private val boxId: Long,
    private val categoryId: Long,
    repository: ExerciseRecordRepository
) : ViewModel() {

    /**
     * Each value set here replaces the current listing. boxId and categoryId always come from the
     * constructor.
     */
    private val paramsLiveData = MutableLiveData<RecordRequestParams>()

    /**
     * Runs only while the derived LiveData is observed, so listing.value stays null until then.
     */
    private val listing: LiveData<Listing<RecordModel<Any>>> = Transformations.map(paramsLiveData) {
        loadListing(repository, it)
    }

    val pagedList: LiveData<PagedList<RecordModel<Any>>> =
        Transformations.switchMap(listing) {
            it.pagedList
        }

    val refreshState: LiveData<NetworkState> = Transformations.switchMap(listing) {
        it.networkState
    }

    val networkState: LiveData<NetworkState> = Transformations.switchMap(listing) {
        it.refreshState
    }

    /**
     * A requestType of 1 picks the homework records and any other value picks the paper records,
     * both in pages of 20. type must be non-null or the !! throws NullPointerException.
     */
    private fun loadListing(repository: ExerciseRecordRepository, params: RecordRequestParams): Listing<RecordModel<Any>> {
        return if (params.requestType == 1) {
            repository.homeworkListing(params.boxId, params.categoryId, params.type!!, 20)
        } else {
            repository.paperListing(params.boxId, params.categoryId, params.type!!, params.source, 20)
        }
    }

    fun loadRecords(type: Int?, source: Int?, requestType: Int) {
        paramsLiveData.value = RecordRequestParams(boxId, categoryId, type, source, requestType)
    }

    /**
     * Does nothing while no listing has been built.
     */
    fun refresh() {
        listing.value?.refresh?.invoke()
    }

    fun retry() {
        listing.value?.retry?.invoke()
    }

    data class RecordRequestParams(
        val boxId: Long,
        val categoryId: Long,
        val type: Int?,
        val source: Int?,
        val requestType: Int // 请求类别，1为作业中心请求，其他为答题请求
    )
}
