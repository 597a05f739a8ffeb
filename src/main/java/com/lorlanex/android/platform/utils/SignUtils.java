/*
 * Hashes the UTF-8 bytes of the text with MD5 and writes each digest byte as two lower-case hex
 * digits; a null text is hashed as the empty string, and sign is the same function.
 */
package com.lorlanex.android.platform.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Request signatures: the lower-case hex MD5 of the signed text.
 */
public final class SignUtils {

    private SignUtils() {
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(
                    (text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is only rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    public static String sign(String text) {
        return md5(text);
    }
}
