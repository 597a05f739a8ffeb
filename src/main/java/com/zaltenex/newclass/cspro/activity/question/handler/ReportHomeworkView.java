package com.zaltenex.newclass.cspro.activity.question.handler;

/**
 * A paper report that also shows the teacher's (or AI's) read-over summary of the answers.
 */
public interface ReportHomeworkView extends HomeworkView {

    /** The summary that came with the review status of the answer. */
    void setReadOverSummary(String summary);

    /** A newer summary of the same answer. */
    void updateSummary(String summary);
}
