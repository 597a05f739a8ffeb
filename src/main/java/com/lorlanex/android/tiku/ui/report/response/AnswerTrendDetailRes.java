/*
 * Response wrapper whose data holds the answer trend, the object TrendFragment lays out as rows.
 */
package com.lorlanex.android.tiku.ui.report.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.model.AnswerTrendDetail;
import java.io.Serializable;
import java.util.List;

public class AnswerTrendDetailRes extends BaseRes implements Serializable {
    public AnswerTrendDetail data;
}
