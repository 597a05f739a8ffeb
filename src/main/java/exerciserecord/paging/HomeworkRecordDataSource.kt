/*
 * Loads homework exercise records for the paging library by position, turning each API response
 * into RecordModel items plus a total count. loadInitial and loadRange both go through
 * requestHomeworkRecord and report progress through networkState, while initialState changes only
 * during the first load. A failed load stores a closure that repeats the same call, and retry runs
 * it once on retryExecutor.
 */
package exerciserecord.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PositionalDataSource
import com.lorlanex.android.platform.kt.subscribeBy
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.ui.exerciserecord.ExerciseRecordType
import com.lorlanex.android.tiku.ui.exerciserecord.PagedRecordModel
import com.lorlanex.android.tiku.ui.exerciserecord.RecordModel
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.utils.paging.NetworkState
import com.yy.android.educommon.log.Logger
import io.reactivex.Observable
import java.util.concurrent.Executor

/**
 * PositionalDataSource keyed by item position; id and recordType stay fixed for the life of the
 * source and are sent with every request.
 */
class HomeworkRecordDataSource(
    private val retryExecutor: Executor,
    private val jApi: JApi,
    private val id: Long,
    private val recordType: Int
) : PositionalDataSource<RecordModel<Any>>() {

    /**
     * Holds the load to repeat after the most recent failure; it is set only in the onError
     * handlers and cleared whenever a new load starts or retry takes it.
     */
    private var retryAction: (() -> Any)? = null

    /**
     * Receives LOADING, LOADED or an error for every load, range loads included; initialState
     * below changes only inside loadInitial.
     */
    val networkState = MutableLiveData<NetworkState>()
    val initialState = MutableLiveData<NetworkState>()
    private var pageCount = 0

    /**
     * Builds the request for one slice; callers pass an item position as pageIndex, so loadRange
     * at startPosition 40 with loadSize 20 sends pageIndex 40 and pageSize 20.
     */
    fun requestHomeworkRecord(id: Long, recordType: Int,
                              pageIndex: Int, pageSize: Int)
    : Observable<PagedRecordModel> {
        return jApi.getHomeworkRecord(UserHelper.getAuthorization(), id, recordType, pageIndex, pageSize)
            .flatMap { homeworkExerciseRecordRes ->
                val homeworkRecords = mutableListOf<RecordModel<Any>>()
                val total: Int
                val data = homeworkExerciseRecordRes.data
                val recordList = data?.dataList
                // A failed response, a missing data object and an empty list are all handled
                // alike: no records and a total of 0, emitted as a normal value rather than an
                // error.
                if (homeworkExerciseRecordRes.isSuccessful && data != null && !recordList.isNullOrEmpty()) {
                    total = data.total
                    recordList.forEach { record ->
                        homeworkRecords.add(RecordModel(
                            id = record.homeworkId,
                            title = record.homeworkName,
                            updateDate = record.updateDate,
                            questionsCount = record.num,
                            correctCount = record.rightCount,
                            exerciseRecordType = ExerciseRecordType.fromSource(1, recordType),
                            content = record
                        ))
                    }
                } else {
                    total = 0
                }
                // Wraps the mapped list so that both the records and the server total reach the
                // caller; loadInitial needs the total for the library's count of items.
                Observable.just(
                    PagedRecordModel(
                        total = total,
                        records = homeworkRecords
                    )
                )
            }
    }

    fun retry() {
        val prevRetry = retryAction
        // Clearing before executing means a second retry call made before the repeated load
        // finishes does nothing; if that load fails again, its onError stores a fresh closure.
        retryAction = null
        prevRetry?.let {
            retryExecutor.execute {
                it.invoke()
            }
        }
    }

    override fun loadInitial(
        params: PositionalDataSource.LoadInitialParams,
        callback: PositionalDataSource.LoadInitialCallback<RecordModel<Any>>
    ) {
        // clear retry since, we refresh everything now
        initialState.postValue(NetworkState.LOADING)
        networkState.postValue(NetworkState.LOADING)
        retryAction = null
        // The server total is passed as totalCount, with requestedStartPosition as the position of
        // the first returned record.
        requestHomeworkRecord(id, recordType, params.requestedStartPosition, params.pageSize)
            .subscribeBy(
                onSuccess = {
                    callback.onResult(it.records, params.requestedStartPosition, it.total)
                    initialState.postValue(NetworkState.LOADED)
                    networkState.postValue(NetworkState.LOADED)
                },
                onError = {
                    Logger.e(this, "loadInitial: ", it)
                    retryAction = {
                        loadInitial(params, callback)
                    }
                    val error = NetworkState.error(it.message)
                    initialState.postValue(error)
                    networkState.postValue(error)
                }
            )
    }

    override fun loadRange(
        params: PositionalDataSource.LoadRangeParams,
        callback: PositionalDataSource.LoadRangeCallback<RecordModel<Any>>
    ) {
        networkState.postValue(NetworkState.LOADING)
        // set retry to null, as we have a new clean request
        retryAction = null
        // Range loads use startPosition and loadSize directly and pass on only the records, since
        // the total was set by the initial load; initialState is left untouched here.
        requestHomeworkRecord(id, recordType, params.startPosition, params.loadSize)
            .subscribeBy(
                onSuccess = {
                    callback.onResult(it.records)
                    networkState.postValue(NetworkState.LOADED)
                },
                onError = {
                    Logger.e(this, "loadRange: ", it)
                    retryAction = {
                        loadRange(params, callback)
                    }
                    networkState.postValue(NetworkState.error(it.message))
                }
            )
    }
}
