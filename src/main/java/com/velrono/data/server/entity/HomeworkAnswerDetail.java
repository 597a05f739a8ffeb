package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class HomeworkAnswerDetail implements Serializable {
    public java.util.List<com.velrono.data.server.entity.UserAnswerDetail> homeworkAnswerDetailList;
    /** Attached on the device after the answers arrive; not part of the answer. */
    public transient com.velrono.data.server.cspro.v7.exampoint.ExamPointInfo examPointInfo;

    public static class AnswerDetail implements Serializable {
    }
}
