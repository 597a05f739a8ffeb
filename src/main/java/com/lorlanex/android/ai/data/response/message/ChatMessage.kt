package com.lorlanex.android.ai.data.response.message

/** An entry of an assistant chat (a question, an answer or a system notice). */
interface ChatMessage
