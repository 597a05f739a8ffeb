package track

import android.content.Context
import com.lorlanex.android.platform.stat.LiveEnterStat

/** Analytics of the CSPro study plan: which plan mode or entry was clicked. */
object StudyPlanTracker {
    @JvmStatic
    fun track(
        context: Context?, goodsId: Int, goodsName: String?, secondCategoryId: Int, secondCategoryName: String?,
        categoryId: Int, categoryName: String?, buttonName: String
    ) {
        if (context == null) return
        LiveEnterStat.onEvent(
            context, "studyPlanClick", goodsId, goodsName, secondCategoryId, secondCategoryName, categoryId, categoryName, buttonName
        )
    }
}
