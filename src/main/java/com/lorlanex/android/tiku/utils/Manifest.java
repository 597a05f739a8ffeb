/*
 * Reads the package's versions and its meta-data entries from the PackageManager on every call;
 * nothing is cached. metaData and packageInfo return null when a lookup fails. metaString and
 * metaInt turn that null into "" or 0, so the meta-data and version getters return a value instead
 * of an exception.
 */
package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

/**
 * The app's identity and third-party keys, read from the manifest: the package's version, and
 * the application's meta-data entries (APP_ID, ORG_ID, SCH_ID, PSCH_ID, WEB_ID, WX_APP_ID,
 * QQ_APP_ID, ...). A missing entry reads as "" (or 0 for the numeric ones).
 */
public final class Manifest {

    private Manifest() {
    }

    /** Any application meta-data entry by name. */
    public static final class MetaData {

        private MetaData() {
        }

        /** The entry's value as text, "" when there is none. */
        public static String getString(Context context, String key) {
            // Uses the same trimmed lookup as the named getters, so an entry stored as a number
            // comes back as its digits.
            return metaString(context, key);
        }
    }

    private static Bundle metaData(Context context) {
        // RuntimeException is caught as well as NameNotFoundException, so any package manager
        // failure reads the same as having no meta-data.
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data, and callers treat that
            // like a failed lookup.
            return info.metaData;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    private static String metaString(Context context, String key) {
        Bundle data = metaData(context);
        // Bundle.get returns the stored type, and manifest values written as digits are stored as
        // numbers. String.valueOf turns those back into text, so 12 becomes "12".
        Object value = data == null ? null : data.get(key);
        // Trimming drops spaces written around a manifest value before it is returned or parsed.
        return value == null ? "" : String.valueOf(value).trim();
    }

    private static int metaInt(Context context, String key) {
        try {
            // A missing entry reads as "", which parseInt rejects, giving 0. A value such as
            // "abc", or one outside int range, also gives 0.
            return Integer.parseInt(metaString(context, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 asks only for the basic package info, which already holds the version
            // fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    public static String getAppId(Context context) {
        return metaString(context, "APP_ID");
    }

    public static String getStringAppId(Context context) {
        return getAppId(context);
    }

    public static int getOrgId(Context context) {
        // ORG_ID, SCH_ID and PSCH_ID are read through metaInt, so a missing or non-numeric entry
        // gives 0 instead of "".
        return metaInt(context, "ORG_ID");
    }

    public static int getSCHId(Context context) {
        return metaInt(context, "SCH_ID");
    }

    public static int getPSCHId(Context context) {
        return metaInt(context, "PSCH_ID");
    }

    public static String getWebId(Context context) {
        return metaString(context, "WEB_ID");
    }

    public static String getPackageUniqueName(Context context) {
        return metaString(context, "PACKAGE_UNIQUE_NAME");
    }

    public static String getWxAppId(Context context) {
        return metaString(context, "WX_APP_ID");
    }

    public static String getQQAppId(Context context) {
        return metaString(context, "QQ_APP_ID");
    }

    public static String getQQAppKey(Context context) {
        return metaString(context, "QQ_APP_KEY");
    }

    public static String getDingDingAppId(Context context) {
        return metaString(context, "DINGDING_APP_ID");
    }

    public static String getDingDingAppSecret(Context context) {
        return metaString(context, "DINGDING_APP_SECRET");
    }

    public static String getWeiboAppKey(Context context) {
        return metaString(context, "WEIBO_APP_KEY");
    }

    public static String getWeiboAppSecret(Context context) {
        return metaString(context, "WEIBO_APP_SECRET");
    }

    public static String getUserAppKey(Context context) {
        return metaString(context, "USER_APP_KEY");
    }

    public static String getUserAppSecret(Context context) {
        return metaString(context, "USER_APP_SECRET");
    }

    public static String getAppImKey(Context context) {
        return metaString(context, "APP_IM_KEY");
    }

    public static String getAppSignKey(Context context) {
        return metaString(context, "APP_SIGN_KEY");
    }

    public static String getUmengKey(Context context) {
        return metaString(context, "UMENG_APPKEY");
    }

    public static String getXhsShareKey(Context context) {
        return metaString(context, "XHS_SHARE_KEY");
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // 0 when the package info cannot be read.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // A package may declare no versionName; that case and a failed lookup both give "".
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getApplicationLabel(Context context) {
        // Uses the ApplicationInfo the context already holds, so there is no lookup by package
        // name and no not-found case to handle.
        return String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
    }

    /** The Android id of this device, "" when unavailable. */
    public static String getDeviceId(Context context) {
        // Settings.Secure.getString returns null when the setting is absent, and that is returned
        // as "".
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
