package com.lorlanex.android.tiku.data.weekly;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class WeeklyTestRes extends BaseRes implements Serializable {
    public Object data;
    public String homeExamCardBean;
}
