package com.lorlanex.android.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;

/** The overall report's study progress, with the study advice written for it. */
public class SCNewReportProgressRes extends BaseRes implements Serializable {
    public String ordReportStudyAdvice;
}
