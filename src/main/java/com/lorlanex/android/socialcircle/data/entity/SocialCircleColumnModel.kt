package com.lorlanex.android.socialcircle.data.entity

import java.io.Serializable

/** A circle's columns page: the circle, the name of its columns entrance and its columns. */
class SocialCircleColumnModel : Serializable {
    var circleId: Int = 0
    var circleInfo: CircleInfo = CircleInfo()
    var circleTabList: MutableList<CircleColumnModel> = mutableListOf()

    @Transient
    private var changeListeners: MutableList<() -> Unit>? = null

    /** The circle as the columns page shows it. */
    class CircleInfo : Serializable {
        var name: String = ""
        var tabName: String? = null
    }

    fun addOnChangeListener(listener: () -> Unit) {
        val listeners = changeListeners ?: mutableListOf<() -> Unit>().also { changeListeners = it }
        listeners.add(listener)
    }

    /** Tells the views bound to this model that it changed. */
    fun notifyChange() {
        changeListeners?.toList()?.forEach { it() }
    }
}
