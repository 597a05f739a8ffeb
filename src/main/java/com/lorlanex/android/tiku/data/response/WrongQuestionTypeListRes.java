package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class WrongQuestionTypeListRes extends BaseRes implements Serializable {
    public Object data;

    public static class DataBean implements Serializable {
        public String questionIds;
        public int typeCode;
    }
}
