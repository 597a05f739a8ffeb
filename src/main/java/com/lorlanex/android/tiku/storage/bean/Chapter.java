package com.lorlanex.android.tiku.storage.bean;

import java.io.Serializable;

/**
 * A chapter of a question box's book; kept in the table CHAPTER. The boxes and knowledge points of
 * the chapter are kept as comma-separated id lists.
 */
public class Chapter implements Serializable {

    public Long id;
    public String name;
    public Long parentId;
    public Integer sort;
    public Integer questionTotal;
    public Integer errTotal;
    public String boxIdString;
    public String knowledgeIdString;
    /** The user's share of right answers in the chapter, as the server counts it (not stored). */
    public double rightPercent;
    /** How many of the chapter's questions the user has done (not stored). */
    public int doneTotal;

    /** Turns one array element into its text form. */
    public interface IA2SConverter<T> {
        String to(T t);
    }

    /** The elements' texts joined with commas; "" for none. */
    public static <T> String convertToCommaFormatString(IA2SConverter<T> converter, T[] items) {
        StringBuilder builder = new StringBuilder();
        if (items != null) {
            for (T item : items) {
                if (builder.length() > 0) {
                    builder.append(',');
                }
                builder.append(converter.to(item));
            }
        }
        return builder.toString();
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getParentId() {
        return parentId;
    }

    /** The parent id, 0 for a top-level chapter. */
    public long getSafeParent_id() {
        return parentId == null ? 0L : parentId;
    }

    public Integer getQuestionTotal() {
        return questionTotal;
    }

    public Integer getErrTotal() {
        return errTotal;
    }

    public void setBoxIdString(String boxIdString) {
        this.boxIdString = boxIdString;
    }

    public void setKnowledgeIdString(String knowledgeIdString) {
        this.knowledgeIdString = knowledgeIdString;
    }

    public Chapter copy() {
        Chapter copy = new Chapter();
        copy.id = id;
        copy.name = name;
        copy.parentId = parentId;
        copy.sort = sort;
        copy.questionTotal = questionTotal;
        copy.errTotal = errTotal;
        copy.boxIdString = boxIdString;
        copy.knowledgeIdString = knowledgeIdString;
        return copy;
    }
}
