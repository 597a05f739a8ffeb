package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class HomeworkRecord implements Serializable {
    public int index;
    public String mHomework;
    public String questionAnswerMap;
    public long techId;
}
