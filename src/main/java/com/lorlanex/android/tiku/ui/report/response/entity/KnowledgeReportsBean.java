package com.lorlanex.android.tiku.ui.report.response.entity;

import java.io.Serializable;
import java.util.List;

public class KnowledgeReportsBean implements Serializable {
    public List<Object> questionItems;
}
