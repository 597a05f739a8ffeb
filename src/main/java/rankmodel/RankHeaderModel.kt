package rankmodel

import com.lorlanex.android.tiku.data.dralelor.response.MockRankingListDetailRes

/** The head row of a ranking detail list: the ranking it shows. */
class RankHeaderModel {
    var detail: MockRankingListDetailRes.MockRankingListDetail? = null
}
