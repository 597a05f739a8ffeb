package catalogue

import com.lorlanex.android.studycenter.model.product.IProductLesson
import com.lorlanex.android.studycenter.model.product.IProductLivePlayback

/** What a combined course's catalogue tells its page: a lesson or a playback was chosen. */
interface CombineCatalogueCallback {
    fun onLessonItemClick(position: Int, iProductLesson: IProductLesson)

    /** The playback plays from time (ms); -1 from where the user stopped. */
    fun onPlaybackSelected(liveCourseNodeInfo: IProductLivePlayback, time: Long)

    fun getCurrentLivePlayback(): IProductLivePlayback?
}
