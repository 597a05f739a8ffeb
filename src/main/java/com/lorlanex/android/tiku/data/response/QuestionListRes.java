package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.tiku.question.model.Question;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class QuestionListRes extends BaseRes implements Serializable {
    public List<Question> data;
}
