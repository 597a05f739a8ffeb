/*
 * Response wrapper whose data is a plain list of long ids.
 */
package com.lorlanex.android.tiku.data.assessment.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class EntranceAssessmentRes extends BaseRes implements Serializable {
    public List<Long> data;
}
