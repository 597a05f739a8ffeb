package com.lorlanex.android.tiku.data.dralelor.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class MockSysAreaRes extends BaseRes implements Serializable {
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String fullName;
        public long id;
    }
}
