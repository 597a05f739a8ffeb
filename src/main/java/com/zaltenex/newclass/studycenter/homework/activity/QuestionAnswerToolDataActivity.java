/*
 * Turns the answer screen's header taps and load events into actions on the current question,
 * using fields inherited from BaseQuestionActivity (homeworkList, viewPager,
 * questionHeaderViewHandler, mCompositeSubscription). Collecting asks the server on an io thread,
 * then writes the reply's flag onto the QuestionInfo on the main thread before the header redraws.
 * Top-up flips a local flag and sends no request. After question data loads, the guide branch runs
 * first, then the assistant refresh. Subclasses change behaviour by overriding the empty or
 * constant hooks.
 */
package com.zaltenex.newclass.studycenter.homework.activity;

import android.widget.TextView;

import androidx.annotation.Nullable;

import account.AccountManager;
import com.lorlanex.android.platform.utils.DensityUtils;
import com.lorlanex.android.platform.utils.ToastUtils2;
import com.velrono.data.DataManager;
import com.velrono.data.server.response.SubmitAnswerRes;
import com.velrono.data.server.studycenter.aianalysis.AiAnalysisListRes;
import com.yy.android.educommon.log.Logger;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.studycenter.homework.widget.HomeworkCardWindow;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The tool layer of the study-centre answer screens: the header actions (collect, top-up, answer
 * card, settings), the first-open guide, the AI assistant entrance and the submit callbacks.
 */
public abstract class QuestionAnswerToolDataActivity extends BaseQuestionActivity {

    /** Whether the header shows the delete action; only the wrong-question screens offer it. */
    protected boolean isDeleteViewShow() {
        return false;
    }

    /**
     * Null by default; the collect request sends 0 in its place.
     */
    @Nullable
    public Integer getLessonId() {
        return null;
    }

    /** Collects the current question, or cancels its collection; the header shows the server's new state. */
    protected void handleCollectionButtonClick() {
        final QuestionInfo questionInfo = getCurrentQuestionInfo();
        // With no current question nothing is sent and the header is left alone.
        if (questionInfo == null) {
            return;
        }
        Integer lessonId = getLessonId();
        // The request is held in mCompositeSubscription along with the screen's other requests.
        mCompositeSubscription.add(DataManager.getInstance().getCSProService()
                .collectQuestion(AccountManager.getInstance().getSessionId(), sourceType, lessonId == null ? 0 : lessonId,
                        questionInfo.getQuestionId(), questionInfo.questionIndex, questionInfo.qType,
                        null, null, null, null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // questionInfo was captured at click time, so the reply lands on that question
                    // even if the user has paged away. The flag is set from the server, not
                    // flipped, and a null data counts as not collected.
                    questionInfo.isCollection = Boolean.TRUE.equals(res.data);
                    if (questionHeaderViewHandler != null) {
                        questionHeaderViewHandler.refreshCollectQuestionViewStatus();
                    }
                }, throwable -> {
                    // On failure isCollection is left unchanged, so the header keeps its old
                    // state.
                    Logger.e(this, "collect question", throwable);
                    ToastUtils2.showToast(this, "收藏失败，请重试");
                }));
    }

    /** Marks or unmarks the current question as topped up and refreshes the header's top-up view. */
    protected void handleTopUpButtonClick() {
        QuestionInfo questionInfo = getCurrentQuestionInfo();
        if (questionInfo == null) {
            return;
        }
        // Each tap flips the flag: false to true, then back to false, with nothing sent to the
        // server.
        questionInfo.isHasAppTopUp = !questionInfo.isHasAppTopUp;
        if (questionHeaderViewHandler != null) {
            questionHeaderViewHandler.refreshTopUpStatus();
        }
    }

    /** The answer card: one cell a question, a pick opens that question. */
    protected void handleHomeworkCardClick() {
        final HomeworkCardWindow cardWindow = new HomeworkCardWindow(this, false);
        cardWindow.setOnHomeworkSelectListener(new HomeworkCardWindow.OnHomeworkSelectListener() {
            @Override
            public void onHomeworkSelect(int position) {
                // The window is dismissed before paging, so it does not stay over the newly shown
                // question.
                cardWindow.dismiss();
                viewPager.setCurrentItem(position);
            }
        });
        cardWindow.setHorizontalData(homeworkList);
        // Answer screens open the card in answer mode; every other open type uses analyze mode.
        cardWindow.setShowMode(isOpenTypeAnswerQuestion() ? HomeworkCardWindow.MODE_ANSWER : HomeworkCardWindow.MODE_ANALYZE);
        cardWindow.showRight();
    }

    protected void handelSettingClick() {
    }

    /** Keeps the content below the status bar. */
    protected void setStatusBarStyleMarginTopForQuestionType() {
        if (mRootView != null) {
            // Only the top padding is replaced, with the status bar height. Calling this again
            // sets the same value rather than adding to it.
            mRootView.setPadding(mRootView.getPaddingLeft(), DensityUtils.getStatusBarHeight(this),
                    mRootView.getPaddingRight(), mRootView.getPaddingBottom());
        }
    }

    @Nullable
    protected TextView getCountDownTimeView() {
        // Null by default, meaning this screen has no countdown view.
        return null;
    }

    @Override
    protected void onGetQuestionDataSuccess() {
        // Base processing finishes before the guide decision. In this class both branches reach
        // handleAfterShowGuide exactly once.
        super.onGetQuestionDataSuccess();
        if (needToShowGuide()) {
            showGuide();
        } else {
            handleAfterShowGuide();
        }
        // Runs whether or not the guide was shown.
        handleAssistantLayoutVisible();
    }

    protected boolean needToShowGuide() {
        return false;
    }

    protected void showGuide() {
        // An override that does not call handleAfterShowGuide, now or after the guide closes,
        // skips that step.
        handleAfterShowGuide();
    }

    protected void handleAfterShowGuide() {
    }

    protected boolean needToShowAssistantFloatLayout() {
        // True only outside answer mode and with at least one question; an empty homeworkList
        // gives false.
        return !isOpenTypeAnswerQuestion() && !homeworkList.isEmpty();
    }

    /** Shows the assistant entrance when the screen allows it. */
    protected void handleAssistantLayoutVisible() {
        // The decision is left to the header handler's refreshPageView; nothing happens while the
        // handler is null.
        if (questionHeaderViewHandler != null) {
            questionHeaderViewHandler.refreshPageView();
        }
    }

    public void onGetAiEntrance(boolean hasAiEntrance, int status) {
    }

    public void onGetAiAnalysisResult(List<AiAnalysisListRes.AiAnalysis> result) {
    }

    public void onSubmitAnswerSuccess(SubmitAnswerRes submitAnswerRes) {
        // The response is not passed on; subclasses that need it override this method.
        submitAnswerSuccess();
    }

    public void onSubmitAnswerFailed(Throwable throwable) {
        // The throwable is dropped here; subclasses that need it override this overload.
        onSubmitAnswerFailed();
    }
}
