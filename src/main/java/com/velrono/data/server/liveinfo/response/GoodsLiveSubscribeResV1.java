package com.velrono.data.server.liveinfo.response;

import java.io.Serializable;
import java.util.List;

public class GoodsLiveSubscribeResV1 implements Serializable {
}
