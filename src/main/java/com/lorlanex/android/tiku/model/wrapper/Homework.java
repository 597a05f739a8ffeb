package com.lorlanex.android.tiku.model.wrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Homework implements Serializable {
    public String exerciseInfo;
    public List<Object> questionList = new ArrayList<>();

    public static class Topic implements Serializable {
    }
}
