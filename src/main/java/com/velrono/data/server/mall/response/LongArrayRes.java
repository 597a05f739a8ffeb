package com.velrono.data.server.mall.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class LongArrayRes extends BaseRes implements Serializable {
    public Object data;

    public Object getData() {
        return data;
    }
}
