package com.lorlanex.android.examchannel.model;

import java.io.Serializable;
import java.util.List;

public class ExamChannelItem implements Serializable {
    public String imageUrl;
    public String jumpUrl;
    public boolean needLogin;
    public List<Object> signIconRes;
    public String tag;
    public String title;
    public int type;
    public String url;
}
