package rankitem

import com.lorlanex.android.platform.model.ListItemModel

/** The column titles of the ranking list for a ranking type (view type 2). */
class RankHeaderItem(val rankType: Int) : ListItemModel {
    override fun type(): Int = 2
}
