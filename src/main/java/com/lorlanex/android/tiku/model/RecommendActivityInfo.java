package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class RecommendActivityInfo implements Serializable {
    public String banner;
    public List<Object> classList;
}
