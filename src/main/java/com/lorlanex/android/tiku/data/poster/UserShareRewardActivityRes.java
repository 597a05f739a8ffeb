package com.lorlanex.android.tiku.data.poster;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class UserShareRewardActivityRes extends BaseRes implements Serializable {
    public Object data;

    public Object getData() {
        return data;
    }
}
