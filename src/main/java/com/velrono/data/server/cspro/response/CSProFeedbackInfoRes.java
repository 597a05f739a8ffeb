package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProFeedbackInfoRes extends BaseRes implements Serializable {
    public com.velrono.data.server.cspro.response.CSProFeedbackInfoRes.Data data;

    public static class Data implements Serializable {
        public List<Object> list;
    }
}
