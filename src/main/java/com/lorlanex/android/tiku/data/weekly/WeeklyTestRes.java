/*
 * Response whose data holds a list of PaperInfo; homeExamCardBean sits beside data as a separate
 * field of the same response.
 */
package com.lorlanex.android.tiku.data.weekly;

import com.lorlanex.android.tiku.ui.home.index.response.HomeExamCardBean;
import com.lorlanex.android.tiku.model.PaperInfo;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class WeeklyTestRes extends BaseRes implements Serializable {
    public List<PaperInfo> data;
    public HomeExamCardBean homeExamCardBean;
}
