package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class UserAnswerDetail implements Serializable {
    public java.util.ArrayList<com.velrono.data.server.entity.AnswerDetail> answer_detail;
    public long questionId;
}
