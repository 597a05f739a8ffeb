/*
 * Response wrapper whose data says whether the current chapter is finished and what comes next.
 */
package com.lorlanex.android.tiku.ui.report.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CheckChapterAllDoneRes extends BaseRes implements Serializable {
    public com.lorlanex.android.tiku.ui.report.response.entity.CheckChapterAllDoneBean data;
}
