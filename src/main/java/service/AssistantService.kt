package service

import android.app.Activity
import android.content.Context
import com.lorlanex.android.service.assistant.AssistantLauncher
import com.lorlanex.android.service.assistant.AssistantParams

/** Opens the AI assistant as its own full screen. */
object AssistantService {
    fun startAssistant(activity: Activity, params: AssistantParams) {
        params.setFullScreen(true)
        AssistantLauncher.launch(activity, params)
    }

    /** Opens the assistant page with the params, full screen or not. */
    fun openAssistant(context: Context, params: AssistantParams, fullScreen: Boolean) {
        params.setFullScreen(fullScreen)
        AssistantLauncher.launch(context, params)
    }
}
