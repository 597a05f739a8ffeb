package com.lorlanex.android.studycenter.model.product

/** A live lesson of a product's catalogue: when it is on (server times) and its playbacks. */
interface IProductLive : IProductLesson {
    val childNodeListForLive: List<IProductLivePlayback>?

    fun getStartTimeForLive(): Long

    val endTimeForLive: Long
}
