package assistant

import android.app.Activity
import com.didi.drouter.api.DRouter
import com.lorlanex.android.service.assistant.AssistantParams
import com.yy.android.educommon.log.Logger

/** Opens the assistant over the page it is asked from (route "/assistantDialog") with the params it asks from. */
object AssistantNavigator {

    @JvmStatic
    fun open(activity: Activity, params: AssistantParams) {
        DRouter.build("/assistantDialog")
            .putExtra("extra_assistant_params", params)
            .start(activity)
    }

    /** The floating assistant entry was dragged on a page; only logged. */
    @JvmStatic
    fun onFloatMove(activity: Activity, params: AssistantParams, source: String) {
        Logger.i(activity, "keepon assistant float moved source=$source params=$params")
    }
}
