package com.velrono.data;

import java.security.SecureRandom;

/**
 * Builds W3C trace-context "traceparent" values: version-traceId-parentId-flags.
 */
public class TraceParentGenerator {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * The app id is not part of the value; it only tells that a caller is configured.
     */
    public static String generate(String appId) {
        return "00-" + randomHex(16) + "-" + randomHex(8) + "-01";
    }

    private static String randomHex(int bytes) {
        byte[] buffer = new byte[bytes];
        RANDOM.nextBytes(buffer);
        StringBuilder builder = new StringBuilder(bytes * 2);
        for (byte b : buffer) {
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }
}
