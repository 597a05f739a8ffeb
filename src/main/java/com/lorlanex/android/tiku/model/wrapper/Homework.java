package com.lorlanex.android.tiku.model.wrapper;

import java.io.Serializable;
import java.util.List;

public class Homework implements Serializable {
    public String exerciseInfo;
    public java.util.List<java.lang.Object> questionList;

    public static class Topic implements Serializable {
    }
}
