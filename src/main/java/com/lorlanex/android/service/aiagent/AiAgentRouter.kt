package com.lorlanex.android.service.aiagent

import android.app.Activity
import com.lorlanex.android.ai.agent.chat.AiAgentChatActivity

/** Opens a chat with an AI agent. */
object AiAgentRouter {

    @JvmStatic
    fun openChat(activity: Activity, params: AiAgentChatPageParams) {
        AiAgentChatActivity.start(activity, params)
    }
}
