package com.lorlanex.android.poster

import android.view.View
import com.lorlanex.android.platform.poster.model.ScenePoster
import com.lorlanex.android.poster.data.PosterDetailsData
import poster.PosterServiceParam
import poster.PosterShareParams

/** What a page gives its poster plugin: the posters to ask for, how to build them and share them. */
interface PosterPluginCallback {

    fun getPosterShareParams(): PosterShareParams

    fun getServicePosterParams(): MutableList<PosterServiceParam>

    /** The view the share window is placed against. */
    fun getShareWindowAnchorView(): View

    /** The text a note shared to Xiaohongshu starts with. */
    fun getXHSShareContentPrefix(poster: PosterDetailsData): String

    /** Adds the elements of the loaded posters (an entry is null where its request failed) to [poster]. */
    fun initPosters(poster: ScenePoster, posterDataList: MutableList<PosterDetailsData?>): ScenePoster
}
