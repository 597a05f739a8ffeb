/*
 * Maps each question-bank endpoint to its full URL string, built fresh on every call from the
 * hosts in ServerConfig. Most endpoints go through url(), which places them under tiku/ on the
 * TIKU_URL host. A smaller set names a qbox_api/v1 path on TIKU_URL directly, and a few put a
 * qbox_api or mobile path on sBaseUrl. One shared instance is handed out, and since ServerConfig
 * is read on each call, no URL is kept between calls.
 */
package com.lorlanex.android.tiku.net;

import com.velrono.data.ServerConfig;

/**
 * URLs of the question-bank API that the request classes call: the ones the app's Retrofit services also
 * declare at their paths there, the others on the tiku host under /tiku/ by the endpoint's name.
 */
public class ApiEndpoints {

    /**
     * Created when the class loads; it has no fields, so every caller gets the same results from
     * it.
     */
    private static final ApiEndpoints INSTANCE = new ApiEndpoints();

    public static ApiEndpoints getInstance() {
        return INSTANCE;
    }

    /**
     * Joins the parts without adding separators. For path box the result is TIKU_URL followed by
     * tiku/box, so the path is only well formed when TIKU_URL ends with a slash.
     */
    private static String url(String path) {
        return ServerConfig.TIKU_URL + "tiku/" + path;
    }

    public String getAccountInfoUrl() {
        // The address is TIKU_URL plus tiku/account_info; every getter that uses url() follows
        // this pattern.
        return url("account_info");
    }

    public String getAnswerErrorReportUrl() {
        // Uses sBaseUrl rather than TIKU_URL, so this record endpoint goes to a different host
        // from the nearby record endpoints.
        return ServerConfig.sBaseUrl + "qbox_api/v1/record/error_coreect";
    }

    public String getAnswerRecordUrl() {
        // The path hangs directly under TIKU_URL, without the tiku/ segment that url() adds.
        return ServerConfig.TIKU_URL + "qbox_api/v1/record/get_paper_answer_detail";
    }

    public String getBatchQuestionUrl() {
        // Another endpoint on sBaseUrl, with its qbox_api/v1/question path appended as is.
        return ServerConfig.sBaseUrl + "qbox_api/v1/question/get_question_last_answer";
    }

    public String getBoxBookUrl() {
        return url("box_book");
    }

    public String getBoxIdsUrl() {
        return url("box_ids");
    }

    public String getBoxListUrl() {
        return url("box_list");
    }

    public String getBoxNumUrl() {
        return url("box_num");
    }

    public String getBoxPaperListUrl() {
        return url("box_paper_list");
    }

    public String getBoxPaperUrl() {
        return url("box_paper");
    }

    public String getBoxQuestionsUrl() {
        return url("box_questions");
    }

    public String getBoxRecordUrl() {
        return url("box_record");
    }

    public String getBoxUrl() {
        // box is the shortest name here, giving TIKU_URL followed by tiku/box.
        return url("box");
    }

    public String getBoxesByTokenUrl() {
        return url("boxes_by_token");
    }

    public String getCategoryBoxUrl() {
        return url("category_box");
    }

    public String getCategoryIdsUrl() {
        // Resolves to a qbox_api/v1/categories path on TIKU_URL, not to a tiku/ path like
        // getCategoryUrl.
        return ServerConfig.TIKU_URL + "qbox_api/v1/categories/get_category_qbox";
    }

    public String getCategoryUrl() {
        return url("category");
    }

    /** The categories of a course (cid). */
    public String getCategoryUrl2() {
        // Gives tiku/category2, next to the tiku/category of getCategoryUrl.
        return url("category2");
    }

    public String getChapterKnowledgeUrl() {
        // One of the qbox_api/v1/pratice paths, a group shared with getHomeworkRecordUrl and
        // getTechModeUrl.
        return ServerConfig.TIKU_URL + "qbox_api/v1/pratice/get_knowledge_by_chapter_id";
    }

    public String getCollectQuestionUrl() {
        return ServerConfig.TIKU_URL + "qbox_api/v1/record/add_myfavorite";
    }

    public String getCourseCidUrl() {
        return url("course_cid");
    }

    public String getCourseIdsUrl() {
        return url("course_ids");
    }

    public String getCourseShowUrl() {
        return url("course_show");
    }

    /**
     * The name passes through url() unchanged, underscores included, ending in tiku/create_group.
     */
    public String getCreateGroupUrl() {
        return url("create_group");
    }

    public String getExamListUrl() {
        return url("exam_list");
    }

    public String getExamPageUrl() {
        return url("exam_page");
    }

    public String getExerciseRecordUrl() {
        return url("exercise_record");
    }

    public String getGoodDetailUrl() {
        return url("good_detail");
    }

    public String getGoodsEvaluationUrl() {
        return url("goods_evaluation");
    }

    public String getGoodsGroupOrdersUrl() {
        return url("goods_group_orders");
    }

    public String getGoodsStatusUrl() {
        return url("goods_status");
    }

    public String getGroupExamListUrl() {
        return url("group_exam_list");
    }

    public String getGroupNameUrl() {
        // getGroupNameUrl and getGroupQueryUrl return the same address, the all-categories listing
        // on TIKU_URL.
        return ServerConfig.TIKU_URL + "qbox_api/v1/categories/get_all_categories";
    }

    public String getGroupQueryUrl() {
        // Holds the same string as getGroupNameUrl, written out separately, so editing one does
        // not change the other.
        return ServerConfig.TIKU_URL + "qbox_api/v1/categories/get_all_categories";
    }

    public String getHomeworkRecordUrl() {
        return ServerConfig.TIKU_URL + "qbox_api/v1/pratice/get_homeinfo_by_homework_id";
    }

    public String getHomeworkSubmitUrl() {
        return url("homework_submit");
    }

    public String getKnowledgeIdsUrl() {
        return url("knowledge_ids");
    }

    public String getKnowledgeOrgUrl() {
        return url("knowledge_org");
    }

    public String getKnowledgeUrl() {
        return url("knowledge");
    }

    public String getMockScoreUrl() {
        // The act/update_mock_apply path on TIKU_URL.
        return ServerConfig.TIKU_URL + "qbox_api/v1/act/update_mock_apply";
    }

    public String getNewPracticeReportUrl() {
        return url("new_practice_report");
    }

    public String getNumUrl() {
        return url("num");
    }

    public String getObjectStatusUrl() {
        return url("object_status");
    }

    public String getObjectUrl() {
        return url("object");
    }

    public String getPaperIdListUrl() {
        // get_papers_by_paper_ids and the get_paper_user_answer path below both sit under
        // qbox_api/v1 on TIKU_URL, in the paper and record groups.
        return ServerConfig.TIKU_URL + "qbox_api/v1/paper/get_papers_by_paper_ids";
    }

    public String getPaperIdsUrl() {
        return ServerConfig.TIKU_URL + "qbox_api/v1/record/get_paper_user_answer";
    }

    public String getPaperPostUrl() {
        return url("paper_post");
    }

    public String getPaperSubmitUrl() {
        return url("paper_submit");
    }

    public String getPlainGetUrl() {
        return url("plain_get");
    }

    public String getPracticeReportUrl() {
        return url("practice_report");
    }

    public String getQuestionIdsUrl() {
        return url("question_ids");
    }

    public String getQuestionListUrl() {
        return url("question_list");
    }

    public String getQuestionUrl() {
        return url("question");
    }

    public String getReadStatusUrl() {
        return url("read_status");
    }

    public String getReqPayloadUrl() {
        // The only mobile/v2 path here, and it is joined to sBaseUrl.
        return ServerConfig.sBaseUrl + "mobile/v2/taskwork/batch_save_task";
    }

    public String getSecondCategoryUrl() {
        return url("second_category");
    }

    public String getSessionCheckUrl() {
        return url("session_check");
    }

    public String getSubmitContentUrl() {
        return url("submit_content");
    }

    public String getSubmitEvaluationUrl() {
        return url("submit_evaluation");
    }

    public String getTeachBookUrl() {
        return url("teach_book");
    }

    public String getTechModeUrl() {
        // The chapter-list path in the qbox_api/v1/pratice group on TIKU_URL.
        return ServerConfig.TIKU_URL + "qbox_api/v1/pratice/get_chapter_list";
    }

    public String getTechQuestionUrl() {
        return url("tech_question");
    }

    public String getTimeRangeStatUrl() {
        return url("time_range_stat");
    }

    public String getTypeListUrl() {
        return url("type_list");
    }

    public String getUserHomeworkUrl() {
        // Homework answer detail from the record group on TIKU_URL, beside the paper answer detail
        // of getAnswerRecordUrl.
        return ServerConfig.TIKU_URL + "qbox_api/v1/record/get_homework_answer_detail";
    }

    public String getUserInfoUrl() {
        return url("user_info");
    }

    public String getActivityUrl() {
        // From here on, each getter but the last goes through url(), so each address is tiku/ plus
        // the endpoint's snake_case name.
        return url("activity");
    }

    public String getAddRecordUrl() {
        return url("add_record");
    }

    public String getAllLessonListUrl() {
        return url("all_lesson_list");
    }

    public String getAnswerReportUrl() {
        return url("answer_report");
    }

    public String getAnswerSubmitUrl() {
        return url("answer_submit");
    }

    public String getBoxQuestionIdsUrl() {
        return url("box_question_ids");
    }

    public String getBuyOrderUrl() {
        return url("buy_order");
    }

    public String getCategoryQuestionUrl() {
        return url("category_question");
    }

    public String getCommentCountUrl() {
        return url("comment_count");
    }

    public String getCourseCommentCountUrl() {
        return url("course_comment_count");
    }

    public String getCourseCommentUrl() {
        return url("course_comment");
    }

    public String getCourseListUrl() {
        return url("course_list");
    }

    public String getCoursePermissionUrl() {
        return url("course_permission");
    }

    public String getErrorTotalUrl() {
        return url("error_total");
    }

    public String getDeleteWrongQuestionUrl() {
        return url("delete_wrong_question");
    }

    public String getExamLimitUrl() {
        return url("exam_limit");
    }

    public String getHQCourseUrl() {
        // The name segment is h_q_course, with an underscore after each of the first two letters.
        return url("h_q_course");
    }

    public String getHomeLiveUrl() {
        return url("home_live");
    }

    public String getIntentCourseCategoryUrl() {
        return url("intent_course_category");
    }

    public String getKnowledgePointUrl() {
        return url("knowledge_point");
    }

    public String getLiveClassDetailUrl() {
        return url("live_class_detail");
    }

    public String getMaterialeUrl() {
        return url("materiale");
    }

    public String getObjectPagingUrl() {
        return url("object_paging");
    }

    public String getOnlineCourseListUrl() {
        return url("online_course_list");
    }

    public String getPageDataUrl() {
        return url("page_data");
    }

    public String getPaperContentUrl() {
        return url("paper_content");
    }

    public String getPaperInfoListUrl() {
        return url("paper_info_list");
    }

    public String getPaperUserAnswerUrl() {
        return url("paper_user_answer");
    }

    public String getPlatformIdsUrl() {
        return url("platform_ids");
    }

    public String getPracticeQuestionUrl() {
        return url("practice_question");
    }

    public String getQuestionCollectUrl() {
        return url("question_collect");
    }

    public String getRateUrl() {
        return url("rate");
    }

    public String getRecommendListUrl() {
        return url("recommend_list");
    }

    public String getRecommendUrl() {
        return url("recommend");
    }

    public String getSaveIntentionUrl() {
        return url("save_intention");
    }

    public String getSplashBannerUrl() {
        return url("splash_banner");
    }

    public String getStatusUpdateUrl() {
        return url("status_update");
    }

    public String getStringResultUrl() {
        return url("string_result");
    }

    public String getSubmitAnswerUrl() {
        return url("submit_answer");
    }

    public String getTeachInfoUrl() {
        return url("teach_info");
    }

    public String getTempLessonDetailUrl() {
        return url("temp_lesson_detail");
    }

    public String getTempLessonListUrl() {
        return url("temp_lesson_list");
    }

    public String getTempLessonUrl() {
        return url("temp_lesson");
    }

    public String getTenThousandExamUrl() {
        return url("ten_thousand_exam");
    }

    public String getTotalQuestionIdsUrl() {
        return url("total_question_ids");
    }

    public String getUploadRecordUrl() {
        return url("upload_record");
    }

    public String getUserPassportIdUrl() {
        return url("user_passport_id");
    }

    public String getWrongQuestionIdsUrl() {
        // Gives tiku/wrong_question_ids; the chapter and total counts of wrong questions have
        // their own tiku/ paths below.
        return url("wrong_question_ids");
    }

    public String getWrongChaptersUrl() {
        return url("wrong_chapters");
    }

    public String getWrongQuestionTotalUrl() {
        return url("wrong_question_total");
    }

    public String getUserPaperListUrl() {
        return url("user_paper_list");
    }

    public String getAnswerReportDetailUrl() {
        // The last endpoint leaves url() again and uses the record group on TIKU_URL directly.
        return ServerConfig.TIKU_URL + "qbox_api/v1/record/get_last_week_answer_report";
    }
}
