/*
 * Holds the course-schedule module's settings in static fields shared by the process. setDebug and
 * init store them, and the getters return null or false until those calls run.
 * CourseScheduleManager reads the app id, version and user agent on each request.
 */
package com.velrono.data.courseschedule;

/**
 * Settings of the course-schedule module, given by the app at start.
 */
public class CourseScheduleConfig {

    private static boolean sDebug;
    private static String sUserAgent;
    private static String sVersion;
    private static String sAppId;

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void init(String userAgent, String version, String appId) {
        sUserAgent = userAgent;
        sVersion = version;
        sAppId = appId;
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static String getUserAgent() {
        return sUserAgent;
    }

    public static String getVersion() {
        return sVersion;
    }

    public static String getAppId() {
        return sAppId;
    }
}
