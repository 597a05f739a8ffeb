/*
 * Loads paper exercise records for the paging library by appending pages, using a running count of
 * received records as the request offset. loadInitial resets that count and loadAfter continues
 * from it; loadBefore does nothing, so the list only grows at its end. Each load posts LOADING,
 * LOADED or an error to networkState, with initialState tracking only the first load. A failed
 * load leaves a closure that retry runs once on retryExecutor.
 */
package exerciserecord.paging

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.paging.ItemKeyedDataSource
import com.lorlanex.android.platform.kt.subscribeBy
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.ui.exerciserecord.ExerciseRecordType
import com.lorlanex.android.tiku.ui.exerciserecord.RecordModel
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.tiku.utils.paging.NetworkState
import com.yy.android.educommon.log.Logger
import io.reactivex.Observable
import java.util.concurrent.Executor

class PaperRecordDataSource(
    private val retryExecutor: Executor,
    private val iTikuApi: ITikuApi,
    private val jApi: JApi,
    private val id: Long,
    private val recordType: Int
) : ItemKeyedDataSource<Int, RecordModel<Any>>() {

    /**
     * Holds the load to repeat after the latest failure; it is cleared when any new load starts or
     * when retry takes it.
     */
    private var retryAction: (() -> Any)? = null

    val networkState = MutableLiveData<NetworkState>()
    val initialState = MutableLiveData<NetworkState>()

    /**
     * Number of records received since the last loadInitial; it is both the offset sent to the
     * server and the key returned by getKey.
     */
    private var loadedCount = 0

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<RecordModel<Any>>
    ) {
        // clear retry since, we refresh everything now
        loadedCount = 0
        networkState.postValue(NetworkState.LOADING)
        initialState.postValue(NetworkState.LOADING)
        retryAction = null
        // Only the requested size is taken from params; the offset comes from loadedCount, which
        // is 0 at this point.
        requestPaperRecord(id, recordType, params.requestedLoadSize)
            .subscribeBy(
                onSuccess = { records ->
                    callback.onResult(records)
                    networkState.postValue(NetworkState.LOADED)
                    initialState.postValue(NetworkState.LOADED)
                },
                onError = {
                    Logger.e(this, "loadInitial: ", it)
                    val error = NetworkState.error(it.message)
                    networkState.postValue(error)
                    initialState.postValue(error)
                    retryAction = {
                        loadInitial(params, callback)
                    }
                }
            )
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<RecordModel<Any>>) {
        // ignored, since we only append to initial load
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<RecordModel<Any>>) {
        networkState.postValue(NetworkState.LOADING)
        // set retry to null, as we have a new clean request
        retryAction = null
        // params.key is not read; the next slice starts at loadedCount, so after 20 records have
        // arrived the request sends offset 20.
        requestPaperRecord(id, recordType, params.requestedLoadSize)
            .subscribeBy(
                onSuccess = {
                    callback.onResult(it)
                    networkState.postValue(NetworkState.LOADED)
                },
                onError = {
                    Logger.e(this, "loadAfter: ", it)
                    networkState.postValue(NetworkState.error(it.message))
                    retryAction = {
                        loadAfter(params, callback)
                    }
                }
            )
    }

    /**
     * Every item gets the current loadedCount as its key, whatever its content, so the key handed
     * to loadAfter is that shared count.
     */
    override fun getKey(item: RecordModel<Any>) = loadedCount

    fun requestPaperRecord(id: Long, recordType: Int, pageSize: Int)
    : Observable<List<RecordModel<Any>>> {
        // record type 9 is requested with source 301, every other type with source 2
        val source = if (recordType == 9) {
            301
        } else {
            2
        }
        // loadedCount is read here as the offset and is advanced in the mapping below once the
        // response arrives.
        return jApi.getPaperRecord(
            UserHelper.getAuthorization(), id, recordType, source, loadedCount, pageSize
        ).flatMap { paperRecordRes ->
            val paperRecords = mutableListOf<RecordModel<Any>>()

            // Only a successful, non-empty response advances loadedCount; any other response
            // yields an empty list as a normal result rather than an error.
            if (paperRecordRes.isSuccessful && paperRecordRes.data != null && !paperRecordRes.data.dataList.isNullOrEmpty()) {
                loadedCount += paperRecordRes.data.dataList.size
                // A startTime of 0 counts as absent, and endTime is used as the update date
                // instead.
                paperRecordRes.data.dataList.forEach { record ->
                    paperRecords.add(RecordModel(
                        id = record.id,
                        title = record.paperName,
                        updateDate = if (record.startTime == 0L) record.endTime else record.startTime,
                        questionsCount = record.num,
                        correctCount = record.rightCount,
                        exerciseRecordType = ExerciseRecordType.fromSource(2, recordType),
                        content = record
                    ))
                }
            }

            Log.e("TAG", "PaperRecordModelItemKeyedDataSource load [paperRecordRes] " + paperRecords.size + ":")

            Observable.just(paperRecords)
        }
    }

    fun retry() {
        val prevRetry = retryAction
        // Clearing before executing keeps a repeated retry call from running the same load twice;
        // a further failure stores a new closure.
        retryAction = null
        prevRetry?.let {
            retryExecutor.execute {
                it.invoke()
            }
        }
    }
}
