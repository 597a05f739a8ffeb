package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProQuestionListRes extends BaseRes implements Serializable {
    public List<com.velrono.data.server.cspro.response.CSProQuestionListRes.GetData> data;

    public List<com.velrono.data.server.cspro.response.CSProQuestionListRes.GetData> getData() {
        return data;
    }

    /** A question of the chapter or knowledge point asked for, with the user's state: 0 not answered, 1 right, 2 wrong. */
    public static class GetData implements Serializable {
        public long questionId;
        public String content;
        public int state;
    }
}
