/*
 * Pages started by class name go through open, which builds an explicit intent, adds the extras,
 * starts it and logs an ActivityNotFoundException instead of throwing; the other methods hand a
 * route path and extras to RouteNavigator. Every router call here sets FLAG_ACTIVITY_NEW_TASK
 * itself, while open, startHomeWithAnother and toSystemBrowerApp add it only for a context that
 * isn't an Activity. needFinish is applied by finishIf after the start, and only to an Activity.
 */
package com.lorlanex.android.tiku.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.yy.android.educommon.log.Logger;

import java.io.Serializable;

import app.router.RouteNavigator;

/**
 * Starts the app's screens. Pages with a route go through the router (so their interceptors run);
 * the others are started by class name. needFinish closes the calling activity afterwards.
 */
public class ActUtils {

    /**
     * Log tag for the failures caught here.
     */
    private static final String TAG = "ActUtils";

    /**
     * Fully qualified names of activities started through open; no compile-time check ties these
     * strings to the classes, so a name with no matching activity only shows up as a logged error.
     */
    private static final String PAY_WEB = "com.lorlanex.android.tiku.alipay.PayWebActivity";
    private static final String QR_SCAN = "com.lorlanex.android.tiku.activity.CaptureActivity";
    private static final String VIDEO_DETAIL = "com.lorlanex.android.tiku.activity.VideoDetailActivity";
    private static final String RESET_PASSWORD = "com.lorlanex.android.tiku.activity.ResetPasswordActivity";
    private static final String SELECT_QUESTION = "com.lorlanex.android.tiku.activity.SelectQuestionActivity";
    private static final String ABOUT = "com.lorlanex.android.tiku.activity.AppAboutActivity";
    private static final String ANNOUNCE = "com.lorlanex.android.tiku.activity.AnnounceActivity";
    private static final String SETTING = "com.lorlanex.android.tiku.activity.SettingActivity";

    /** Opens the page of that class name with the extras; a missing page is logged. */
    public static void open(Context context, String className, Bundle extras, boolean needFinish) {
        // A null context does nothing, needFinish included.
        if (context == null) {
            return;
        }
        // The target package comes from the context, so className must name an activity of this
        // app.
        Intent intent = new Intent().setClassName(context, className);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Starting an activity from a context that isn't an Activity, such as the application,
        // needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.error(TAG, "no such page: " + className, e);
            // Returning here skips finishIf, so the caller stays open when the page is missing.
            return;
        }
        finishIf(context, needFinish);
    }

    private static void finishIf(Context context, boolean needFinish) {
        // needFinish is ignored for any context that isn't an Activity, such as a service or the
        // application.
        if (needFinish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /** Opens home on the given tab (a HomeActivity TAB_* value). */
    public static void startHomeAct(Context context, int tab) {
        // CLEAR_TOP with NEW_TASK brings an existing home to the front and closes the pages above
        // it, rather than stacking a second home.
        RouteNavigator.build("/home")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("extra_tab", tab)
                .start(context);
    }

    /**
     * Same flags as the tab version, but without an extra_tab extra.
     */
    public static void startHomeAct(Context context, boolean needFinish) {
        RouteNavigator.build("/home")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .start(context);
        finishIf(context, needFinish);
    }

    /** Opens home and, on top of it, the other page, so back from that page lands on home. */
    public static void startHomeWithAnother(Context context, Intent another) {
        // Home starts first so it lies below another in the task; false leaves the caller
        // unfinished.
        startHomeAct(context, false);
        // A null intent opens home alone.
        if (another != null) {
            if (!(context instanceof Activity)) {
                another.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(another);
        }
    }

    /**
     * Exam choice: isRegister marks a new user's first choice, forceChooseExam keeps the page
     * until an exam is chosen.
     */
    public static void toCourseMangerAct(Context context, boolean isRegister, boolean forceChooseExam, boolean needFinish) {
        RouteNavigator.path("/selectJustExam")
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withBoolean("isRegister", isRegister)
                .withBoolean("forceChooseExam", forceChooseExam)
                .navigate(context);
        // The caller is finished right after navigate returns; unlike open, nothing here checks
        // that the route started a page.
        finishIf(context, needFinish);
    }

    public static void toPayWebAct(Context context, String url, int type, boolean needFinish) {
        Bundle extras = new Bundle();
        extras.putString("url", url);
        extras.putInt("type", type);
        open(context, PAY_WEB, extras, needFinish);
    }

    /**
     * Only swaps type and url in the signature and forwards to the other overload.
     */
    public static void toPayWebAct(Context context, int type, String url, boolean needFinish) {
        toPayWebAct(context, url, type, needFinish);
    }

    /** The pay page for the current question box. */
    public static void toPayWebAct(Context context, boolean needFinish) {
        open(context, PAY_WEB, null, needFinish);
    }

    public static void toQRScanAct(Context context, boolean needFinish) {
        open(context, QR_SCAN, null, needFinish);
    }

    public static void toPaperBriefAct(Context context, String paperId, String boxId, String title) {
        // paperId and boxId are put as String extras under the intent_ keys, not as numbers.
        RouteNavigator.build("/pagerBrief")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("intent_paper_id", paperId)
                .putExtra("intent_boxId", boxId)
                .putExtra("intent_extra_title", title)
                .start(context);
    }

    /** A paper of the ten-thousand-person mock exam; draleLor is the exam it belongs to. */
    public static void toPaperBriefActWithDraleLor(Context context, String paperId, String boxId, String title,
                                                   boolean isDraleLor, Serializable draleLor) {
        // Same extras as toPaperBriefAct plus the mock-exam flag and the Serializable exam object;
        // with no needFinish parameter, the caller stays open.
        RouteNavigator.build("/pagerBrief")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("intent_paper_id", paperId)
                .putExtra("intent_boxId", boxId)
                .putExtra("intent_extra_title", title)
                .putExtra("intent_isWanRenDraleLor", isDraleLor)
                .putExtra("intent_draleLor", draleLor)
                .start(context);
    }

    public static void toFeedBackAct(Context context, boolean needFinish) {
        RouteNavigator.build("/feedBackActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).start(context);
        finishIf(context, needFinish);
    }

    /** isRight: the user may watch the whole course. */
    public static void toVideoDetailAct(Context context, boolean needFinish, String courseId, boolean isRight) {
        // courseId travels as a string under course_id, and isRight as a boolean under is_right.
        Bundle extras = new Bundle();
        extras.putString("course_id", courseId);
        extras.putBoolean("is_right", isRight);
        open(context, VIDEO_DETAIL, extras, needFinish);
    }

    public static void toVideoPlayerAct(Context context, boolean needFinish, String lessonId, String name, int type,
                                        String videoPath) {
        RouteNavigator.build("/trialVideoPlay")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("lesson_id", lessonId)
                .putExtra("name", name)
                .putExtra("type", type)
                .putExtra("video_path", videoPath)
                .start(context);
        // Runs after start whether or not the route opened a page, as in the other router methods.
        finishIf(context, needFinish);
    }

    public static void toResetPwdAct(Context context, boolean needFinish) {
        open(context, RESET_PASSWORD, null, needFinish);
    }

    public static void toSelectQuestionAct(Context context, boolean needFinish) {
        open(context, SELECT_QUESTION, null, needFinish);
    }

    public static void toAboutAct(Context context, boolean needFinish) {
        open(context, ABOUT, null, needFinish);
    }

    public static void toAnnounceAct(Context context, boolean needFinish) {
        open(context, ANNOUNCE, null, needFinish);
    }

    public static void toSettingAct(Context context, boolean needFinish) {
        open(context, SETTING, null, needFinish);
    }

    /** Opens the link in the phone's browser. */
    public static void toSystemBrowerApp(Context context, String url) {
        // Any app that handles ACTION_VIEW for this uri may answer, not only a browser; when none
        // does, the exception is logged and nothing opens.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.error(TAG, "no browser for " + url, e);
        }
    }
}
