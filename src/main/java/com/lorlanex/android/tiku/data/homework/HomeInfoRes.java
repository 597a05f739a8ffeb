package com.lorlanex.android.tiku.data.homework;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class HomeInfoRes extends BaseRes implements Serializable {
    public com.lorlanex.android.tiku.model.wrapper.Homework data;
    public boolean isHomeWorkListEmpty;

    public boolean isHomeWorkListEmpty() {
        return isHomeWorkListEmpty;
    }

    public static class Data implements Serializable {
        public List<Object> questionList;
    }
}
