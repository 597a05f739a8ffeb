/*
 * Wraps a Data with a long array of question ids and a separately sent int total over BaseRes.
 * Nothing here checks that total matches the array's length.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class ErrorQuestionIdsRes extends BaseRes implements Serializable {
    public com.lorlanex.android.tiku.data.response.ErrorQuestionIdsRes.Data data;

    public static class Data implements Serializable {
        public long[] question_ids;
        public int total;
    }
}
