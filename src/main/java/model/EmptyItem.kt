package model

import com.android.tiku.fireman.R
import com.lorlanex.android.platform.model.ListItemModel

/** Stands in the Plus card page's goods row when the card has no goods to offer. */
class EmptyItem : ListItemModel {
    override fun type(): Int = R.layout.equity_card_item_open_empty
}
