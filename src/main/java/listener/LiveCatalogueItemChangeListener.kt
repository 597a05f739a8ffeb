package listener

import com.lorlanex.android.studycenter.model.product.IProductLive
import com.lorlanex.android.studycenter.model.product.IProductLivePlayback

/** Hears the live lesson or live playback chosen in a course catalogue. */
interface LiveCatalogueItemChangeListener {
    fun onLivePlaybackSelected(nodeLivePlayback: IProductLivePlayback)

    fun onLiveLessonSelected(nodeLiveLesson: IProductLive)

    /** The page chose the live lesson: as onLiveLessonSelected. */
    fun onLiveCatalogueItemSelectedChanged(nodeLiveLesson: IProductLive) = onLiveLessonSelected(nodeLiveLesson)

    /** The page chose the playback: as onLivePlaybackSelected. */
    fun onPlaybackCatalogueItemSelectedChanged(nodeLivePlayback: IProductLivePlayback) = onLivePlaybackSelected(nodeLivePlayback)
}
