/*
 * Creates a new HomeworkRecordDataSource each time the paging library asks for one and publishes
 * it through sourceLiveData, so observers can reach the current source's state LiveData and its
 * retry.
 */
package exerciserecord.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.lorlanex.android.tiku.data.JApi
import com.lorlanex.android.tiku.ui.exerciserecord.RecordModel
import java.util.concurrent.Executor

class HomeworkRecordDataSourceFactory(
    private val retryExecutor: Executor,
    private val jApi: JApi,
    private val userId: Long,
    private val courseId: Long,
    private val recordType: Int
) : DataSource.Factory<Int, RecordModel<Any>>() {

    /**
     * Holds the most recently created source; each call to create replaces the previous value.
     */
    val sourceLiveData = MutableLiveData<HomeworkRecordDataSource>()

    override fun create(): DataSource<Int, RecordModel<Any>> {
        // The userId value is passed as the source's id parameter.
        val source = HomeworkRecordDataSource(retryExecutor, jApi, userId, recordType)
        // postValue delivers the source to observers later on the main thread, after create has
        // already returned it.
        sourceLiveData.postValue(source)
        return source
    }
}
