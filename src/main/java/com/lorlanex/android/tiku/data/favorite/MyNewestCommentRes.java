/*
 * Nests a page of NewestCommentBean items two levels deep: first data, then userCollectItems.
 * Callers go through both getters and must check each level for null, because neither getter
 * substitutes a default.
 */
package com.lorlanex.android.tiku.data.favorite;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class MyNewestCommentRes extends BaseRes implements Serializable {
    public Data data;

    public Data getData() {
        return data;
    }

    /** A page of the user's newest commented (collected) questions. */
    public static class Data implements Serializable {
        public List<NewestCommentBean> userCollectItems;

        public List<NewestCommentBean> getUserCollectItems() {
            return userCollectItems;
        }
    }
}
