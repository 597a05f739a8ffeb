package model

import com.android.tiku.fireman.R
import com.lorlanex.android.platform.model.ListItemModel
import com.lorlanex.android.tiku.data.equitycard.PlusBenefits
import com.lorlanex.android.tiku.data.equitycard.UserEquityCardModel

/** The Plus card page's overview row: the user's card and the benefit icons. */
class BenefitsItem : ListItemModel {
    var card: UserEquityCardModel? = null
    var list: List<PlusBenefits>? = null

    val equityCard: UserEquityCardModel? get() = card
    val benefits: List<PlusBenefits>? get() = list

    override fun type(): Int = R.layout.equity_card_item_overview
}
