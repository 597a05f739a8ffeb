/*
 * Response wrapper whose data holds one PK report comparing the user with the opponent.
 */
package com.lorlanex.android.tiku.data.brush;

import com.lorlanex.android.tiku.data.brush.entity.UserPkReportInfo;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class UserPkReportRes extends BaseRes implements Serializable {
    public UserPkReportInfo data;
}
