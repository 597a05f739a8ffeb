package events

import com.velrono.data.server.wechatsale.entity.ISaleBean

/**
 * The exam channel was switched to another exam: whether it is the first switch, and the WeChat sale
 * entry offered for the new exam (null when there is none).
 */
class ExamChannelEvent(@JvmField val info: Info?) {

    class Info(@JvmField val isFirst: Boolean, @JvmField val wechatSaleBean: ISaleBean?)
}
