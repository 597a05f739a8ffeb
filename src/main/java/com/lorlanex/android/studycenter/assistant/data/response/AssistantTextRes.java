package com.lorlanex.android.studycenter.assistant.data.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;

/** A text answer of the assistant's services: speech's audio address, or a suggestion's text. */
public class AssistantTextRes extends BaseRes implements Serializable {
    public String data;
}
