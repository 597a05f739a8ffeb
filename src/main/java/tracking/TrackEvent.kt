package tracking

import com.zaltenex.edu.base.model.GoodsGroupInfoModel

/**
 * A statistics event posted on the EventBus: its name, the page and the action the user took there,
 * the seat on the page when known, and the goods it concerns.
 */
class TrackEvent(
    val eventName: String,
    val belongPage: String?,
    val action: String?,
    val belongSeat: String?,
    val goodsInfo: GoodsGroupInfoModel?
)
