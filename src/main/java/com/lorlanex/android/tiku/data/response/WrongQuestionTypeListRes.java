/*
 * Response listing question types, each DataBean giving a type's code and name, a total and the
 * question ids of that type.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class WrongQuestionTypeListRes extends BaseRes implements Serializable {
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public int total;
        public String typeName;
        public List<Long> questionIds;
        public int typeCode;
    }
}
