/*
 * Reply type that adds no fields of its own to BaseRes.
 */
package com.velrono.data.server.liveinfo.response;

import java.io.Serializable;
import java.util.List;

public class GoodsLiveSubscribeResV1 extends com.lorlanex.android.platform.server.BaseRes implements Serializable {
}
