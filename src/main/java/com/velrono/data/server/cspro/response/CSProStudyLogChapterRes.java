/*
 * Holds study tasks in data as a list of CSProStudyPlanRes.StudyPlan, the same task type the study
 * plan uses.
 */
package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProStudyLogChapterRes extends BaseRes implements Serializable {

    public List<CSProStudyPlanRes.StudyPlan> data;
}
