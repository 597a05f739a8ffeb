package com.lorlanex.android.tiku.model.wrapper;

import java.io.Serializable;
import java.util.List;

public class ChapterAndKnowledge implements Serializable {
    public java.util.List<com.lorlanex.android.tiku.model.wrapper.ChapterAndKnowledge.ChapterForGson> chapters;
    public List<Object> knowledges;

    public static class ChapterForGson implements Serializable {
    }
}
