package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProQuestionListRes extends BaseRes implements Serializable {
    public List<com.velrono.data.server.cspro.response.CSProQuestionListRes.GetData> data;

    public List<com.velrono.data.server.cspro.response.CSProQuestionListRes.GetData> getData() {
        return data;
    }

    public static class GetData implements Serializable {
    }
}
