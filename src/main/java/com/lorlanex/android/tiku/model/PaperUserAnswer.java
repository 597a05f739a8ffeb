/*
 * A user's answers to a paper: one PaperAnswerDetail for each string key.
 */
package com.lorlanex.android.tiku.model;

import java.util.Map;
import java.io.Serializable;
import java.util.List;

public class PaperUserAnswer implements Serializable {
    public Map<String, PaperAnswerDetail> userAnswerDetailList;
}
