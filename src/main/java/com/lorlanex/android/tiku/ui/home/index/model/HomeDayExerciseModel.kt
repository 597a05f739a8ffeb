package com.lorlanex.android.tiku.ui.home.index.model

/**
 * Day-exercise data attached to a feature tile: the number of questions done per day, keyed by
 * yyyy-MM-dd; a day without a key was not practised.
 */
class HomeDayExerciseModel {
    val dateCounts: MutableMap<String, Int> = LinkedHashMap()
}
