package com.lorlanex.android.tiku.utils.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lorlanex.android.tiku.common.base.AbsApp;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.yy.android.educommon.log.Logger;

/**
 * QR codes printed in books open the app with a link naming a question's solution, a knowledge
 * point or a paper. The splash keeps what the link names as pending; home opens it once signed in.
 */
public class QrScanHelper {

    private static final String TAG = "QrScanHelper";
    private static final String QR_SOLUTION = "com.lorlanex.android.tiku.activity.QrSolutionActivity";
    private static final String QR_SOLUTION_KNOWLEDGE = "com.lorlanex.android.tiku.activity.QrSolutionKnowledgeActivity";

    /**
     * Reads a link such as "tiku://open?qr_solution=..", "?qr_knowledge=.." or
     * "?paper_id=..&box_id=.." and stores it as pending; other links leave nothing pending.
     */
    public static void parseIntent(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null || data.isOpaque()) {
            return;
        }
        Context context = AbsApp.getContext();
        if (context == null) {
            return;
        }
        String solution = data.getQueryParameter("qr_solution");
        String knowledge = data.getQueryParameter("qr_knowledge");
        String paperId = data.getQueryParameter("paper_id");
        if (!TextUtils.isEmpty(solution)) {
            SpStorage.getInstance().setPendingQrSolution(context, solution);
        } else if (!TextUtils.isEmpty(knowledge)) {
            SpStorage.getInstance().setPendingQrKnowledge(context, knowledge);
        } else if (!TextUtils.isEmpty(paperId)) {
            String boxId = data.getQueryParameter("box_id");
            SpStorage.getInstance().setPendingPaperInfo(context, paperId + "," + (boxId == null ? "" : boxId));
        }
    }

    public static void launchQrSolutionActivity(Activity activity, String name, boolean needFinish) {
        launch(activity, QR_SOLUTION, "qr_solution", name, needFinish);
    }

    public static void launchQrSolutionKnowledgeActivity(Activity activity, String knowledge, boolean needFinish) {
        launch(activity, QR_SOLUTION_KNOWLEDGE, "qr_knowledge", knowledge, needFinish);
    }

    private static void launch(Activity activity, String className, String key, String value, boolean needFinish) {
        Intent intent = new Intent().setClassName(activity, className).putExtra(key, value);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.error(TAG, "no page for " + key + "=" + value, e);
            return;
        }
        if (needFinish) {
            activity.finish();
        }
    }
}
