package events

import com.velrono.data.server.entity.GoodsGroupListBean

/** Posted on the EventBus when a goods card is tapped, with the card's goods. */
class GoodsCardClickEvent(val goods: GoodsGroupListBean)
