package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProFeedbackInfoRes extends BaseRes implements Serializable {
    public com.velrono.data.server.cspro.response.CSProFeedbackInfoRes.Data data;

    public static class Data implements Serializable {
        public List<Feedback> list;
    }

    /** One opinion feedback of the user: what was written, whether it was answered (status 2) and the reply. */
    public static class Feedback implements Serializable {
        public long id;
        public String content;
        public long createTime;
        public int status;
        public String reply;
    }
}
