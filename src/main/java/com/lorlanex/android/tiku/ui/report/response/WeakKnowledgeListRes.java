package com.lorlanex.android.tiku.ui.report.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class WeakKnowledgeListRes extends BaseRes implements Serializable {
    public List<WeakKnowledgeDataBean> data;

    /** A knowledge point the user answers worst, with the user's correct rate on it in percent. */
    public static class WeakKnowledgeDataBean implements Serializable {
        public String knowledgeName;
        public Double rightPercent;
    }
}
