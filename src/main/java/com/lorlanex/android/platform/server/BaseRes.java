package com.lorlanex.android.platform.server;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.entity.Status;

import exception.ApiException;

/**
 * Base of the API answers: {"status": {"code": 0, "msg": ""}, "data": ...}.
 */
public class BaseRes {

    public static final int SUCCESS = 0;

    @SerializedName("status")
    public Status mStatus;

    /** Extra data a caller attaches to the answer after it arrived; not part of the JSON. */
    public transient Object extendInformation;

    public void setExtendInformation(Object extendInformation) {
        this.extendInformation = extendInformation;
    }

    public boolean isSuccessful() {
        return mStatus != null && mStatus.code == SUCCESS;
    }

    /** Success judged from the status code alone, whatever data came with it. */
    public boolean isSuccessfulOnly() {
        return isSuccessful();
    }

    public int getStatusCode() {
        return mStatus == null ? -1 : mStatus.code;
    }

    public String getMessage() {
        return mStatus == null ? null : mStatus.msg;
    }

    /** The failure this answer reports, as an exception with its status code and message. */
    public ApiException getHqException() {
        return new ApiException(getStatusCode(), getMessage());
    }
}
