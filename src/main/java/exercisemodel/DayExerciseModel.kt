package exercisemodel

import com.lorlanex.android.tiku.data.dayexercise.entity.UserClockInfo
import com.lorlanex.android.tiku.data.rank.RankingBean
import com.lorlanex.android.tiku.ui.home.index.response.UserClockInRes

/** What the daily practice page shows above the messages: the day's summary, the clock-in records and the ranking. */
class DayExerciseModel(
    val clockInData: UserClockInRes.DataBean,
    val userClockInfos: MutableList<UserClockInfo>?,
    val rankingList: List<RankingBean>?
)
