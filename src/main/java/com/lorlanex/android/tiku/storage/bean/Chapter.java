package com.lorlanex.android.tiku.storage.bean;

import java.io.Serializable;
import java.util.List;

public class Chapter implements Serializable {
    public java.lang.String boxIdString;
    public java.lang.String convertToCommaFormatString;
    public int errTotal;
    public long id;
    public java.lang.String knowledgeIdString;
    public String name;
    public long parentId;
    public int questionTotal;
    public long safeParent_id;
    public int sort;
    public String toChapterNode;

    public void setBoxIdString(java.lang.String boxIdString) {
        this.boxIdString = boxIdString;
    }

    public int getErrTotal() {
        return errTotal;
    }

    public long getId() {
        return id;
    }

    public void setKnowledgeIdString(java.lang.String knowledgeIdString) {
        this.knowledgeIdString = knowledgeIdString;
    }

    public long getParentId() {
        return parentId;
    }

    public int getQuestionTotal() {
        return questionTotal;
    }

    public long getSafeParent_id() {
        return safeParent_id;
    }

    public static class IA2SConverter implements Serializable {
    }
}
