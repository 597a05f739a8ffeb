/*
 * Response giving the error-correction state of a question. It holds the credit added, the error
 * detail, three flags for fixed, unfixed and no-fix-needed questions, and the selected options as
 * integers.
 */
package com.velrono.data.server.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class RectifyQuestionStatusRes extends BaseRes implements Serializable {
    public RectifyQuestionStatus data;

    public static class RectifyQuestionStatus implements Serializable {
        public int addCredit;
        public String errorDetail;
        public boolean isHasFixQuestion;
        public boolean isHasNotFixQuestion;
        public boolean isNoNeedFixQuestion;
        public List<Integer> selectedOptionList;
    }
}
