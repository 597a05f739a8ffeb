package app.route.study;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.velrono.data.server.cspro.response.CSProCategoryRes;
import com.zaltenex.newclass.cspro.activity.question.CSProPaperQuestionAnswerActivityV2;
import com.zaltenex.newclass.cspro.activity.video.CSProVideoPlayActivity;
import com.zaltenex.newclass.cspro.bean.CSProPlayBackVideoParams;
import com.zaltenex.newclass.cspro.report.CSProGeneralReportActivity;
import com.zaltenex.newclass.cspro.report.model.CSProGeneralReportParams;
import com.zaltenex.newclass.studycenter.coursedetail.CourseCombineDetailActivity;
import com.zaltenex.newclass.studycenter.coursedetail.CourseLiveDetailActivity;
import com.zaltenex.newclass.studycenter.coursedetail.CourseRecordDetailActivity;
import com.zaltenex.newclass.studycenter.customhomework.CustomHomeworkAnswersViewActivity;
import com.zaltenex.newclass.studycenter.customhomework.model.CustomHomeworkAnswerParamsParams;
import com.zaltenex.newclass.studycenter.homework.activity.PaperQuestionAnswerActivity;
import com.zaltenex.newclass.studycenter.homework.activity.QuestionAnswerContainLiveLessonActivity;
import com.zaltenex.newclass.studycenter.homework.bean.OldQuestionAnswerParams;
import com.zaltenex.newclass.utils.UriParams;
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.lorlanex.android.service.studycenter.params.CourseDetailParams;
import com.yy.android.educommon.log.Logger;

import java.util.ArrayList;

import app.ui.style.AnswerIdParser;

import de.greenrobot.event.EventBus;

import urlhandler.UrlHandler;

import event.BuyGoodsEvent;
import event.CategoryEventType;

public class StudyCenterRouteHandler extends UrlHandler {

    /**
     * CSPro 视频播放
     */
    private void openCSProVideo(Context context, Uri uri) {
        // The link's resourceId is read as the lesson id and later set back as the player's
        // resource id.
        int lessonId = UriParams.getInt(uri, "resourceId");
        int knowledgeId = UriParams.getInt(uri, "knowledgeId");
        int categoryId = UriParams.getInt(uri, "categoryId");
        int secondCategoryId = UriParams.getInt(uri, "secondCategoryId");
        int goodsId = UriParams.getInt(uri, "goodsId");
        int productId = UriParams.getInt(uri, "productId");
        int pathSource = UriParams.getInt(uri, "pathSource");
        UriParams.getInt(uri, "planDate");
        int pathId = UriParams.getInt(uri, "pathId");
        CSProPlayBackVideoParams csProPlaybackVideoParams = new CSProPlayBackVideoParams();
        csProPlaybackVideoParams.setResourceId(lessonId);
        csProPlaybackVideoParams.setKnowledgeId(knowledgeId);
        // The link carries no knowledge name, so an empty name is set.
        csProPlaybackVideoParams.setKnowledgeName("");
        csProPlaybackVideoParams.setCategoryId(categoryId);
        csProPlaybackVideoParams.setSecondCategoryId(secondCategoryId);
        csProPlaybackVideoParams.setGoodsId(goodsId);
        csProPlaybackVideoParams.setProductId(productId);
        csProPlaybackVideoParams.setPathSource(pathSource);
        csProPlaybackVideoParams.setPathId(pathId);
        CSProVideoPlayActivity.start(context, csProPlaybackVideoParams);
    }

    /**
     * CSPro 学习报告
     */
    private void openCSProStudyReport(Context context, Uri uri) {
        int goodsId = UriParams.getInt(uri, "goodsId");
        String goodsName = uri.getQueryParameter("goodsName");
        int categoryId = UriParams.getInt(uri, "categoryId");
        String categoryName = uri.getQueryParameter("categoryName");
        int secondCategoryId = UriParams.getInt(uri, "secondCategoryId");
        String secondCategoryName = uri.getQueryParameter("secondCategoryName");
        long productId = UriParams.getLong(uri, "productId");
        UriParams.getInt(uri, "type");
        // Only goods and second-category fields go on the report params; first-category data
        // travels separately in the category list built below.
        CSProGeneralReportParams csProGeneralReportParams = new CSProGeneralReportParams();
        csProGeneralReportParams.setGoodsId(goodsId);
        csProGeneralReportParams.setGoodsName(goodsName);
        csProGeneralReportParams.setSecondCategoryId(secondCategoryId);
        csProGeneralReportParams.setSecondCategoryName(secondCategoryName);
        // The report screen takes a list of categories, and the link describes exactly one:
        // categoryId, categoryName as its alias, and productId.
        CSProCategoryRes.CSProCategory csProCategory = new CSProCategoryRes.CSProCategory();
        csProCategory.setCategoryId(categoryId);
        csProCategory.setCategoryAlias(categoryName);
        csProCategory.setProductId(productId);
        ArrayList<CSProCategoryRes.CSProCategory> categories = new ArrayList<>();
        categories.add(csProCategory);
        CSProGeneralReportActivity.start(context, csProGeneralReportParams, categories);
    }

    /**
     * 自定义作业批改详情
     */
    private void openCustomHomeworkCorrectDetails(Context context, Uri uri) {
        // Every identifier here is read as a long; objId in the link becomes the object id.
        long productId = UriParams.getLong(uri, "productId");
        long goodsId = UriParams.getLong(uri, "goodsId");
        long homeworkId = UriParams.getLong(uri, "homeworkId");
        long categoryId = UriParams.getLong(uri, "categoryId");
        long objectId = UriParams.getLong(uri, "objId");
        CustomHomeworkAnswerParamsParams params = new CustomHomeworkAnswerParamsParams();

        params.setProductId(productId);
        params.setCategoryId(categoryId);
        params.setGoodsId(goodsId);
        params.setHomeworkId(homeworkId);
        params.setObjId(objectId);

        CustomHomeworkAnswersViewActivity.start(context, params);
    }

    /**
     * 老作业批改详情
     */
    private void openHomeworkCorrectDetails(Context context, Uri uri) {
        int productId = UriParams.getInt(uri, "productId");
        int goodsId = UriParams.getInt(uri, "goodsId");
        int lessonId = UriParams.getInt(uri, "lessonId");
        int homeworkId = UriParams.getInt(uri, "homeworkId");
        int productType = AnswerIdParser.parseInt(uri.getQueryParameter("productType"), 30);
        String userAnswerId = uri.getQueryParameter("userAnswerId");
        int isAl = UriParams.getInt(uri, "isAl");
        // All parsed values are logged before any check, so a rejected link can still be traced.
        Logger.info(this, "keepon jumpHomeworkAiReviewParsePage productId=  " + productId + " goodsId=" + goodsId
                + " lessonId=" + lessonId + " homeworkId=" + homeworkId + " userAnswerId=" + userAnswerId + " productType=" + productType);
        // Links with isAl=1 stop here with no toast and no screen.
        if (isAl == 1) {
            return;
        }
        // The three ids must be positive and userAnswerId non-empty; for example lessonId=0 shows
        // the 参数错误 toast and returns without opening anything.
        if (productId <= 0 || goodsId <= 0 || lessonId <= 0 || TextUtils.isEmpty(userAnswerId)) {
            ToastUtils2.show(context, "参数错误");
            return;
        }

        OldQuestionAnswerParams params = new OldQuestionAnswerParams();
        params.setProductId(productId);
        params.setLessonId(lessonId);
        // Open type 2, question type 1 and show type 1 are fixed for this entry; only the ids and
        // product type come from the link.
        params.setOpenType(2);
        params.setQuestionType(1);
        params.setGoodsId(goodsId);
        params.setUserAnswerId(userAnswerId);
        params.setShowType(1);
        params.setProductType(productType);

        QuestionAnswerContainLiveLessonActivity.start(context, params);
    }

    /**
     * 试卷批改详情
     */
    private void openPaperCorrectDetails(Context context, Uri uri) {
        int productId = UriParams.getInt(uri, "productId");
        int goodsId = UriParams.getInt(uri, "goodsId");
        int paperId = UriParams.getInt(uri, "paperId");
        String userAnswerId = uri.getQueryParameter("userAnswerId");
        int isAl = UriParams.getInt(uri, "isAl");
        // isAl=1 selects the CSPro answer screen, which takes the answer id as a long; any other
        // value opens the older paper screen, which takes the raw string.
        if (isAl == 1) {
            long answerId = 0;
            // Long.parseLong throws on null as well as on bad text, so a missing or non-numeric
            // userAnswerId leaves answerId at 0 instead of aborting the jump.
            try {
                answerId = Long.parseLong(userAnswerId);
            } catch (Exception e) {
            }
            CSProPaperQuestionAnswerActivityV2.start(context, paperId, 0, 0, productId, 0, null, goodsId, answerId, null, -1, null, 0L, "", "", "", 2);
        } else {
            PaperQuestionAnswerActivity.startActivity(context, 0, 0, paperId, productId,
                    goodsId, 2, 1005, "", 0, 0, userAnswerId, 2, 0, 0);
        }
    }

    /**
     * 我的课程
     *      ① 录播课
     *      ② 直播课
     *      ③ 组合课
     */
    private void openVideoDetail(Context context, Uri uri) {
        int productId = UriParams.getInt(uri, "productId");
        int goodsId = UriParams.getInt(uri, "goodsId");
        int secondCategoryId = UriParams.getInt(uri, "secondCategoryId");
        int categoryId = UriParams.getInt(uri, "categoryId");
        int productType = UriParams.getInt(uri, "productType");
        int lessonId = UriParams.getInt(uri, "lessonId");
        int channelId = UriParams.getInt(uri, "resourceId");
        // The params are built once with lessonId; the resource id is added only for live and
        // combined courses.
        CourseDetailParams params = new CourseDetailParams(productId, categoryId, goodsId, "", secondCategoryId, lessonId);
        // 视频课，不需要 channelId
        if (productType == 0) {
            CourseRecordDetailActivity.start(context, params);
            return;
        }
        // For live and combined courses the link's resourceId is passed as the channel.
        if (productType == 1) {
            params.setResourceId(channelId);
            CourseLiveDetailActivity.start(context, params);
            return;
        }
        // Any productType other than 0, 1 or 2 reaches the end without starting a screen.
        if (productType == 2) {
            params.setResourceId(channelId);
            CourseCombineDetailActivity.start(context, params);
            return;
        }
    }

    @Override
    public boolean handle(Context context, String url) {
        // The return value tells the caller only whether this prefix matched, not whether a screen
        // opened.
        boolean should = url.startsWith("app://enterCenter");
        if (should) {
            Uri uri = Uri.parse(url);
            String action = uri.getLastPathSegment();
            String sleepPushId = uri.getQueryParameter("sleepUserPushId");
            String source = uri.getQueryParameter("source");
            // The wake event goes to the default EventBus only when both sleepUserPushId and
            // source are non-empty, and it is posted before dispatch, so it fires even for unknown
            // actions.
            if (!TextUtils.isEmpty(sleepPushId) && !TextUtils.isEmpty(source)) {
                BuyGoodsEvent buyGoodsEvent = BuyGoodsEvent.create(CategoryEventType.STUDY_CENTER_WAKE);
                buyGoodsEvent.put("sleepUserPushId", sleepPushId);
                buyGoodsEvent.put("source", source);
                EventBus.getDefault().post(buyGoodsEvent);
            }
            // Actions are matched case-sensitively against these exact strings.
            if ("videoDetail".equals(action)) {
                openVideoDetail(context, uri);
            } else if ("CSProVideo".equals(action)) {
                openCSProVideo(context, uri);
            } else if ("CSProStudyReprot".equals(action)) {
                openCSProStudyReport(context, uri);
            } else if ("customHomeworkCorrectDetails".equals(action)) {
                openCustomHomeworkCorrectDetails(context, uri);
            } else if ("paperCorrectDetails".equals(action)) {
                openPaperCorrectDetails(context, uri);
            } else if ("homeworkCorrectDetails".equals(action)) {
                // 老作业
                openHomeworkCorrectDetails(context, uri);
            }
        }
        return should;
    }

}
