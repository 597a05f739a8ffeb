package com.lorlanex.android.tiku.data.dayexercise.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class UserClockInfoRes extends BaseRes implements Serializable {
    public Object data;

    public Object getData() {
        return data;
    }
}
