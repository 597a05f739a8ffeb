package rankitem

import com.lorlanex.android.platform.model.ListItemModel

/** Stands for an empty ranking list (view type 4). */
class EmptyRankItem : ListItemModel {
    override fun type(): Int = 4
}
