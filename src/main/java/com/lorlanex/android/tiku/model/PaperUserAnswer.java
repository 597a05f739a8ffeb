package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class PaperUserAnswer implements Serializable {
    public List<Object> userAnswerDetailList;
}
