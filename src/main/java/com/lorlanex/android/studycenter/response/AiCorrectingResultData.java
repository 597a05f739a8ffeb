package com.lorlanex.android.studycenter.response;

import java.io.Serializable;

/** The AI's marking of a subjective answer. */
public class AiCorrectingResultData implements Serializable {
    public long questionId;
    /** The marking, as the AI wrote it. */
    public String result;
}
