/*
 * Wraps the current share-reward activity over BaseRes. Callers get its id through
 * getData().getId(), which throws if data is null; id reads 0 when it is not set.
 */
package com.lorlanex.android.tiku.data.poster;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class UserShareRewardActivityRes extends BaseRes implements Serializable {
    public ShareRewardActivity data;

    public ShareRewardActivity getData() {
        return data;
    }

    /** The share-reward activity running now. */
    public static class ShareRewardActivity implements Serializable {
        public long id;

        public long getId() {
            return id;
        }
    }
}
