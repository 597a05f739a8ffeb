package com.lorlanex.android.tiku.ui.home.index.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class UserLastWelsaNexRes extends BaseRes implements Serializable {
    public com.lorlanex.android.tiku.ui.home.index.response.UserLastWelsaNexRes.Data data;

    public static class Data implements Serializable {
        public String tikuLastWelsaNex;
    }
}
