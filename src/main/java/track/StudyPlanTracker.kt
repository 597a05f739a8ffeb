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

    /**
     * A plan saved: new or adjusted ([settingType]), the days and daily minutes recommended against
     * those chosen, and whether calendar reminders were asked for.
     */
    @JvmStatic
    fun trackPlanSetting(
        context: Context?, goodsId: Int, goodsName: String?, secondCategoryId: Int, secondCategoryName: String?,
        categoryId: Int, categoryName: String?, settingType: String, planDay: String?, selectedPlanDay: String?,
        planDailyStudyMins: Float, selectedDailyStudyMins: String?, isCalendar: Boolean
    ) {
        if (context == null) return
        LiveEnterStat.onEvent(
            context, "studyPlanSetting", goodsId, goodsName, secondCategoryId, secondCategoryName, categoryId,
            categoryName, settingType, planDay, selectedPlanDay, planDailyStudyMins, selectedDailyStudyMins, isCalendar
        )
    }

    /** A v7 plan saved: the same as [trackPlanSetting], with the hours as numbers. */
    @JvmStatic
    fun trackStudyPlan(
        context: Context?, goodsId: Int, goodsName: String?, secondCategoryId: Int, secondCategoryName: String?,
        categoryId: Int, categoryName: String?, settingType: String, planDay: String?, selectedPlanDay: String?,
        planDailyStudyHours: Float, selectedDailyStudyHours: Float, isCalendar: Boolean
    ) {
        trackPlanSetting(
            context, goodsId, goodsName, secondCategoryId, secondCategoryName, categoryId, categoryName, settingType,
            planDay, selectedPlanDay, planDailyStudyHours, selectedDailyStudyHours.toString(), isCalendar
        )
    }
}
