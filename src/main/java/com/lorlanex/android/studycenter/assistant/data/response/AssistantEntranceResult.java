package com.lorlanex.android.studycenter.assistant.data.response;

import java.io.Serializable;

/** What the server answers when the assistant is opened from an entrance. */
public class AssistantEntranceResult implements Serializable {
}
