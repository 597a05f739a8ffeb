/*
 * Question knowledge point; BaseTopic uses knowledge_id, or id when knowledge_id is 0.
 */
package com.lorlanex.android.tiku.question.model;

import java.io.Serializable;

/**
 * 试题的知识点
 */
public class KnowledgePoint implements Serializable {
    public long id;
    public long question_id;
    public long knowledge_id;
    public String name;
}
