package com.lorlanex.android.socialcircle.data.entity

import java.io.Serializable

/** A column of a circle: a named shelf of its articles. */
data class CircleColumnModel(
    var id: Long = 0,
    var name: String = "",
    var articleNum: Long = 0,
    var sort: Int = 0,
    var circleId: Int = 0,
) : Serializable {
    /** The column's articles as the columns page lists them (posts, or an empty row). */
    @Transient
    var subList: MutableList<Any> = mutableListOf()
}
