package com.lorlanex.android.ai.agent.chat

import com.lorlanex.android.service.aiagent.AiAgentChatPageParams

/** The page that holds the agent chat's params; the presenter reads them each time. */
interface ChatParamsGetter {
    val params: AiAgentChatPageParams
}
