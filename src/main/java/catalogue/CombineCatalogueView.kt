package catalogue

import com.lorlanex.android.studycenter.data.course.product.CombineLessonInfo
import com.lorlanex.android.studycenter.model.product.IProductLivePlayback

/** The catalogue of a combined course's page: its lessons, the one chosen, and playbacks played from it. */
interface CombineCatalogueView {
    fun setLessonList(lessonList: List<CombineLessonInfo>)

    fun selectLesson(index: Int, isRecord: Boolean)

    fun refresh()

    /** Plays the playback as if tapped; scrollTo says whether the catalogue scrolls to it. */
    fun onPlaybackClick(playback: IProductLivePlayback, scrollTo: Boolean)
}
