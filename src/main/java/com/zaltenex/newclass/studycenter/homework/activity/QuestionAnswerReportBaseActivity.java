package com.zaltenex.newclass.studycenter.homework.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lorlanex.android.studycenter.response.PaperReportReadOverStatusData;
import com.velrono.data.server.entity.Homework;
import com.yy.android.educommon.log.Logger;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.studycenter.homework.subjective.PaperReviewStatusContract;
import com.zaltenex.newclass.studycenter.homework.subjective.PaperReviewStatusPresenter;

/**
 * The answer screens with a report: after a submit, or when opened with showType 1, the report
 * (questions, right answers, score, the AI review summary) covers the question pages until the
 * user asks for the analysis. Also reads the launch params the report and the submit need.
 */
public abstract class QuestionAnswerReportBaseActivity extends QuestionAnswerToolBaseActivity
        implements PaperReviewStatusContract.View {

    /** 1 opens on the report, 2 on the analysis; 0 answers. */
    private int showType;
    @Nullable
    private Integer errorType;
    private int fromPage;
    @Nullable
    private Integer productType;
    /** The knowledge point the questions belong to; 0 when not given. */
    protected long knowledgeId;
    private PaperReviewStatusPresenter<PaperReviewStatusContract.View> reviewStatusPresenter;
    /** The AI review summary of the shown answers, once the review status is known. */
    private String reviewSummary;

    @Override
    protected void initDataParams() {
        super.initDataParams();
        if (getIntent().hasExtra("errorType")) {
            errorType = getIntent().getIntExtra("errorType", 0);
        }
        fromPage = getIntent().getIntExtra("fromPage", 0);
        if (getIntent().hasExtra("productType")) {
            productType = getIntent().getIntExtra("productType", 0);
        }
        knowledgeId = getIntent().getLongExtra("knowledgeId", 0);
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        reviewStatusPresenter = new PaperReviewStatusPresenter<>();
        reviewStatusPresenter.onAttach(this);
    }

    @Override
    protected void detachPresenter() {
        super.detachPresenter();
        if (reviewStatusPresenter != null) {
            reviewStatusPresenter.onDetach();
        }
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    /** The wrong-question kind the screen redoes; null when it is not a redo. */
    @Nullable
    protected Integer getErrorType() {
        return errorType;
    }

    /** The screen that opened this one (10 the collection, 11 the wrong questions); 0 when not given. */
    protected int getFromPage() {
        return fromPage;
    }

    /** The object type the report is asked for; null lets the server take the homework's own. */
    @Nullable
    protected Integer getReportObjType() {
        return null;
    }

    /** The source type a question correction is sent with: 1 for course homework. */
    protected int getRectifySourceType() {
        return 1;
    }

    @Nullable
    protected Integer getExtendType() {
        return null;
    }

    @Nullable
    protected Integer getProductType() {
        return productType;
    }

    protected boolean isSourceTypeCSProHomework() {
        return sourceType == 2002;
    }

    protected boolean isSourceTypeNormalHomework() {
        return sourceType == 1001;
    }

    /** Tells the course screens that a homework was handed in, so they refresh its state. */
    protected void sendBroadCastAfterHomeworkFinish() {
        Intent intent = new Intent("action_homework_finish");
        intent.putExtra("extra_source_type", sourceType);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /** Asks whether the shown answers have been reviewed; the summary joins the report. */
    protected void getHomeworkAiReviewStatus() {
        if (reviewStatusPresenter == null || TextUtils.isEmpty(userAnswerId)) {
            return;
        }
        Integer lessonId = getLessonId();
        reviewStatusPresenter.getHomeworkAiReviewStatus(0, lessonId == null ? 0 : lessonId, 0, userAnswerId);
    }

    @Override
    public void onGetHomeworkAiReviewStatusSuccess(PaperReportReadOverStatusData data) {
        reviewSummary = data.paperReadOverSummary;
        if (isReportLayoutShow()) {
            showReportView(userAnswerId, false);
        }
    }

    @Override
    public void onGetPaperAiReviewStatusSuccess(PaperReportReadOverStatusData data) {
        onGetHomeworkAiReviewStatusSuccess(data);
    }

    @Override
    public void onGetAiReviewStatusFailed(boolean showTip, Throwable throwable) {
        Logger.e(this, "onGetAiReviewStatusFailed", throwable);
    }

    // ---- report view ----

    protected boolean isReportLayoutShow() {
        return getBinding().questionReportContainer.getVisibility() == View.VISIBLE;
    }

    /** Covers the question pages with the report. */
    protected void showReportLayout() {
        getBinding().questionReportContainer.setVisibility(View.VISIBLE);
        if (viewPager != null) {
            viewPager.setVisibility(View.GONE);
        }
    }

    /** Back to the question pages. */
    protected void hideReportLayout() {
        getBinding().questionReportContainer.setVisibility(View.GONE);
        if (viewPager != null) {
            viewPager.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the report of the answers userAnswerId names: questions, right answers and score, from
     * the answer details of the loaded questions. needReloadQuestions loads them again first.
     */
    protected void showReportView(String userAnswerId, boolean needReloadQuestions) {
        this.userAnswerId = userAnswerId;
        if (needReloadQuestions) {
            getQuestionDataFromServer();
            return;
        }
        showReportLayout();
        int topicCount = 0;
        int rightCount = 0;
        double score = 0;
        for (QuestionInfo questionInfo : homeworkList) {
            for (Homework.Topic topic : questionInfo.homework.topicList) {
                if (topic == null) {
                    continue;
                }
                topicCount++;
                if (topic.answerDetail != null) {
                    score += topic.answerDetail.score;
                    if (topic.answerDetail.isRight == 1) {
                        rightCount++;
                    }
                }
            }
        }
        String scoreText = "得分：" + (score == Math.floor(score) ? String.valueOf((long) score) : String.valueOf(score));
        showChildView(getBinding().bottomBarLayout.scoreBottomBar, true);
        getBinding().bottomBarLayout.tvScore.setText(scoreText);

        FrameLayout container = getBinding().questionReportContainer;
        container.removeAllViews();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        addReportText(layout, "共" + topicCount + "题，答对" + rightCount + "题");
        addReportText(layout, scoreText);
        if (!TextUtils.isEmpty(reviewSummary)) {
            addReportText(layout, reviewSummary);
        }
        addReportText(layout, "查看全部解析").setOnClickListener(v -> {
            hideReportLayout();
            showAllAnalyze();
            viewPager.setCurrentItem(0);
        });
        addReportText(layout, "退出报告").setOnClickListener(v -> finish());
        container.addView(layout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView addReportText(LinearLayout layout, String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        layout.addView(textView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }
}
