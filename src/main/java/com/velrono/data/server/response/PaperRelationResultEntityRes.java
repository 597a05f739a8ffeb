package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.HashMap;

/** The user's answer records of papers, keyed by the paper id as text. */
public class PaperRelationResultEntityRes extends BaseRes implements Serializable {
    public Data data;

    public static class Data implements Serializable {
        public HashMap<String, PaperRelationResultEntity> list;
    }

    /** One paper's latest answer record. */
    public static class PaperRelationResultEntity implements Serializable {
        /** The answer record's id, as text. */
        public String id_str;
    }
}
