package com.lorlanex.android.studycenter.assistant.data.response.message.config;

import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;

/** The assistant's settings for the user. */
public class AssistantConfigRes extends BaseRes implements Serializable {
    public AssistantConfig data;

    public static class AssistantConfig implements Serializable {
        /** Which teacher figure the assistant shows: 1 or 2, other values keep the default. */
        public int assistantFigureId;

        public int getAssistantFigureId() {
            return assistantFigureId;
        }
    }
}
