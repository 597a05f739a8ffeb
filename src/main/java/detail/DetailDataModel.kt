package detail

import com.lorlanex.android.studycenter.model.product.IProductLesson
import com.lorlanex.android.studycenter.model.product.IProductLive
import com.lorlanex.android.studycenter.model.product.IProductLivePlayback
import com.lorlanex.android.studycenter.model.product.IProductRecord
import com.velrono.data.models.CourseDetail2

/**
 * What a course detail page holds and has chosen: the videos it can play (recorded lessons and live
 * playbacks, in video-index order), the catalogue's lessons, and the lesson chosen with the record
 * or playback playing. Choosing a record or a live lesson lets the other go.
 */
class DetailDataModel {
    private var recordList: List<CourseDetail2> = emptyList()
    private var lessonList: List<IProductLesson> = emptyList()
    private var currentLesson: IProductLesson? = null
    private var currentRecord: IProductRecord? = null
    private var currentPlayback: IProductLivePlayback? = null

    fun setRecordList(list: List<CourseDetail2>?) {
        recordList = list ?: emptyList()
    }

    fun getRecordList(): List<CourseDetail2> = recordList

    fun setLessonList(list: List<IProductLesson>?) {
        lessonList = list ?: emptyList()
    }

    fun getLessonList(): List<IProductLesson> = lessonList

    fun selectRecord(record: IProductRecord) {
        currentLesson = record
        currentRecord = record
        currentPlayback = null
    }

    fun selectLive(live: IProductLive) {
        currentLesson = live
        currentRecord = null
        currentPlayback = null
    }

    /** The live lesson is chosen and its playback plays. */
    fun selectLivePlayback(live: IProductLive, playback: IProductLivePlayback) {
        selectLive(live)
        currentPlayback = playback
    }

    /** The playback plays; the chosen lesson stays. */
    fun selectPlayback(playback: IProductLivePlayback) {
        currentRecord = null
        currentPlayback = playback
    }

    fun getCurrentLesson(): IProductLesson? = currentLesson

    fun getCurrentPlayback(): IProductLivePlayback? = currentPlayback

    /** The lesson whose video plays: the record, or the live lesson of the playback; null while a live lesson shows. */
    fun getPlayingLesson(): IProductLesson? = if (currentRecord != null || currentPlayback != null) currentLesson else null

    fun isRecordType(): Boolean = currentRecord != null

    /** The index in the video list of the record or playback playing; -1 when none plays. */
    fun getCurrentVideoIndex(): Int = currentRecord?.courseVideoIndex ?: currentPlayback?.courseVideoIndex ?: -1
}
