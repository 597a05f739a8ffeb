package com.lorlanex.android.studycenter.assistant.data.response.message.probe;

import java.io.Serializable;

/** Follow-up questions the assistant offers after an answer. */
public class ProbeQuestionRes extends com.lorlanex.android.platform.server.BaseRes implements Serializable {
    public java.util.List<ProbeQuestion> data;

    public static class ProbeQuestion implements Serializable {
        public String content;
    }
}
