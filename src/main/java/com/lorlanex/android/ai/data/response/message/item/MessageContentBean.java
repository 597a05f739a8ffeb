package com.lorlanex.android.ai.data.response.message.item;

import java.io.Serializable;

/** One message of a conversation as the list shows it. */
public class MessageContentBean implements Serializable {
    public static final String ROLE_USER = "user";
    public static final String ROLE_ASSISTANT = "assistant";

    public String msgId;
    public String sessionId;
    /** Who wrote it: ROLE_USER asked, ROLE_ASSISTANT answered. */
    public String role;
    public String content;
    public long createTime;

    public boolean isFromUser() {
        return ROLE_USER.equals(role);
    }
}
