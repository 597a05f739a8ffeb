package rankitem

import com.lorlanex.android.platform.model.ListItemModel
import com.lorlanex.android.tiku.data.rank.RankingBean

/** One entry of the ranking list (view type 3). */
class RankItem(val ranking: RankingBean) : ListItemModel {
    override fun type(): Int = 3
}
