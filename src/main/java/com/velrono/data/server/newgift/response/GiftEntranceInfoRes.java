/*
 * Server reply whose data is one GiftEntranceInfo, the gift entrance's image and link URLs.
 */
package com.velrono.data.server.newgift.response;

import com.velrono.data.server.newgift.entity.GiftEntranceInfo;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class GiftEntranceInfoRes extends BaseRes implements Serializable {
    public GiftEntranceInfo data;
}
