package com.lorlanex.android.distribution.data.response;

import com.lorlanex.android.distribution.data.bean.DistributionRealApplyStatusBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;

/**
 * The user's real-name application for the promotion programme: its review state and what was
 * submitted.
 */
public class DistributionRealApplyStatusRes extends BaseRes {

    public RealApplyStatusInfo data;

    public static class RealApplyStatusInfo implements Serializable {
        /** Review state: 0 not applied, 1 under review, 2 passed, 3 failed. */
        public int auditStatus;
        /** Why the review failed. */
        public String auditResultDesc;
        /** The data submitted with the application. */
        public DistributionRealApplyStatusBean realApply;

        public boolean isVerifying() {
            return auditStatus == 1;
        }

        public boolean isVerified() {
            return auditStatus == 2;
        }

        public boolean isVerifyFailed() {
            return auditStatus == 3;
        }
    }
}
