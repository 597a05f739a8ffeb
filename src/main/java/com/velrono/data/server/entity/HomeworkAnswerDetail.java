package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class HomeworkAnswerDetail implements Serializable {
    public java.util.List<com.velrono.data.server.entity.UserAnswerDetail> homeworkAnswerDetailList;

    public static class AnswerDetail implements Serializable {
    }
}
