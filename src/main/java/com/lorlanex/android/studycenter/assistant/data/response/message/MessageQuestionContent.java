package com.lorlanex.android.studycenter.assistant.data.response.message;

import java.io.Serializable;

/** The question a conversation is about. */
public class MessageQuestionContent implements Serializable {
    /** The question's text. */
    public String content;

    public MessageQuestionContent(String content) {
        this.content = content;
    }
}
