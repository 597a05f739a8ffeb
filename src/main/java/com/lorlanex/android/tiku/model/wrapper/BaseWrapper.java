package com.lorlanex.android.tiku.model.wrapper;

import com.lorlanex.android.tiku.model.KnowledgePoint;
import com.lorlanex.android.tiku.model.KnowledgesProxy;

import java.io.Serializable;
import java.util.List;

/** What every answer page's wrapper carries: the question's knowledge points, or the proxy loading them. */
public class BaseWrapper implements Serializable {
    public List<KnowledgePoint> knowledges;
    public KnowledgesProxy knowledgesProxy;
}
