package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.math.BigDecimal;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /** True when the text holds a character other than whitespace. */
    public static boolean hasText(CharSequence text) {
        return text != null && text.toString().trim().length() > 0;
    }

    /** Hides all but the first character of a name, e.g. "张三丰" gives "张**". */
    public static String getSecretString(String name) {
        if (TextUtils.isEmpty(name) || name.length() == 1) {
            return name;
        }
        StringBuilder sb = new StringBuilder().append(name.charAt(0));
        for (int i = 1; i < name.length(); i++) {
            sb.append('*');
        }
        return sb.toString();
    }

    /** A score without a trailing ".0", e.g. 2.0 gives "2" and 2.5 gives "2.5". */
    public static String getOptimizeShowDoubleString(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /** The key of a user's permission for a question box: "userId_boxId". */
    public static String intToString(int userId, int boxId) {
        return userId + "_" + boxId;
    }

    public static String intToString(long userId, long boxId) {
        return userId + "_" + boxId;
    }

    /** Adds the app id and the signed-in user's token to a promotion page address. */
    public static String handleAdUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("appid", Manifest.getAppId(context));
        String token = UserHelper.getAuthorization();
        if (!TextUtils.isEmpty(token)) {
            builder.appendQueryParameter("token", token);
        }
        return builder.build().toString();
    }
}
