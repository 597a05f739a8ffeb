package com.lorlanex.android.studycenter.assistant.data.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

/** The conversation the server opened for the assistant: later messages name its session id. */
public class ConversationRes extends BaseRes implements Serializable {
    public Conversation data;

    public static class Conversation implements Serializable {
        public String sessionId;
    }
}
