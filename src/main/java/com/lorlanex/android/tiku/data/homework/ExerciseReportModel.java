/*
 * Pairs a homework, with its questions, and a HomeworkAnswer, so one object carries both halves of
 * an exercise report.
 */
package com.lorlanex.android.tiku.data.homework;

import java.io.Serializable;
import java.util.List;

public class ExerciseReportModel implements Serializable {
    /** The homework answered, with its questions. */
    public com.lorlanex.android.tiku.model.wrapper.Homework homeinfo;
    public com.lorlanex.android.tiku.model.wrapper.HomeworkAnswer homeworkAnswer;
}
