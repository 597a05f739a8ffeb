/*
 * Wraps a Homework as data over BaseRes and tells callers whether it carries any questions.
 */
package com.lorlanex.android.tiku.data.homework;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class HomeInfoRes extends BaseRes implements Serializable {
    public com.lorlanex.android.tiku.model.wrapper.Homework data;
    /** The answer holds no questions. */
    public boolean isHomeWorkListEmpty() {
        return data == null || data.questionList == null || data.questionList.isEmpty();
    }
}
