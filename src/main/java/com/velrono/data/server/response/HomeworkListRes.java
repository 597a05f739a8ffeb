package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class HomeworkListRes extends BaseRes implements Serializable {
    public long answerTime;
    public java.util.List<com.velrono.data.server.entity.Homework> data;
    public List<Long> ids;
    public int paperType;
    public com.velrono.data.server.entity.PaperContent.PaperVideo paperVideo;
    /** Whether each question (by id) is in the user's collection. */
    public java.util.HashMap<Long, Boolean> questionCollectResult;

    /** The answer holds no questions. */
    public boolean isHomeWorkListEmpty() {
        return data == null || data.isEmpty();
    }
}
