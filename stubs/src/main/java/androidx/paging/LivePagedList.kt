/* Stand-in for AndroidX paging's (2.x) toLiveData: a LiveData of PagedLists from a DataSource.Factory; the
   first page loads on the fetch executor when the LiveData becomes active, and again from a new DataSource
   each time the current one is invalidated. */
@file:JvmName("LivePagedListKt")

package androidx.paging

import androidx.lifecycle.LiveData
import java.util.concurrent.Executor
import java.util.concurrent.Executors

private val defaultFetchExecutor: Executor by lazy { Executors.newFixedThreadPool(2) }

private class LivePagedList<Key : Any, Value : Any>(
    private val factory: DataSource.Factory<Key, Value>,
    private val config: PagedList.Config,
    private val initialKey: Key?,
    private val fetchExecutor: Executor
) : LiveData<PagedList<Value>>() {
    private var currentSource: DataSource<Key, Value>? = null
    private var started = false

    private val invalidatedCallback = DataSource.InvalidatedCallback { load() }

    override fun onActive() {
        if (!started) {
            started = true
            load()
        }
    }

    private fun load() {
        fetchExecutor.execute {
            currentSource?.removeInvalidatedCallback(invalidatedCallback)
            val source = factory.create()
            currentSource = source
            source.addInvalidatedCallback(invalidatedCallback)
            val list = PagedList.create(source, config, fetchExecutor, initialKey)
            if (!source.isInvalid) {
                postValue(list)
            }
        }
    }
}

public fun <Key : Any, Value : Any> DataSource.Factory<Key, Value>.toLiveData(
    config: PagedList.Config,
    initialLoadKey: Key? = null,
    fetchExecutor: Executor = defaultFetchExecutor
): LiveData<PagedList<Value>> = LivePagedList(this, config, initialLoadKey, fetchExecutor)

public fun <Key : Any, Value : Any> DataSource.Factory<Key, Value>.toLiveData(
    pageSize: Int,
    initialLoadKey: Key? = null,
    fetchExecutor: Executor = defaultFetchExecutor
): LiveData<PagedList<Value>> = toLiveData(
    PagedList.Config.Builder().setPageSize(pageSize).build(), initialLoadKey, fetchExecutor
)
