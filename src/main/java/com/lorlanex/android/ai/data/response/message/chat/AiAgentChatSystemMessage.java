package com.lorlanex.android.ai.data.response.message.chat;

/** The system part of an agent's answer: the agent session (and base session) the server answered in. */
public class AiAgentChatSystemMessage extends ChatSystemMessage {
}
