package com.lorlanex.android.studycenter.assistant.data.response;

import java.io.Serializable;

/** A question handed over to a human teacher. */
public class AssistantManualSubmit implements Serializable {
}
