package com.lorlanex.android.ai.data.response.message.item;

import com.lorlanex.android.ai.data.response.message.BaseChatMessage;
import com.lorlanex.android.ai.data.response.message.MessageHtmlTextContent;
import com.lorlanex.android.ai.data.response.message.chat.ChatSystemMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One answer of the assistant as it streams in: the question asked, and the messages stored for it. */
public class ChatMessageResponseBean implements Serializable, BaseChatMessage {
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

    /** An agent's answer: its system part and the parts it shows (welcome line, text). */
    public ChatSystemMessage systemMessage;
    public List<BaseChatMessage> contents = new ArrayList<>();
    /** Shown whole at once, not streamed (the prologue). */
    public boolean isComplete;

    public ChatMessageResponseBean() {
    }

    public ChatMessageResponseBean(ChatSystemMessage systemMessage, List<BaseChatMessage> contents, boolean isComplete) {
        this.systemMessage = systemMessage;
        this.contents = contents;
        this.isComplete = isComplete;
    }

    /** The answer's last text part, or null before any text arrived. */
    public MessageHtmlTextContent getLastChatResponseMessageTextContent() {
        for (int i = contents.size() - 1; i >= 0; i--) {
            if (contents.get(i) instanceof MessageHtmlTextContent) {
                return (MessageHtmlTextContent) contents.get(i);
            }
        }
        return null;
    }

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
