package com.lorlanex.android.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class ExamReportDetailsRes extends BaseRes implements Serializable {
    public String accuracy;
    public int questionNum;
    public String usetime;
}
