package com.lorlanex.android.ai.data.response.message;

/** An entry of a chat's message list. */
public interface MessageItem extends ChatMessage {
}
