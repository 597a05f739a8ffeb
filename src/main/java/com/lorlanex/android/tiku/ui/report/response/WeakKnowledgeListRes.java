package com.lorlanex.android.tiku.ui.report.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class WeakKnowledgeListRes extends BaseRes implements Serializable {
    public Object data;
}
