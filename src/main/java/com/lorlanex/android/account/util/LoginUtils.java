package com.lorlanex.android.account.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lorlanex.android.account.AccountModule;
import com.lorlanex.android.account.ModuleConfig;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.tiku.utils.UserHelper;

/**
 * Sign-in state: who is signed in and the tokens kept for signing in again.
 */
public class LoginUtils {

    private static final String PREFS = "account_login";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isLogin(Context context) {
        User user = UserHelper.getUser(context);
        return user != null && !TextUtils.isEmpty(user.passport);
    }

    /** A user is stored, signed in or not. */
    public static boolean hasLoginInfo(Context context) {
        return UserHelper.getUser(context) != null;
    }

    /** Someone has signed in on this device before. */
    public static boolean hasLoginHistory(Context context) {
        return hasLoginInfo(context) || prefs(context).getBoolean("has_logged_in", false);
    }

    public static void setLoginHistory(Context context) {
        prefs(context).edit().putBoolean("has_logged_in", true).apply();
    }

    /** The token for signing in again without a password. */
    public static String getToken(Context context) {
        return UserHelper.getUserPassport(context);
    }

    public static String getWechatToken(Context context, long uid) {
        return prefs(context).getString("wechat_token_" + uid, null);
    }

    public static boolean isOneKeyLoginDisabled(Context context) {
        ModuleConfig config = AccountModule.getConfig();
        return config == null || !config.oneKeyLoginEnabled;
    }

    /** The login page opens for a visitor who is not signed in. */
    public static boolean shouldOpenLoginPage(Context context) {
        return !isLogin(context);
    }
}
