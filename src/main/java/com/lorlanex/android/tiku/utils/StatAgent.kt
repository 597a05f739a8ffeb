package com.lorlanex.android.tiku.utils

import android.content.Context
import com.lorlanex.android.platform.stat.SensorsTracker

/** Page statistics of the question bank's own screens. */
object StatAgent {

    /** A daily practice was opened: where from, for which exam and subject, which day, and whether its reminder is on. */
    @JvmStatic
    fun oDayExerciseClick(
        context: Context, fromPage: String?, secondCategoryId: String?, secondCategoryName: String?,
        categoryId: Int, categoryName: String?, homeworkId: Long, homeworkName: String?,
        daysCount: Int, clockStatus: String?
    ) {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["fromPage"] = fromPage ?: ""
        map["examinationID"] = secondCategoryId ?: ""
        map["examinationName"] = secondCategoryName ?: ""
        map["subjectID"] = categoryId.toString()
        map["subjectName"] = categoryName ?: ""
        map["homeworkId"] = homeworkId.toString()
        map["homeworkName"] = homeworkName ?: ""
        map["daysCount"] = daysCount
        map["clockStatus"] = clockStatus ?: ""
        SensorsTracker.onSensorsEvent(context, "dayExerciseClick", map)
    }
}
