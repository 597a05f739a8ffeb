/*
 * Response wrapper whose data is a list of per-knowledge report entries, each with its own
 * questions and counts.
 */
package com.lorlanex.android.tiku.ui.report.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class ReportKnowledgeRes extends BaseRes implements Serializable {
    /** The report's questions grouped by knowledge point. */
    public java.util.List<com.lorlanex.android.tiku.ui.report.response.entity.KnowledgeReportsBean> data;
}
