/*
 * Holds a paper report's review summary and whether it was reviewed but isn't current, exposed
 * through a getter.
 */
package com.lorlanex.android.studycenter.response;

import java.io.Serializable;
import java.util.List;

public class PaperReportReadOverStatusData implements Serializable {
    public boolean isReviewedButNotCurrent;
    public String paperReadOverSummary;

    public boolean isReviewedButNotCurrent() {
        return isReviewedButNotCurrent;
    }
}
