/*
 * A server response whose data lists products, each with a numeric id, a name, and its lesson ids
 * kept as one string rather than a list; it adds only that list to BaseRes.
 */
package com.velrono.data.server.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SCQuestionSetHomeworkRes extends BaseRes implements Serializable {
    /** The courses of the goods that have homework. */
    public List<HomeworkListDto> data;

    public static class HomeworkListDto implements Serializable {
        public long productId;
        public String productName;
        public String totalLessonIds;
    }
}
