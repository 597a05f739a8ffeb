/*
 * Wraps a Data whose isSuccess flag reports the migration call's outcome. data is null until set,
 * so check it before reading isSuccess.
 */
package com.lorlanex.android.tiku.data.migration;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class MigrationRes extends BaseRes implements Serializable {
    public com.lorlanex.android.tiku.data.migration.MigrationRes.Data data;

    public static class Data implements Serializable {
        public boolean isSuccess;
    }
}
