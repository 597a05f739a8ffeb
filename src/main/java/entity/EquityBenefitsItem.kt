package entity

import com.android.tiku.fireman.R
import com.lorlanex.android.platform.model.ListItemModel
import com.lorlanex.android.tiku.data.equitycard.EquityCardGoodsDetailModel
import com.lorlanex.android.tiku.data.equitycard.UserEquityCardModel

/** The Plus card page's goods row: the card's packages on sale and the course they open. */
open class EquityBenefitsItem : ListItemModel {
    var userEquityCard: UserEquityCardModel? = null
    var goods: List<EquityCardGoodsDetailModel>? = null
    var courseId: Long? = null

    override fun type(): Int = R.layout.equity_card_item_open
}
