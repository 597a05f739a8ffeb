package com.lorlanex.android.studycenter.model.product

/** The playback of a live lesson; courseVideoIndex is its place in the page's video list. */
interface IProductLivePlayback {
    val courseVideoIndex: Int
    val nameForPlayback: String?
}
