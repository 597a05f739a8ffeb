package com.lorlanex.android.ai.agent.data.entity.chat;

import java.io.Serializable;

/** Stops an agent's answer: the session, the answer and the text shown so far. */
public class AiStopChatRequest implements Serializable {
    public String sessionId;
    public String msgId;
    public String content;
    public String reason;

    public AiStopChatRequest(String sessionId, String msgId, String content, String reason) {
        this.sessionId = sessionId;
        this.msgId = msgId;
        this.content = content;
        this.reason = reason;
    }
}
