/*
 * Response wrapper for mock exam rankings. Its data holds one DataBean per subject, each with its
 * category name and its rows of user name and score, and the getters return the fields unchanged,
 * including null.
 */
package com.lorlanex.android.tiku.data.dralelor.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class MockRankingListRes extends BaseRes implements Serializable {
    public List<DataBean> data;

    /** The ranking of one subject (category) of the mock exam. */
    public static class DataBean implements Serializable {
        public String categoryName;
        public List<RankingBean> mockRankingList;

        public String getCategoryName() {
            return categoryName;
        }

        public List<RankingBean> getMockRankingList() {
            return mockRankingList;
        }

        /**
         * MockRankingListDetailRes reuses this row type for its per-subject rankings.
         */
        public static class RankingBean implements Serializable {
            public String userName;
            /**
             * Kept as text rather than a number, so it must be parsed before any numeric
             * comparison or sorting.
             */
            public String score;

            public String getUserName() {
                return userName;
            }

            public String getScore() {
                return score;
            }
        }
    }
}
