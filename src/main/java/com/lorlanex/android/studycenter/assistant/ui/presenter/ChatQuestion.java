package com.lorlanex.android.studycenter.assistant.ui.presenter;

import java.io.Serializable;

/** The question a chat request is asked about. */
public class ChatQuestion implements Serializable {
}
