/*
 * Holds one saved answering session, identified by user, screen source and questionRecordKey, with
 * its content kept as a string in recordJson. DBQuestionRecordDao stores fourteen of its fields;
 * paperType, practiceTime, safeLessonId and safePracticeTime have no column, so they keep their
 * values only in memory or through Java serialization and come back as 0 after a database load.
 */
package com.velrono.data.db.entity;

import java.io.Serializable;
import java.util.List;

public class DBQuestionRecord implements Serializable {
    public long chapterId;
    public int courseId;
    public long goodsId;
    public Long id;
    public long knowledgeId;
    public int lessonId;
    public int paperId;
    public String questionRecordKey;
    public String recordJson;
    public int lastPosition;
    public long safeLessonId;
    public long safePracticeTime;
    /** Seconds of a paper's time limit still left when the record was kept. */
    public long practiceTime;
    public int paperType;
    public int source;
    public int taskId;
    public long userId;
    /** Seconds spent answering so far. */
    public Long usetime;

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setKnowledgeId(long knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public void setQuestionRecordKey(String questionRecordKey) {
        this.questionRecordKey = questionRecordKey;
    }

    /** The screen source the record was kept for. */
    public int getSafeSource() {
        return source;
    }

    public int getSafeLastPosition() {
        return lastPosition;
    }

    public long getSafeLessonId() {
        return safeLessonId;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Turns a missing usetime, as read back from a NULL USETIME column, into 0 so callers can
     * unbox it without a null check; a record never timed returns 0L.
     */
    public Long getUsetime() {
        return usetime == null ? 0L : usetime;
    }
}
