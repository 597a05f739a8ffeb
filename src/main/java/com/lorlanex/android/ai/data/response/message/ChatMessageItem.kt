package com.lorlanex.android.ai.data.response.message

/** The assistant presenter's name for an entry of a chat's message list: the contracts' MessageItem. */
typealias ChatMessageItem = MessageItem
