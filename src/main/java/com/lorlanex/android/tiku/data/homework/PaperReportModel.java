package com.lorlanex.android.tiku.data.homework;

import java.io.Serializable;
import java.util.List;

public class PaperReportModel implements Serializable {
    public String adviceInfo;
    public String paperContent;
    public String paperUserAnswer;
    public String paperUserAnswerBrief;
}
