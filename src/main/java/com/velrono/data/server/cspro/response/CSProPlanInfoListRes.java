/*
 * Holds a list of CSProTeacherPlanDetailBean in data, the same bean that CSProTeacherPlanDetailRes
 * returns singly.
 */
package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProPlanInfoListRes extends BaseRes implements Serializable {
    public List<com.velrono.data.server.cspro.entity.CSProTeacherPlanDetailBean> data;
}
