package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class HomeworkAnswerDetailRes extends BaseRes implements Serializable {
    public com.velrono.data.server.response.HomeworkAnswerDetailRes.Data data;

    public static class Data implements Serializable {
        public String examPointInfo;
    }
}
