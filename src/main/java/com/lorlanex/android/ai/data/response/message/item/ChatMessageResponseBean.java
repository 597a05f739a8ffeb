package com.lorlanex.android.ai.data.response.message.item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One answer of the assistant as it streams in: the question asked, and the messages stored for it. */
public class ChatMessageResponseBean implements Serializable {
    /** The question as the page shows it until the stored one comes back. */
    public MessageContentBean question;
    /** The stored question and the answer, once the server answered. */
    public List<MessageContentBean> messages = new ArrayList<>();
    /** The answer's message id. */
    public String chatItemMsgId;
    /** Stopped by the user in the app: the answer's completion is no longer shown. */
    public boolean isStopAnswerFromApp;
    /** The abort was handled once already. */
    public boolean isNoNeedToCallBackAbort;

    public String getChatItemMsgId() {
        return chatItemMsgId;
    }

    public void handleToStopAnswerFromApp() {
        isStopAnswerFromApp = true;
    }

    /** The messages' text, for the log. */
    public String getChatMessageListString() {
        StringBuilder text = new StringBuilder();
        for (MessageContentBean message : messages) {
            text.append(message.role).append(": ").append(message.content).append('\n');
        }
        return text.toString();
    }
}
