package com.lorlanex.android.studycenter.assistant.ui.presenter;

import java.io.Serializable;

/** The question a chat request is asked about. */
public class ChatQuestion implements Serializable {
    /** The question's text as the user typed, spoke or picked it. */
    public String content;

    public ChatQuestion(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "ChatQuestion{content=" + content + "}";
    }
}
