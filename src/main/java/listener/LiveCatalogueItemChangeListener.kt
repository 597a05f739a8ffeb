package listener

import com.lorlanex.android.studycenter.model.product.IProductLive
import com.lorlanex.android.studycenter.model.product.IProductLivePlayback

/** Hears the live lesson or live playback chosen in a course catalogue. */
interface LiveCatalogueItemChangeListener {
    fun onLivePlaybackSelected(nodeLivePlayback: IProductLivePlayback)

    fun onLiveLessonSelected(nodeLiveLesson: IProductLive)
}
