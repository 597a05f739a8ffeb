package com.lorlanex.android.tiku.ui.report.response.entity;

import java.io.Serializable;
import java.util.List;

public class CheckChapterAllDoneBean implements Serializable {
    public String currentFinishChapterName;
    public boolean isFinishCurrentChapter;
    public String nextChapter;
    public String nextChapterSection;

    public boolean isFinishCurrentChapter() {
        return isFinishCurrentChapter;
    }
}
