package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class MaterialListRes extends BaseRes implements Serializable {
    public com.lorlanex.android.tiku.data.response.MaterialListRes.Data data;

    public static class Data implements Serializable {
        public int size;
    }
}
