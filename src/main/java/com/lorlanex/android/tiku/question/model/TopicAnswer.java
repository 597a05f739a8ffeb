package com.lorlanex.android.tiku.question.model;

import java.io.Serializable;
import java.util.List;

public class TopicAnswer implements Serializable {
    public String answer;
    public float score;
}
