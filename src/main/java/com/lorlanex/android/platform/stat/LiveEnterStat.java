/*
 * Static event methods that name an analytics event and pass its properties to a single logging
 * helper. Each named method fixes the event name. onEvent takes any name from the caller. None of
 * the methods reads the Context it is given.
 */
package com.lorlanex.android.platform.stat;

import android.content.Context;

import com.yy.android.educommon.log.Logger;

import java.util.Arrays;

/**
 * Analytics events of the app (entering lives, sharing, banner and tool clicks, reports). No
 * analytics service is connected, so each event is logged with its properties.
 */
public final class LiveEnterStat {

    private static final String TAG = "LiveEnterStat";

    private LiveEnterStat() {
    }

    /**
     * Logs the event name, then the properties in brackets. For example, track("appShare",
     * "wechat", 1) logs "appShare [wechat, 1]". A null array passed as the properties logs "null".
     */
    private static void track(String event, Object... properties) {
        Logger.d(TAG, event + " " + Arrays.toString(properties));
    }

    /**
     * The event name comes from the caller, so it can be any string.
     */
    public static void onEvent(Context context, String event, Object... properties) {
        track(event, properties);
    }

    public static void onEnterLive(Context context, Object... properties) {
        track("enterLive", properties);
    }

    public static void onAppShare(Context context, Object... properties) {
        track("appShare", properties);
    }

    public static void onClickBanner(Context context, Object... properties) {
        track("clickBanner", properties);
    }

    public static void onLearnToolClick(Context context, Object... properties) {
        track("learnToolClick", properties);
    }

    public static void onEnterStudyReport(Context context, Object... properties) {
        track("enterStudyReport", properties);
    }

    public static void onClickStudyReport(Context context, Object... properties) {
        track("clickStudyReport", properties);
    }

    public static void questionIntellectManage(Context context, Object... properties) {
        track("questionIntellectManage", properties);
    }

    public static void questionCheckExercise(Context context, Object... properties) {
        track("questionCheckExercise", properties);
    }

    public static void questionClickPaper(Context context, Object... properties) {
        track("questionClickPaper", properties);
    }

    /** Records the channel the app was installed from. */
    public static void trackInstallation(String channel) {
        // The single channel string becomes a one-element property array, logged as "installation
        // [channel]".
        track("installation", channel);
    }
}
