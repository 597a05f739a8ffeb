package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class KnowledgeGraphRes extends BaseRes implements Serializable {
    /** The knowledge points of each question, by question id. */
    public Map<String, List<Knowledge>> data;

    public static class Knowledge implements Serializable {
        public long id;
        public String name;
    }
}
