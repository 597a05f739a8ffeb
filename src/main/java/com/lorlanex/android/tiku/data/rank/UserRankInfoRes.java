/*
 * Wraps one RankingBean as data over BaseRes; getData returns it, or null when it is not set.
 */
package com.lorlanex.android.tiku.data.rank;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class UserRankInfoRes extends BaseRes implements Serializable {
    public RankingBean data;

    public RankingBean getData() {
        return data;
    }
}
