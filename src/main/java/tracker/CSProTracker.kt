package tracker

import android.content.Context
import com.lorlanex.android.platform.stat.LiveEnterStat

/** Analytics of the CSPro course home: a click on one of its entries, with the course and category. */
object CSProTracker {
    @JvmStatic
    fun trackClick(
        context: Context, courseId: Int, courseName: String?, categoryId: Int, categoryName: String?,
        subCourseId: Int, subCourseName: String?, buttonName: String
    ) {
        LiveEnterStat.onEvent(
            context, "csproClick", courseId, courseName, categoryId, categoryName, subCourseId, subCourseName, buttonName
        )
    }
}
