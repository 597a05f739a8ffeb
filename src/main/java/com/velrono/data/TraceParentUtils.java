package com.velrono.data;

import android.text.TextUtils;

public class TraceParentUtils {

    /**
     * A traceparent for one request; empty when no app id is known yet.
     */
    public static String createTraceParent(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return "";
        }
        return TraceParentGenerator.generate(appId);
    }
}
