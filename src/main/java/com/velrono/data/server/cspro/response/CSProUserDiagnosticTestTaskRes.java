/*
 * Holds a diagnostic test task in data: question ids as a list of boxed Long, where unboxing a
 * null element would throw, and the answer id as a String.
 */
package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProUserDiagnosticTestTaskRes extends BaseRes implements Serializable {
    public CSProUserDiagnosticTestTaskInfo data;

    public static class CSProUserDiagnosticTestTaskInfo implements Serializable {
        public List<Long> allQuestionIdList;
        public String answerIdStr;
    }
}
