package com.lorlanex.android.studycenter.assistant.data.response;

import java.io.Serializable;

/** A question handed over to a human teacher. */
public class AssistantManualSubmit implements Serializable {
    public String msgId;
    public String sessionId;
    public int categoryId;
    public int courseId;
    public long questionId;
    public String content;

    public AssistantManualSubmit(String msgId, String sessionId, int categoryId, int courseId, long questionId,
                                 String content) {
        this.msgId = msgId;
        this.sessionId = sessionId;
        this.categoryId = categoryId;
        this.courseId = courseId;
        this.questionId = questionId;
        this.content = content;
    }

    @Override
    public String toString() {
        return "AssistantManualSubmit{msgId=" + msgId + ", sessionId=" + sessionId + ", content=" + content + "}";
    }
}
