/*
 * Response wrapper whose data holds the user's two PK counters, continuousCount and successCount.
 */
package com.lorlanex.android.tiku.data.brush;

import com.lorlanex.android.tiku.data.brush.entity.UserPkInfo;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class UserPkInfoRes extends BaseRes implements Serializable {
    public UserPkInfo data;
}
