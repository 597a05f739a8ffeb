/*
 * Turns one tap on strategy-placed content into a JSONObject and sends it to SensorsDataAPI as a
 * "strategyContentClick" event. A null context sends nothing.
 */
package strategy

import android.content.Context
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.velrono.data.server.mall.bean.StrategyBean
import org.json.JSONException
import org.json.JSONObject

/**
 * Analytics of a tap on content that a recommendation strategy placed: the content, where it sat,
 * and the strategy (none: id 0 and no name).
 */
object StrategyTracker {

    @JvmStatic
    fun trackStrategyClick(
        context: Context?, contentId: Int, belongPage: String?, belongBlock: String?, seatNum: String?,
        strategyBean: StrategyBean?, contentType: Int
    ) {
        if (context == null) {
            return
        }
        val properties = JSONObject()
        try {
            properties.put("contentId", contentId)
            properties.put("contentType", contentType)
            properties.put("belongPage", belongPage)
            properties.put("belongBlock", belongBlock)
            properties.put("seatNum", seatNum)
            // With no strategyBean, the id and sort number fall back to 0. Because JSONObject.put
            // with a null value removes the key, the strategy name and exam are then left out.
            properties.put("strategyId", strategyBean?.id ?: 0)
            properties.put("strategyName", strategyBean?.name)
            properties.put("strategyBelongExam", strategyBean?.strategyBelongExam)
            properties.put("strategySortNum", strategyBean?.strategySortNum ?: 0)
        } catch (e: JSONException) {
            // If any put throws, nothing is tracked, rather than sending partial properties.
            return
        }
        SensorsDataAPI.sharedInstance().track("strategyContentClick", properties)
    }
}
