package service

import android.app.Activity
import com.lorlanex.android.service.assistant.AssistantLauncher
import com.lorlanex.android.service.assistant.AssistantParams

/** Opens the AI assistant as its own full screen. */
object AssistantService {
    fun startAssistant(activity: Activity, params: AssistantParams) {
        params.setFullScreen(true)
        AssistantLauncher.launch(activity, params)
    }
}
