package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class TotalQuestionIds implements Serializable {
    public String question_ids;
    public int total;
}
