package com.lorlanex.android.ai.data.response.message.chat;

import java.io.Serializable;

/** The system part of a streamed chat answer: the sessions the server opened for it. */
public class ChatSystemMessage implements Serializable {
    public String aiAgentSessionId;
    public String aiBaseSessionId;
    public String msgId;
    /** The user's questions left with the assistant. */
    public com.lorlanex.android.ai.data.response.AssistUserRightRes.AssistUserRight userAssistantRightDto;
}
