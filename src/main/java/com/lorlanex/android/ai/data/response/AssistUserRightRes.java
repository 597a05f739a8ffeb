/*
 * Server response carrying the user's assistant quota: whether the quota is shown, and how many
 * requests are left and used.
 */
package com.lorlanex.android.ai.data.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class AssistUserRightRes extends BaseRes implements Serializable {
    public AssistUserRight data;

    /**
     * Also embedded in ChatSystemMessage, so a streamed answer can carry the updated quota.
     */
    public static class AssistUserRight implements Serializable {
        public boolean isShowRight;
        public int restRequestCount;
        public int usedRequestCount;

        /** Whether the page shows how many questions are left. */
        public boolean isShowRight() {
            return isShowRight;
        }

        public int getRestRequestCount() {
            return restRequestCount;
        }

        @Override
        public String toString() {
            return "AssistUserRight{isShowRight=" + isShowRight + ", restRequestCount=" + restRequestCount
                    + ", usedRequestCount=" + usedRequestCount + "}";
        }
    }
}
