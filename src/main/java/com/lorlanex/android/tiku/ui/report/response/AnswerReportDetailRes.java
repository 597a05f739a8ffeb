/*
 * Response wrapper: an answer report's details arrive in data, next to whatever BaseRes carries.
 */
package com.lorlanex.android.tiku.ui.report.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.model.AnswerReportDetail;
import java.io.Serializable;
import java.util.List;

public class AnswerReportDetailRes extends BaseRes implements Serializable {
    public AnswerReportDetail data;
}
