/*
 * Holds one CSProResourceDetailBean in data, while CSProResourceDetailBatchRes carries a list of
 * the same bean.
 */
package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProResourceDetailRes extends BaseRes implements Serializable {
    public com.velrono.data.server.cspro.entity.CSProResourceDetailBean data;
}
