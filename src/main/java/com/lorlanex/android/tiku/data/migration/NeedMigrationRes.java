/*
 * Wraps a Data whose isNeedSyncData flag tells whether syncing is still needed. The boolean reads
 * false whenever it is not set.
 */
package com.lorlanex.android.tiku.data.migration;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class NeedMigrationRes extends BaseRes implements Serializable {
    public com.lorlanex.android.tiku.data.migration.NeedMigrationRes.Data data;

    public static class Data implements Serializable {
        public boolean isNeedSyncData;
    }
}
