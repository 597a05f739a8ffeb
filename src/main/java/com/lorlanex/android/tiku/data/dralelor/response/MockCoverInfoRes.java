/*
 * Response wrapper whose nested Data describes one mock exam's cover. It holds the exam's id and
 * name, its area, begin and end times, a first live lesson id, a goods group id and the applicant
 * total.
 */
package com.lorlanex.android.tiku.data.dralelor.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class MockCoverInfoRes extends BaseRes implements Serializable {
    public com.lorlanex.android.tiku.data.dralelor.response.MockCoverInfoRes.Data data;

    public static class Data implements Serializable {
        public int areaId;
        public String areaName;
        public long beginTime;
        public long endTime;
        public String firstLiveLessonId;
        public long goodsGroupId;
        public long id;
        public String mockName;
        /**
         * Held as a String here, while a subject entry's totalApply is an int.
         */
        public String totalApply;
    }
}
