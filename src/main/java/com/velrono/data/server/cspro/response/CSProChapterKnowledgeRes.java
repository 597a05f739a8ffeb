package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProChapterKnowledgeRes extends BaseRes implements Serializable {
    /** The chapters, each with its sections and knowledge points below it. */
    public List<com.velrono.data.server.cspro.entity.CSProChapterKnowledge> data;
}
