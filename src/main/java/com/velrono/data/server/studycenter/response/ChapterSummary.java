package com.velrono.data.server.studycenter.response;

import java.io.Serializable;
import java.util.List;

public class ChapterSummary implements Serializable {
    /** The part of the video (ms from start to end) and what is said in it. */
    public String title;
    public String content;
    public long end;
    public long start;

    public long getEnd() {
        return end;
    }

    public long getStart() {
        return start;
    }
}
