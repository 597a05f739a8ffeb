package com.lorlanex.android.tiku.data.brush.entity;

import java.io.Serializable;
import java.util.List;

public class OpPkAnswerInfo implements Serializable {
    public String faceUrl;
    public long id;
    public String uName;
    public List<Object> userPkAnswerList;
}
