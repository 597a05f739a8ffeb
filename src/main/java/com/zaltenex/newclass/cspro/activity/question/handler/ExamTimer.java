/*
 * Defines an exam countdown that start, pause and stop drive and getState reports, with a
 * CountDownListener that supplies the time limit, finish handling and stop tips.
 */
package com.zaltenex.newclass.cspro.activity.question.handler;

import org.jetbrains.annotations.NotNull;

public interface ExamTimer {
    public interface CountDownListener{
        long getCountDownTime();
        void onFinish();
        @NotNull CharSequence getStopExamTips();
    }
    void start();
    void pause();
    void stop();
    int getState();
    /** The seconds of the time limit still left. */
    long getPracticeTime();
}
