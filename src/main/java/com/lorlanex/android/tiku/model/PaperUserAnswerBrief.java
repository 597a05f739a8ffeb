package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class PaperUserAnswerBrief implements Serializable {
    public int answer_num;
    public long id;
    public float score;
}
