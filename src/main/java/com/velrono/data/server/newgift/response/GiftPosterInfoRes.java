/*
 * Server reply whose data is one GiftPosterInfo, the poster's goods, QR code and sharing user.
 */
package com.velrono.data.server.newgift.response;

import com.velrono.data.server.newgift.entity.GiftPosterInfo;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class GiftPosterInfoRes extends BaseRes implements Serializable {
    public GiftPosterInfo data;
}
