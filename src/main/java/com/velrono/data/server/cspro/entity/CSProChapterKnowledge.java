/*
 * A node of a chapter and knowledge tree: each node carries its chapter id, knowledge id, level
 * and name, and holds its child nodes, so the whole tree is walked recursively through
 * getChildren.
 */
package com.velrono.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProChapterKnowledge implements Serializable {
    public long chapterId;
    public long knowledgeId;
    public int level;
    public String name;
    /** The nodes one level below this one. */
    public List<CSProChapterKnowledge> children;

    public long getChapterId() {
        return chapterId;
    }

    public long getKnowledgeId() {
        return knowledgeId;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the field itself rather than a copy; it is null if no children were set.
     */
    public List<CSProChapterKnowledge> getChildren() {
        return children;
    }
}
