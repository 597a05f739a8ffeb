package com.lorlanex.android.ai.data.response.message;

import java.io.Serializable;

/** The greeting line above an agent's prologue. */
public class MessageWelcomeContent implements BaseChatMessage, Serializable {
    public String text;

    public MessageWelcomeContent(String text) {
        this.text = text;
    }
}
