package com.lorlanex.android.tiku.data.dralelor.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class MockRankingListDetailRes extends BaseRes implements Serializable {
    public com.lorlanex.android.tiku.data.dralelor.response.MockRankingListDetailRes.Data data;

    public static class Data implements Serializable {
        public int size;
    }

    public static class MockRankingListDetail implements Serializable {
        public List<Object> categoryAlias;
        public List<Object> mockRankingList;
    }
}
