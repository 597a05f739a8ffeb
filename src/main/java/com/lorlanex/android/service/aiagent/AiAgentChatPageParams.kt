package com.lorlanex.android.service.aiagent

import java.io.Serializable

/**
 * The AI agent a chat is opened with, in the exam category it serves, and the chat page's own
 * state: its key for feedback, whether the user's right to the agent is checked (always, unless a
 * caller says otherwise), and whether the agent takes follow-up questions (as its info says).
 */
class AiAgentChatPageParams(val categoryId: Long, val agentId: Long) : Serializable {
    var sessionKey: String? = null
    var needAuthStatus: Boolean = true
    var allowFollowUp: Boolean = false
    var pageId: Long = 0
}
