package exercisemodel

import com.android.tiku.fireman.R
import com.lorlanex.android.platform.model.ListItemModel
import com.lorlanex.android.tiku.data.dayexercise.entity.UserClockInfo
import com.lorlanex.android.tiku.ui.home.index.response.UserClockInRes

/**
 * The calendar row at the top of the daily practice page. categoryId is the second-level category,
 * primaryCategoryId the page's category; the clock-in data arrive later through the update calls.
 */
class ClockInHeaderModel(
    val categoryId: Int,
    val primaryCategoryId: Int,
    val pageTitle: String
) : ListItemModel {

    var clockInData: UserClockInRes.DataBean? = null
        private set
    var clockInfos: List<UserClockInfo>? = null
        private set

    fun updateClockInData(data: UserClockInRes.DataBean?) {
        clockInData = data
    }

    fun updateClockInfos(infos: List<UserClockInfo>?) {
        clockInfos = infos
    }

    override fun type(): Int = R.layout.layout_day_exercise_calendar
}
