package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class HomeworkListRes extends BaseRes implements Serializable {
    public long answerTime;
    public java.util.List<com.velrono.data.server.entity.Homework> data;
    public String ids;
    public int paperType;
    public String paperVideo;
    public String questionCollectResult;
}
