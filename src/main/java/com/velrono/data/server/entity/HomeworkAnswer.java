/*
 * Holds one answer record: the question and topic ids, the strings chosen or written, and the
 * user's homework id.
 */
package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class HomeworkAnswer implements Serializable {
    public long questionId;
    public long topicId;
    public List<String> answer;
    public long userHomeworkId;
}
