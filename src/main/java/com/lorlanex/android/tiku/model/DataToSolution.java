package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class DataToSolution implements Serializable {
    public List<Object> gridItems;
    public String homeinfo;
    public String homeworkAnswer;
    public String paperContent;
    public String paperUserAnswer;
    public int position;
    public int type;
    public String wrongIds;
    public static final String CREATOR = "";
}
