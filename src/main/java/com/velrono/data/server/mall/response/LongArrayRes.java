package com.velrono.data.server.mall.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class LongArrayRes extends BaseRes implements Serializable {
    public com.velrono.data.server.mall.response.LongArrayRes.GetData data;

    public com.velrono.data.server.mall.response.LongArrayRes.GetData getData() {
        return data;
    }

    public static class GetData implements Serializable {
    }
}
