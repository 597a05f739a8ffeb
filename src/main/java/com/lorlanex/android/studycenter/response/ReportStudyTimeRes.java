package com.lorlanex.android.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.studycenter.model.ReportStudyTimeModel;

import java.io.Serializable;
import java.util.List;

/** The study time of each day of a report's period. */
public class ReportStudyTimeRes extends BaseRes implements Serializable {
    public List<ReportStudyTimeModel> data;
}
