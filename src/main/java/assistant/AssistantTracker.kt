/*
 * Sends one assistantEntryClick analytics event per call, carrying the calling page's class name
 * and the params' toString text.
 */
package assistant

import android.content.Context
import com.lorlanex.android.service.assistant.AssistantParams
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONException
import org.json.JSONObject

/** Analytics of the AI assistant's entries: one event each time the assistant is opened. */
object AssistantTracker {

    @JvmStatic
    fun track(context: Context?, assistantParams: AssistantParams) {
        // With no context nothing is sent, since the page name comes from the context's class.
        if (context == null) {
            return
        }
        val properties = JSONObject()
        try {
            properties.put("belongPage", context.javaClass.simpleName)
            properties.put("assistantParams", assistantParams.toString())
        } catch (e: JSONException) {
            // If a property can't be put, the event is dropped rather than sent partly filled.
            return
        }
        SensorsDataAPI.sharedInstance().track("assistantEntryClick", properties)
    }
}
