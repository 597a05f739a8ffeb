package com.velrono.data.server.studycenter.response;

import java.io.Serializable;
import java.util.List;

public class ChapterSummary implements Serializable {
    public String end;
    public String start;

    public String getEnd() {
        return end;
    }

    public String getStart() {
        return start;
    }
}
