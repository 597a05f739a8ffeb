/*
 * Response wrapper whose data lists clock-in records, one UserClockInfo each. getData hands back
 * that same list, which is null if it was never set.
 */
package com.lorlanex.android.tiku.data.dayexercise.response;

import com.lorlanex.android.tiku.data.dayexercise.entity.UserClockInfo;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class UserClockInfoRes extends BaseRes implements Serializable {
    public List<UserClockInfo> data;

    public List<UserClockInfo> getData() {
        return data;
    }
}
