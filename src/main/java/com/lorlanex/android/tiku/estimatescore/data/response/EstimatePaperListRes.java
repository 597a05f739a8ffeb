/*
 * Server reply carrying the estimate papers as a list of EstimatePaperInfo in data.
 */
package com.lorlanex.android.tiku.estimatescore.data.response;

import com.lorlanex.android.tiku.estimatescore.data.entity.EstimatePaperInfo;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class EstimatePaperListRes extends BaseRes implements Serializable {
    public List<EstimatePaperInfo> data;
}
