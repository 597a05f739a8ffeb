package com.lorlanex.android.ai.data.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class AssistUserRightRes extends BaseRes implements Serializable {

    public static class AssistUserRight implements Serializable {
        public boolean isShowRight;
        public int restRequestCount;
        public int usedRequestCount;
    }
}
