/*
 * Sends one goodsClick event to the Sensors Data SDK for each tap that reaches onGoodsClick. The
 * goods card's fields and its placing strategy are collected into one JSONObject of properties
 * before the event is sent.
 */
package mall

import android.content.Context
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.velrono.data.server.mall.bean.StrategyBean
import org.json.JSONException
import org.json.JSONObject

/** Analytics of the mall's goods cards: a tap on a goods, where it sat and the strategy that placed it. */
object EventTracker {

    @JvmStatic
    fun onGoodsClick(
        context: Context?, goodsId: Int, belongPage: String?, belongBlock: String?, seatNum: String?,
        strategyBean: StrategyBean?, courseType: Int, goodsContent: String?
    ) {
        // A null context drops the event without sending anything.
        if (context == null) {
            return
        }
        // JSONObject.put with a null value removes the key, so a null page, block, seat, content,
        // strategy name or exam is simply absent from the event.
        val properties = JSONObject()
        try {
            properties.put("goodsId", goodsId)
            properties.put("belongPage", belongPage)
            properties.put("belongBlock", belongBlock)
            properties.put("seatNum", seatNum)
            properties.put("courseType", courseType)
            properties.put("goodsContent", goodsContent)
            // With no strategy, strategyId and strategySortNum are sent as 0 rather than left out.
            properties.put("strategyId", strategyBean?.id ?: 0)
            properties.put("strategyName", strategyBean?.name)
            properties.put("strategyBelongExam", strategyBean?.strategyBelongExam)
            properties.put("strategySortNum", strategyBean?.strategySortNum ?: 0)
        } catch (e: JSONException) {
            // If any put throws, the whole event is dropped rather than sent half filled.
            return
        }
        SensorsDataAPI.sharedInstance().track("goodsClick", properties)
    }
}
