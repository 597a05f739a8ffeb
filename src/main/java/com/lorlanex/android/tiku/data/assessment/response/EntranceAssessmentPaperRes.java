/*
 * Response wrapper whose data field carries one assessment paper along with its question list.
 */
package com.lorlanex.android.tiku.data.assessment.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class EntranceAssessmentPaperRes extends BaseRes implements Serializable {
    public com.lorlanex.android.tiku.data.assessment.entity.EntranceAssessmentPaper data;
}
