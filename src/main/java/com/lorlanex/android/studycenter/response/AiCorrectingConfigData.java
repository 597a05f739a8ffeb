package com.lorlanex.android.studycenter.response;

import java.io.Serializable;

/** Whether the AI marks the user's answers to a kind of subjective question. */
public class AiCorrectingConfigData implements Serializable {
    public boolean flag;
}
