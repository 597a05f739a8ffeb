/*
 * Creates a fresh PaperRecordDataSource whenever the paging library needs one, for example after
 * invalidation, and posts it to sourceLiveData. Observers can then follow the current source's
 * network state and call its retry.
 */
package exerciserecord.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.lorlanex.android.tiku.data.ITikuApi
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.ui.exerciserecord.RecordModel
import java.util.concurrent.Executor

class PaperRecordDataSourceFactory(
    private val retryExecutor: Executor,
    private val iTikuApi: ITikuApi,
    private val jApi: JApi,
    private val id: Long,
    private val recordType: Int
) : DataSource.Factory<Int, RecordModel<Any>>() {
    
    /**
     * Holds the most recently created source; each create replaces the earlier value.
     */
    val sourceLiveData = MutableLiveData<PaperRecordDataSource>()
    
    override fun create(): DataSource<Int, RecordModel<Any>> {
        val source = PaperRecordDataSource(
            retryExecutor, iTikuApi, jApi, id, recordType
        )
        // postValue hands the source to observers asynchronously on the main thread, after create
        // has already returned it to the paging library.
        sourceLiveData.postValue(source)
        return source
    }
}
