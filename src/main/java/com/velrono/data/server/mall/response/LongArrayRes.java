/*
 * Server reply whose data is a list of boxed Long values, read through getData.
 */
package com.velrono.data.server.mall.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class LongArrayRes extends BaseRes implements Serializable {
    public List<Long> data;

    public List<Long> getData() {
        return data;
    }

    /**
     * GetData declares no fields; data holds Long values, not GetData.
     */
    public static class GetData implements Serializable {
    }
}
