package com.zaltenex.newclass.utils;

import android.content.Context;

import com.velrono.data.db.entity.DBUserGoods;
import com.zaltenex.newclass.studycenter.courseschedule.CourseScheduleStudyGoodsDetailActivity;
import com.lorlanex.android.socialcircle.model.SocialCircleParams;

/**
 * Opens course pages and shares study notes.
 */
public final class NoteShareHelper {

    private NoteShareHelper() {
    }

    /**
     * Opens the questions of the lesson's subject, to ask one about the place in the video the
     * params name.
     */
    public static void start(Context context, question.QuestionParams params) {
        java.util.ArrayList<com.zaltenex.newclass.faq.detail.model.FaqCategoryBean> categories = new java.util.ArrayList<>();
        categories.add(new com.zaltenex.newclass.faq.detail.model.FaqCategoryBean(params.courseName, params.categoryId));
        FaqHelper.openFaqList(context, params.productId, categories, params.categoryId,
                params.courseName == null ? "" : params.courseName, 1);
    }

    /** Opens the class schedule of a course taught on a timetable. */
    public static void openScheduleCourse(Context context, SocialCircleParams params, DBUserGoods goods, int from) {
        CourseScheduleStudyGoodsDetailActivity.start(context, goods);
    }

    /**
     * Shares the text with friends through the system share sheet; newTask starts the sheet in a
     * task of its own.
     */
    public static void show(android.app.Activity activity, String text, boolean newTask) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        android.content.Intent chooser = android.content.Intent.createChooser(intent, text);
        if (newTask) {
            chooser.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(chooser);
    }

    /** Shares the lesson and the place in it (minutes and seconds) through the system share sheet. */
    public static void share(android.app.Activity activity, share.ShareParams params) {
        String kind = "live".equals(params.getType()) ? "直播回放" : "录播";
        show(activity, String.format(java.util.Locale.CHINA, "我正在学习课程%d第%d讲（%s），学到 %02d:%02d",
                params.getProductId(), params.getLessonId(), kind,
                params.getPlayPosition() / 60, params.getPlayPosition() % 60), false);
    }

    /** Asks whether downloads may use mobile data; allowing it lets the next download start on it. */
    public static void promptMobileDownload(android.app.Activity activity) {
        new com.lorlanex.android.platform.widgets.CommonDialog.Builder(activity)
                .setTitle("流量下载")
                .setMessage("当前为移动网络，是否允许使用流量下载？")
                .setPositiveButton("允许", (dialog, which) ->
                        com.zaltenex.newclass.storage.DownloadPreferences.getInstance().setAllowMobileDownload(true))
                .setNegativeButton(com.android.tiku.fireman.R.string.offline_download_dialog_cancel, null)
                .create()
                .show();
    }
}
