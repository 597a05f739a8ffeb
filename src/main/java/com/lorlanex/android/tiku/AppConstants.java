package com.lorlanex.android.tiku;

import android.content.Context;

import com.lorlanex.android.tiku.utils.Manifest;

/**
 * App-wide values filled in at start-up by TikuApp (WeChat ids from the manifest meta-data, the
 * current course, the device source) and read across the app.
 */
public class AppConstants {

    /** WX_APP_ID meta-data; null until TikuApp.loadWechatConfig runs. */
    public static String WECHAT_APP_ID;

    /** WX_APP_SECRET meta-data; the account module reads it as the WeChat app secret. */
    public static String sChannelCode;

    /** The app's IM key, sent as the device source to the live module. */
    public static String sDeviceSource;

    /** The course id stored in SpStorage at start-up. */
    public static String sCurrentCourseId;

    /** The source name the goods APIs take. */
    public static final String APP_SOURCE_NAME = "tiku";

    /** Used when the manifest names no org id. */
    private static final int DEFAULT_ORG_ID = 1;

    /**
     * The manifest's org id, or the default one when it is missing or not positive.
     */
    public static int getOrgIdOrDefault(Context context) {
        int orgId = Manifest.getOrgId(context);
        return orgId > 0 ? orgId : DEFAULT_ORG_ID;
    }

    /**
     * Mini-program origin ids. TikuApp overrides both for the MBA variant before copying them to
     * the chat-bill and mini-program modules.
     */
    public static class MiniProgramOriginIds {
        public static String sOriginIdA = "YOUR_MINI_PROGRAM_ORIGIN_ID_A";
        public static String sOriginIdB = "YOUR_MINI_PROGRAM_ORIGIN_ID_B";
        /** The id of the app's main mini program. */
        public static String originId = sOriginIdA;
    }
}
