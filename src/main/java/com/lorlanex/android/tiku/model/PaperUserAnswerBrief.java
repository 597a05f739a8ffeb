package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class PaperUserAnswerBrief implements Serializable {
    public int answer_num;
    public long id;
    public float score;
    /** When the paper was handed in, in milliseconds. */
    public long end_time;
    /** Answering time, in seconds. */
    public long usetime;
}
