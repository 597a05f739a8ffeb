/*
 * Carries a homework submission's result in data: an int accuracy, one AnswerDetail for each
 * answered question, a feedback entity, and the user's answer id as a String, which
 * getUserAnswerIdString returns unchanged.
 */
package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProSubmitAnswerRes extends BaseRes implements Serializable {
    public CSProHomeworkResult data;

    public static class CSProHomeworkResult implements Serializable {
        public int accuracy;
        public java.util.List<com.velrono.data.server.entity.AnswerDetail> answerList;
        public com.velrono.data.server.cspro.entity.CSProAssisitKetFeedback feedback;
        public String userAnswerIdString;

        public String getUserAnswerIdString() {
            return userAnswerIdString;
        }
    }
}
