/*
 * Wraps a Data holding an int total and one PaperUserAnswerBrief over BaseRes. Callers read the
 * brief as data.paperUserAnswerBrief and find total beside it.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.tiku.model.PaperUserAnswerBrief;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class PaperUserAnswerBriefRes extends BaseRes implements Serializable {
    public com.lorlanex.android.tiku.data.response.PaperUserAnswerBriefRes.Data data;

    public static class Data implements Serializable {
        public int total;
        public PaperUserAnswerBrief paperUserAnswerBrief;
    }
}
