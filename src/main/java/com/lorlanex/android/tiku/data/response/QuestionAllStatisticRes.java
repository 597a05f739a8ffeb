/*
 * Wraps one UserQuestionStatistics as data over BaseRes, carrying the user's question statistics
 * without logic.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.question.model.UserQuestionStatistics;
import java.io.Serializable;
import java.util.List;

public class QuestionAllStatisticRes extends BaseRes implements Serializable {
    public UserQuestionStatistics data;
}
