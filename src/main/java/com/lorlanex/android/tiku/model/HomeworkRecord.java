/*
 * Serializable state of a homework in progress: the index reached, the homework, the answers keyed
 * by question id, and techId. ChapterHomeworkRecord builds on it.
 */
package com.lorlanex.android.tiku.model;

import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import java.util.Map;
import com.lorlanex.android.tiku.model.wrapper.Homework;
import java.io.Serializable;
import java.util.List;

public class HomeworkRecord implements Serializable {
    public int index;
    public Homework mHomework;
    public Map<Long, List<QuestionWrapper.Answer>> questionAnswerMap;
    public long techId;
}
