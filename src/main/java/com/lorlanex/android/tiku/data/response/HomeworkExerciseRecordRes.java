package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class HomeworkExerciseRecordRes extends BaseRes implements Serializable {
    public Data data;

    /** One page of the user's homework (chapter exercise) records. */
    public static class Data implements Serializable {
        public List<com.lorlanex.android.tiku.storage.bean.WelsaNexRecordDetail> list;
    }
}
