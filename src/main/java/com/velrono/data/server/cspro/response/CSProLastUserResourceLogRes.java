/*
 * Wraps one resource-log record in data: whether it is complete, the position reached, the
 * resource id and the update time. The getters of LastUserResourceLog return these fields
 * unchanged, and since the fields are public they can also be read directly.
 */
package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProLastUserResourceLogRes extends BaseRes implements Serializable {
    public LastUserResourceLog data;


    public static class LastUserResourceLog implements Serializable {
        public int isComplete;
        public int position;
        public long resourceId;
        public long updateDate;

        public int getIsComplete() {
            return isComplete;
        }

        public int getPosition() {
            return position;
        }

        public long getResourceId() {
            return resourceId;
        }

        public long getUpdateDate() {
            return updateDate;
        }
    }
}
