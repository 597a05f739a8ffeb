package com.lorlanex.android.ai.data.response.message.item;

import java.io.Serializable;

/** One message of a conversation as the list shows it. */
public class MessageContentBean implements Serializable, com.lorlanex.android.ai.data.response.message.MessageItem {
    public static final String ROLE_USER = "user";
    public static final String ROLE_ASSISTANT = "assistant";

    public String msgId;
    public String sessionId;
    /** Who wrote it: ROLE_USER asked, ROLE_ASSISTANT answered. */
    public String role;
    public String content;
    public long createTime;
    /** The user liked the answer, or marked it unhelpful. */
    public boolean liked;
    public boolean treaded;
    /** The question was handed to a human teacher. */
    public boolean toManual;
    /** The answer read aloud: its audio's address. */
    public String audioUrl;

    public boolean isFromUser() {
        return ROLE_USER.equals(role);
    }
}
