package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class PaperContentRes extends BaseRes implements Serializable {
    public com.lorlanex.android.tiku.data.response.PaperContentRes.Data data;

    public static class Data implements Serializable {
        public List<Object> question_list;
    }
}
