package rankmodel

import com.lorlanex.android.tiku.data.dralelor.response.MockRankingListRes

/** One ranking row: the entry and its place (0 for the first) in the ranking. */
class RankItemModel {
    var bean: MockRankingListRes.DataBean.RankingBean? = null
    var index: Int = 0
}
