package com.lorlanex.android.tiku.model.wrapper;

import java.io.Serializable;
import java.util.List;

public class HomeworkAnswer implements Serializable {
    public java.util.List<com.lorlanex.android.tiku.model.HomeworkAnswerDetail> homeworkAnswerDetail;
}
