package com.velrono.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProChapterKnowledge implements Serializable {
    public long chapterId;
    public long knowledgeId;
    public int level;

    public long getChapterId() {
        return chapterId;
    }

    public long getKnowledgeId() {
        return knowledgeId;
    }

    public int getLevel() {
        return level;
    }
}
