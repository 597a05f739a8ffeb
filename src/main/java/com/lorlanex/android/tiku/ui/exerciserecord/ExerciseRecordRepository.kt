/*
 * Builds paged lists of exercise records for two record kinds. Each list gets its own data source
 * factory, with the same paging settings for both kinds. Each list is bundled with its load-state
 * streams and its refresh and retry actions into a Listing, and all page fetches run on the
 * network executor.
 */
package com.lorlanex.android.tiku.ui.exerciserecord

import androidx.lifecycle.Transformations
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import exerciserecord.paging.HomeworkRecordDataSourceFactory
import exerciserecord.paging.PaperRecordDataSourceFactory
import com.lorlanex.android.tiku.utils.paging.Listing
import java.util.concurrent.Executor

/**
 * 练习记录仓库类
 */
class ExerciseRecordRepository(
    private val iTikuApi: ITikuApi,
    private val jApi: JApi,
    private val networkExecutor: Executor
) {

    /**
     * 获取作业中心的练习记录列表
     */
    fun homeworkListing(boxId: Long, categoryId: Long, recordType: Int, pageSize: Int): Listing<RecordModel<Any>> {
        // A new factory is made on each call, so every listing has its own data sources and state.
        val sourceFactory = HomeworkRecordDataSourceFactory(networkExecutor, jApi, boxId, categoryId, recordType)
        // With pageSize 20 this gives a prefetch distance of 10 and a first load of 40 items.
        // Placeholders are off, so the list holds only loaded items.
        val pagedList = sourceFactory.toLiveData(
            config = PagedList.Config.Builder()
                .setPageSize(pageSize)
                .setPrefetchDistance(pageSize / 2)
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(pageSize * 2)
                .build(),
            fetchExecutor = networkExecutor
        )
        // switchMap re-subscribes whenever sourceLiveData emits a new source, so after an
        // invalidate both states follow the new source.
        val networkState = Transformations.switchMap(sourceFactory.sourceLiveData) { it.networkState }
        val refreshState = Transformations.switchMap(sourceFactory.sourceLiveData) { it.initialState }

        return Listing(
            pagedList,
            refreshState,
            networkState,
            {
                // Invalidating the current source makes the paged LiveData ask the factory for a
                // fresh one and reload from the start. Before any source exists, this does
                // nothing.
                sourceFactory.sourceLiveData.value?.invalidate()
            },
            {
                sourceFactory.sourceLiveData.value?.retry()
            }
        )
    }

    /**
     * 获取答题练习记录列表
     */
    fun paperListing(boxId: Long, categoryId: Long, recordType: Int, questionCategoryId: Int?, pageSize: Int): Listing<RecordModel<Any>> {
        // Wired the same way as homeworkListing, except that this factory also receives iTikuApi.
        val sourceFactory = PaperRecordDataSourceFactory(networkExecutor, iTikuApi, jApi, boxId, recordType)
        val pagedList = sourceFactory.toLiveData(
            config = PagedList.Config.Builder()
                .setPageSize(pageSize)
                .setPrefetchDistance(pageSize / 2)
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(pageSize * 2)
                .build(),
            fetchExecutor = networkExecutor
        )
        val networkState = Transformations.switchMap(sourceFactory.sourceLiveData) { it.networkState }
        val refreshState = Transformations.switchMap(sourceFactory.sourceLiveData) { it.initialState }

        return Listing(
            pagedList,
            refreshState,
            networkState,
            {
                sourceFactory.sourceLiveData.value?.invalidate()
            },
            {
                sourceFactory.sourceLiveData.value?.retry()
            }
        )
    }

}
