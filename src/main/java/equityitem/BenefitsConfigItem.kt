package equityitem

import com.lorlanex.android.tiku.data.equitycard.EquityCardGoodsDetailModel
import com.lorlanex.android.tiku.data.equitycard.UserEquityCardModel
import entity.EquityBenefitsItem

/** The goods row as the page fills it: card and list are the user's card and the goods. */
class BenefitsConfigItem : EquityBenefitsItem() {
    var card: UserEquityCardModel?
        get() = userEquityCard
        set(value) {
            userEquityCard = value
        }
    var list: List<EquityCardGoodsDetailModel>?
        get() = goods
        set(value) {
            goods = value
        }
}
