package com.lorlanex.android.service.aiagent

import java.io.Serializable

/** The AI agent a chat is opened with, in the exam category it serves. */
class AiAgentChatPageParams(val categoryId: Long, val agentId: Long) : Serializable
