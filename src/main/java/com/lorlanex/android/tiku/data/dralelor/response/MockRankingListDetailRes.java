/*
 * Response wrapper for mock rankings by subject. Each entry pairs a category alias with ranking
 * rows of the type MockRankingListRes.DataBean.RankingBean.
 */
package com.lorlanex.android.tiku.data.dralelor.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class MockRankingListDetailRes extends BaseRes implements Serializable {
    /** One ranking per subject of the mock exam. */
    public List<MockRankingListDetail> data;

    public static class MockRankingListDetail implements Serializable {
        public String categoryAlias;
        public List<MockRankingListRes.DataBean.RankingBean> mockRankingList;
    }
}
