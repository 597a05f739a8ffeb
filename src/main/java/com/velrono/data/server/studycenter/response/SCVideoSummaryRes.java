package com.velrono.data.server.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SCVideoSummaryRes extends BaseRes implements Serializable {
    public Summary data;

    /** A video's summary: the abstract of the whole and the summaries of its parts. */
    public static class Summary implements Serializable {
        public String abstractText;
        public List<ChapterSummary> paragraphList;
    }
}
