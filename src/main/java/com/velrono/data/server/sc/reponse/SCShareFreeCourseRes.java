/*
 * Response returned by ShareApi.getShareFreeCourse. Its data is a GetData holding the single flag
 * isCan_gift, which tells whether the free course may be given away. Both getData and isCan_gift
 * return their fields unchanged.
 */
package com.velrono.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SCShareFreeCourseRes extends BaseRes implements Serializable {
    public com.velrono.data.server.sc.reponse.SCShareFreeCourseRes.GetData data;

    public com.velrono.data.server.sc.reponse.SCShareFreeCourseRes.GetData getData() {
        return data;
    }

    public static class GetData implements Serializable {
        public boolean isCan_gift;

        public boolean isCan_gift() {
            return isCan_gift;
        }
    }
}
