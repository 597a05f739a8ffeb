package com.lorlanex.android.tiku.estimatescore.data.entity;

import java.io.Serializable;
import java.util.List;

public class EstimateScoreInfo implements Serializable {
    public String espInfo;
    public long paperId;
    public String paperName;
    public List<Object> questionTypeScoreList;
    public int score;
}
