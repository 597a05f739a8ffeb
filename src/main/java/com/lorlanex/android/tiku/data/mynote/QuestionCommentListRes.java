/*
 * Carries QuestionComment items nested as data.dataList over BaseRes, plus a separate untyped
 * extractDataList. The comments are reached through data and then getDataList, and either level
 * may be null.
 */
package com.lorlanex.android.tiku.data.mynote;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class QuestionCommentListRes extends BaseRes implements Serializable {
    public List<Object> extractDataList;
    public QuestionCommentListInfo data;

    public static class QuestionCommentListInfo implements Serializable {
        public java.util.List<com.lorlanex.android.tiku.model.QuestionComment> dataList;

        public java.util.List<com.lorlanex.android.tiku.model.QuestionComment> getDataList() {
            return dataList;
        }
    }
}
