package com.lorlanex.android.tiku.model.wrapper;

import java.io.Serializable;
import java.util.List;

public class HomeworkAnswer implements Serializable {
    public java.util.List<com.lorlanex.android.tiku.model.HomeworkAnswerDetail> homeworkAnswerDetail;
    public HomeworkAnswerInfo homeworkAnswerInfo;
    /** When the answers were handed in, as the server formats it. */
    public String submitTime;

    /** The answering as a whole. */
    public static class HomeworkAnswerInfo implements Serializable {
        /** Seconds spent answering. */
        public int usetime;
    }
}
