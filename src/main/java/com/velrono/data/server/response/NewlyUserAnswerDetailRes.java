package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class NewlyUserAnswerDetailRes extends BaseRes implements Serializable {
    public com.velrono.data.server.response.NewlyUserAnswerDetailRes.Data data;

    public static class Data implements Serializable {
        public int size;
    }

    public static class DataBean implements Serializable {
        public String answerDetail;
        public long questionId;
        public long userHomeworkId;
        public String userHomeworkIdStr;
    }
}
