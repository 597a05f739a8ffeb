/*
 * Server reply carrying the estimate-score categories as a list of EstimateCategoryInfo in data,
 * alongside what BaseRes holds.
 */
package com.lorlanex.android.tiku.estimatescore.data.response;

import com.lorlanex.android.tiku.estimatescore.data.entity.EstimateCategoryInfo;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class EstimateCategoryListRes extends BaseRes implements Serializable {
    public List<EstimateCategoryInfo> data;
}
