package com.lorlanex.android.studycenter.assistant.data.response.message.probe;

import java.io.Serializable;

/** Follow-up questions the assistant offers after an answer. */
public class ProbeQuestionRes implements Serializable {

    public static class ProbeQuestion implements Serializable {
    }
}
