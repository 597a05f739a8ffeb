package com.lorlanex.android.tiku.ui.report.response.entity;

import java.io.Serializable;
import java.util.List;

public class CheckChapterAllDoneBean implements Serializable {
    public String currentFinishChapterName;
    public boolean isFinishCurrentChapter;
    /** The chapter to practise next, and its first section when it has sections; null when none. */
    public ChapterInfo nextChapter;
    public ChapterInfo nextChapterSection;

    /** A chapter or section: its id, name and whether the user has done it before. */
    public static class ChapterInfo implements Serializable {
        public long id;
        public String name;
        public boolean isRedo;
    }

    public boolean isFinishCurrentChapter() {
        return isFinishCurrentChapter;
    }
}
