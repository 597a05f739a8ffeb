package com.lorlanex.android.service.aiagent

import android.app.Activity
import com.lorlanex.android.service.assistant.AssistantLauncher
import com.lorlanex.android.service.assistant.AssistantParams

/** Opens a chat with an AI agent: the assistant page, asked in the agent's category about the agent. */
object AiAgentRouter {

    @JvmStatic
    fun openChat(activity: Activity, params: AiAgentChatPageParams) {
        val assistantParams = AssistantParams(1, 0L, "ai_agent")
        assistantParams.setCategoryId(params.categoryId.toInt())
        assistantParams.setResourceId(params.agentId)
        AssistantLauncher.launch(activity, assistantParams)
    }
}
