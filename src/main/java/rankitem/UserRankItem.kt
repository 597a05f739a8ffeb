package rankitem

import com.lorlanex.android.platform.model.ListItemModel
import com.lorlanex.android.tiku.data.rank.RankingBean

/** The signed-in user's own rank, shown first (view type 1). */
class UserRankItem(val ranking: RankingBean) : ListItemModel {
    override fun type(): Int = 1
}
