package com.lorlanex.android.studycenter.data.csprov7.chapterconsolidate;

import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The chapter-consolidation part of a paper: its own id and the extra questions it adds. */
public class ChapterConsolidatePaperInfoRes extends BaseRes implements Serializable {
    public ChapterConsolidatePaperInfo data;

    public static class ChapterConsolidatePaperInfo implements Serializable {
        public long chapterConsolidatePaperId;
        public List<Long> questionIdList = new ArrayList<>();
    }
}
