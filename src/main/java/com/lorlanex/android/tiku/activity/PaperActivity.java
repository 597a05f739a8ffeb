/*
 * Runs one exam paper on screen, from loading its content through answering to submission and the
 * report. The launch intent supplies the paper, box, mode and optional mock-exam data, and an
 * optional saved record to resume from. The composite presenter first returns the paper content,
 * which is flattened into group-header and question wrappers. A second call returns the question
 * bodies, which are bound into those wrappers before the pager adapter is built. Timing uses an
 * optional pre-start countdown plus the header clock, and mode 6 forces a submit at zero.
 * Submitting goes confirmSubmit, then showSubmitReminder, then doSubmit and reportPaperSubmit; the
 * presenter's success callback deletes the saved record and opens a report.
 */
package com.lorlanex.android.tiku.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.tiku.fireman.R;
import com.velrono.data.server.faq.entity.HomeWorkListDialogItemBean;
import com.velrono.data.server.response.LongRes;
import com.lorlanex.android.platform.model.DialogItem;
import com.lorlanex.android.platform.model.DialogStyle;
import com.lorlanex.android.platform.utils.StringUtils2;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.CommonListDialog;
import com.lorlanex.android.tiku.activity.adapter.CachedFragmentPagerAdapter;
import com.lorlanex.android.tiku.activity.adapter.TrackedFragmentPagerAdapter;
import com.lorlanex.android.tiku.activity.solution.SolutionPagerAdapter;
import com.lorlanex.android.tiku.common.CountTimeView;
import com.lorlanex.android.tiku.common.ui.BasePracticesHeader;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.ITikuApi;
import com.lorlanex.android.tiku.data.JApi;
import com.lorlanex.android.tiku.dataconverter.AnswerConverter;
import com.lorlanex.android.tiku.dataconverter.ShortAnswerSituation;
import com.lorlanex.android.tiku.dataconverter.report.PaperReportDataConverter;
import com.lorlanex.android.tiku.frg.QuestionFragment;
import com.lorlanex.android.tiku.frg.QuestionTipsFragment;
import com.lorlanex.android.tiku.frg.TkNewQuestionViewFragment;
import com.lorlanex.android.tiku.model.CategoryModel;
import com.lorlanex.android.tiku.model.PaperExerciseRecord;
import com.lorlanex.android.tiku.model.PaperUserAnswerBrief;
import com.lorlanex.android.tiku.model.TenThousandExamModel;
import com.lorlanex.android.tiku.model.view.IAnswerCard;
import com.lorlanex.android.tiku.model.wrapper.PaperContent;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.question.model.Question;
import com.lorlanex.android.tiku.question.model.Topic;
import com.lorlanex.android.tiku.storage.WelsaNexRecordManager;
import com.lorlanex.android.tiku.storage.MockApplyRecord;
import com.lorlanex.android.tiku.storage.bean.ChapterOrPaperExerciseRecord;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.storage.sp.SpStorage2;
import com.lorlanex.android.tiku.storage.sp.TikuPrefs;
import com.lorlanex.android.tiku.ui.exercise.ExerciseModeManager;
import com.lorlanex.android.tiku.ui.exercise.answercard.AnswerCardPopupWindow;
import com.lorlanex.android.tiku.ui.dralelor.report.MockReportActivity;
import com.lorlanex.android.tiku.ui.report.PaperReportActivityV2;
import com.lorlanex.android.tiku.utils.ApiUtils;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.TikuStatAgent;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.widgets.TikuCommonListDialog;
import com.umeng.analytics.MobclickAgent;
import com.yy.android.educommon.log.Logger;

import de.greenrobot.event.EventBus;
import event.HomeworkEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import answercard.AnswerCardItem;
import paper.presenter.PaperCompositePresenter;
import paper.PaperContract;
import paper.presenter.PaperGetPresenter;
import paper.presenter.PaperSubmitPresenter;
import paper.presenter.QuestionListPresenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * The exercise mode read from the "exerciseMode" extra is kept in the inherited currentIndex. Mode
 * 3 is the untimed test mode, 4 and 6 are timed, and 6 also drives the mock-exam window, pre-start
 * countdown and forced submit. This class receives the presenter callbacks and the header's
 * per-second time changes.
 */
public class PaperActivity extends BaseQuestionActivity implements BasePracticesHeader.OnTimeCountListener, PaperContract.PaperView {
    private static final String TAG2 = "PaperActivity";
	/**
	 * Shows the pre-start countdown, and its visibility doubles as a flag. While it is visible,
	 * onGetPaperContentSuccess and setupAdapter do not start the header clock, because the
	 * countdown's onFinish starts it.
	 */
	private CountTimeView countTimeView;
	/**
	 * Milliseconds until startTimeMillis, clamped to 0 in initData, so 0 means the exam window is
	 * already open or there is no window at all.
	 */
	private long countdownMillis;
	protected long startTimeMillis;
	/**
	 * Milliseconds left in the exam window, computed in initData as endTimeMillis -
	 * max(startTimeMillis, now) and clamped to 0. For a draleLor paper, startTestStats overwrites
	 * it later. onTimeChange only acts while it is above 0.
	 */
	private long remainMillis;
	protected long endTimeMillis;
	private CountDownTimer countDownTimer;
	/**
	 * Five minutes in milliseconds; onTimeChange shows the warning toast once the remaining time
	 * reaches this value.
	 */
	private final int warnThresholdMillis = 300000;
	/**
	 * One-shot flags, so the five-minute warning and the forced submit each fire at most once per
	 * activity instance.
	 */
	protected boolean warnShown = false;
	protected boolean forceSubmitted = false;

    protected int categoryId;
    protected long boxId;
	protected int paperType;
    protected long paperId;
    private PaperContent paperContent;
    /**
     * Weak references to question fragments, keyed by question id, for fragments created before
     * their question body arrived. bindQuestions pushes the bound wrapper into the fragment and
     * drops the entry. destroyItem also drops the entry when the page goes away.
     */
    protected Map<Long, WeakReference<QuestionFragment>> fragmentMap = new LinkedHashMap<>();
    /**
     * Holds only question wrappers (type 0) keyed by question id, in insertion order. Its size
     * gives each new wrapper its running startTopicIndex, and bindQuestions uses it to find the
     * wrapper for each loaded question.
     */
    protected Map<Long, QuestionWrapper> wrapperMap = new LinkedHashMap<>();
	private PaperExerciseRecord exerciseRecord;
    private boolean isPackagesPaper;
    private PaperPagerAdapter pagerAdapter;
	private int textAnalyseConfig;
	/**
	 * Cleared while the mode 6 pre-start countdown runs and set again when it finishes. While
	 * false, onBottomBarThirdClick does nothing.
	 */
	public boolean answerEnabled = true;
    /**
     * submitting is true from doSubmit until onSubmitPaperFailed and suppresses the five-minute
     * warning. submitted is set the first time the short-answer reminder opens, and after that the
     * third bottom button acts as a submit button.
     */
    protected boolean submitting = false;
    private boolean submitted;
	private TenThousandExamModel.DraleLor draleLor;
    private PaperCompositePresenter compositePresenter;
	/**
	 * The persisted record. It is loaded in readIntentExtras only when the launch flag says one
	 * exists, replaced on each saveRecord, and deleted after a successful submit or a direct exit.
	 */
	private ChapterOrPaperExerciseRecord savedRecord;
	private ArrayList<Long> questionIds;
	protected String title;

	/**
	 * 打开试卷做题页
	 * @param paperId 试卷ID
	 */
	public static void startPaper(Context context, String boxId, long paperId, int paperType, int exerciseMode, boolean isPackagesPaper, boolean hasPaperExerciseRecord) {
        // boxId travels as a string; readIntentExtras falls back to the default box id when it is
        // empty and otherwise parses it with Long.parseLong, which throws on non-numeric text.
        Intent intent = new Intent(context, PaperActivity.class);
        intent.putExtra("paperId", paperId);
        intent.putExtra("paperType", paperType);
        intent.putExtra("exerciseMode", exerciseMode);
        intent.putExtra("isPackagesPaper", isPackagesPaper);
        intent.putExtra("extra_has_paper_exercise_record", hasPaperExerciseRecord);
        intent.putExtra("extra_box_id", boxId);
        context.startActivity(intent);
    }

	public static void startPaperWithTitle(Context context, String boxId, long paperId, int paperType, int exerciseMode, boolean isPackagesPaper, boolean hasPaperExerciseRecord, String title) {
		// Same extras as startPaper plus extra_title, which setupPracticesHeader shows in place of
		// the title chosen by paper type.
		Intent intent = new Intent(context, PaperActivity.class);
		intent.putExtra("paperId", paperId);
		intent.putExtra("paperType", paperType);
		intent.putExtra("exerciseMode", exerciseMode);
		intent.putExtra("isPackagesPaper", isPackagesPaper);
		intent.putExtra("extra_has_paper_exercise_record", hasPaperExerciseRecord);
		intent.putExtra("extra_title", title);
		intent.putExtra("extra_box_id", boxId);
		context.startActivity(intent);
	}

    /**
     * 万人模考专用接口
     * @param paperId 试卷ID
     */
    public static void startDraleLor(Activity activity, long paperId, int paperType, int exerciseMode,
                                     boolean isPackagesPaper, String boxId, TenThousandExamModel.DraleLor draleLor) {
        // No saved-record flag is sent, so readIntentExtras never loads a stored record for this
        // launch. The serializable draleLor then supplies the exam window in initData and drives
        // the mock-apply update after submission.
        Intent intent = new Intent(activity, PaperActivity.class);
        intent.putExtra("paperId", paperId);
        intent.putExtra("paperType", paperType);
        intent.putExtra("exerciseMode", exerciseMode);
        intent.putExtra("isPackagesPaper", isPackagesPaper);
        intent.putExtra("extra_box_id", boxId);
        intent.putExtra("draleLor", draleLor);
        activity.startActivity(intent);
    }

    /**
     * The answer JSON is built from every wrapper. durationMillis is set to the current time, so
     * it is an end timestamp rather than a length. The elapsed seconds are (now - startTime) /
     * 1000, where startTime was set when the paper content arrived. For example, startTime
     * 1,000,000 and now 1,095,500 give 95 seconds, since integer division drops the 500 ms.
     * reportAnswerAction later reuses durationMillis, so this method must run before the success
     * callback.
     */
    private void reportPaperSubmit() {
        String answer = AnswerConverter.toSubmitAnswerJson(questionWrappers);
        durationMillis = System.currentTimeMillis();
        CategoryModel categoryModel = CategoryModel.create(getApplicationContext());
        long durationSecond = (durationMillis - startTime)/1000;
        String typeName = "真题·模考";
        int pType = paperType;
        // A mock exam is always submitted as type 4, whatever paperType is. Its answer time is
        // also stored on draleLor for updateMockApply.
        if (draleLor != null) {
        	pType = 4;
        	typeName = "万人模考";
			draleLor.answerTime = durationSecond;
		} else if (pType == 5) {
        	typeName = "精讲考点";
        }
		TikuStatAgent.INSTANCE.submitTest(typeName, categoryModel.getSecondCategoryName(), String.valueOf(categoryModel.getSecondCategoryId()),
				categoryModel.getCategoryName(), String.valueOf(categoryModel.getCategoryId()), durationSecond, questionWrappers.size());
        // The practice duration is saved before the submit request, so it is recorded even if the
        // submission later fails.
        ApiUtils.savePracticeDuration(UserHelper.getUserPassport(this), categoryModel.getCategoryId(), boxId, durationSecond);
        // 提交试卷
        compositePresenter.submitPaper(UserHelper.getAuthorization(), boxId, categoryId, paperId, pType,
                startTime, durationMillis, answer);
    }

	/**
	 * True only in mode 3; the timed modes 4 and 6 do not offer the three-mode switch.
	 */
	@Override
	protected boolean supportsThreeExerciseMode() {
		return (currentIndex == 3);
	}

	/**
	 * In timed modes the third bottom button becomes a pause button, matching
	 * onBottomBarThirdClick, which opens the pause overlay in those modes.
	 */
	@Override
    protected void onViewsReady() {
		if (currentIndex == 6 || currentIndex == 4) {
			bottomBar.changeDrawable(3, R.drawable.tiku_question_paper_ic_pause, "暂停");
		}
    }

    /**
     * Decided by the mode alone, so a mode 6 launch counts here even when no draleLor was passed;
     * the draleLor-specific work in onSubmitPaperSuccess checks for null separately.
     */
    private boolean isDraleLor() {
        return currentIndex == 6;
    }

	/**
	 * Mode 6 or paper types 2, 3 and 5. This gates the short-answer scoring reminder and the path
	 * where the third button resubmits after the reminder.
	 */
	private boolean isSubmitAllowed() {
		if (isDraleLor() || paperType == 2 || paperType == 3 || paperType == 5) {
			return true;
		}
		return false;
	}

	/**
	 * Empty hook that saveRecord calls after building the answer snapshot and before converting it
	 * into the stored record.
	 */
	public void onPrepareSave() {
	}

	/**
	 * Used for timed modes through confirmExit. Item 0 saves the record and closes, and item 1
	 * runs onDataPrepared, which deletes any saved record, and closes. Item 2 only dismisses the
	 * dialog, so answering continues.
	 */
	@Override
    protected void showExitConfirmDialog() {
        final CommonListDialog dialog = new CommonListDialog(this);
        dialog.setTitle(R.string.tips);
        dialog.setMessage(getUnfinishedExitTips());
        HomeWorkListDialogItemBean[] items = new HomeWorkListDialogItemBean[3];
        items[0] = new HomeWorkListDialogItemBean(0, getString(R.string.save_and_exit));
        items[1] = new HomeWorkListDialogItemBean(1, "直接退出");
        items[2] = new HomeWorkListDialogItemBean(2, "继续答题");
        dialog.setData(items);
        dialog.setOnItemClickListener(new CommonListDialog.OnItemClickListener<HomeWorkListDialogItemBean>() {
            @Override
            public void onItemClick(HomeWorkListDialogItemBean winItem, int index) {
                if (index == 0) {
                    saveRecord();
                    PaperActivity.this.finish();
                } else if (index == 1) {
					onDataPrepared();
                    PaperActivity.this.finish();
                }
                dialog.dismiss();
            }
        });
        dialog.showAtCenter();
    }

    /**
     * Auto-save was switched off and submitting set by doSubmit; both are undone here so answers
     * keep being saved and another submit is possible.
     */
    @Override
    public void onSubmitPaperFailed(@NotNull Throwable throwable) {
        Logger.e(this, " PaperActivity onSubmitPaperFailed ", throwable);
        ToastUtils.show(this, "提交失败", Toast.LENGTH_SHORT);
        onAutoSaveChanged(true);
        submitting = false;
    }

    @Override
    protected int getBugSourceType() {
        return 4;
    }

    public void onSubmitBrief(PaperUserAnswerBrief brief) {
    }

    /**
     * The get and question-list presenters share the JApi instance, and the submit presenter takes
     * both APIs. Attaching routes every result to the PaperView callbacks below. loadData uses
     * compositePresenter without a null check, so this must have run before initData calls
     * loadData.
     */
    @Override
    protected void createPresenter() {
        super.createPresenter();

        JApi JApi = ApiFactory.getInstance().getJApi();
        ITikuApi tikuApi = ApiFactory.getInstance().getTikuApi();
        PaperGetPresenter paperGetPresenter = new PaperGetPresenter(JApi);
        QuestionListPresenter questionListPresenter = new QuestionListPresenter(JApi);
        PaperSubmitPresenter paperSubmitPresenter = new PaperSubmitPresenter(tikuApi, JApi);
        compositePresenter = new PaperCompositePresenter(paperGetPresenter, questionListPresenter, paperSubmitPresenter);
        compositePresenter.onAttach(this);
    }

    @Override
    protected void setRecitationMode(boolean isRecitationMode) {
		super.setRecitationMode(isRecitationMode);
    }

    /**
     * An empty or missing box id falls back to the default box from SpStorage. The mode defaults
     * to 3. Saved records for paper type 8 are looked up by user, type and paper only. For other
     * types the lookup also includes the box and the mode, so a record saved in one mode is not
     * found when the paper opens in another.
     */
    @Override
    protected void readIntentExtras(Intent intent) {
        String boxIdStr = intent.getStringExtra("extra_box_id");
        if (TextUtils.isEmpty(boxIdStr)) {
            boxId = Long.parseLong(SpStorage.getInstance().getDefaultBoxId(this));
        } else {
            boxId = Long.parseLong(boxIdStr);
        }
        paperId = intent.getLongExtra("paperId", 0);
        paperType = intent.getIntExtra("paperType", 0);
        currentIndex = intent.getIntExtra("exerciseMode", 3);
        isPackagesPaper = intent.getBooleanExtra("isPackagesPaper", false);
        boolean hasPaperExerciseRecord = intent.getBooleanExtra("extra_has_paper_exercise_record", false);
        if (hasPaperExerciseRecord) {
            if (paperType == 8) {
                savedRecord = WelsaNexRecordManager.getInstance().getRecordByPaper(UserHelper.getUserId() + "", paperType + "", paperId + "");
            } else {
                savedRecord = WelsaNexRecordManager.getInstance().getRecord(UserHelper.getUserId() + "",
                        boxId + "",
                        paperType + "",
                        paperId + "",
                        currentIndex + "");
            }
        }
        draleLor = (TenThousandExamModel.DraleLor) intent.getSerializableExtra("draleLor");
        // fromJson may give null for bad JSON, which the log line handles; exerciseRecord then
        // stays null and the paper starts fresh even though savedRecord exists.
        if (savedRecord != null) {
            exerciseRecord = PaperExerciseRecord.fromJson(savedRecord.getRecordJson());
            String logMessage = "PaperActivity get paperExerciseRecord " + getLogSummary();
            Logger.i(this, exerciseRecord != null ? logMessage + " index=" + exerciseRecord.index : logMessage);
        } else {
            Logger.i(this, "PaperActivity get noRecord " + getLogSummary());
        }
		// Marks that this kind of paper was opened; draleLor wins over paper type 10 when both
		// apply.
		if (draleLor != null) {
			TikuPrefs.markDraleLorOpened(this);
		} else if (paperType == 10) {
			TikuPrefs.markSpecialPaperOpened(this);
		}
    }

    protected String getLogSummary() {
        return "boxId=" + boxId + " paperType=" + paperType + "  " + "paperId=" + paperId + "  " + "mExerciseMode=" + currentIndex;
    }

	/**
	 * isSubmitting is set only in onKeyboardShown, so the hide-input event for the current
	 * question is posted only after a show-input event was posted. Any exception, such as a page
	 * index beyond the wrapper list, is caught and printed.
	 */
	@Override
	protected void onKeyboardHidden() {
		super.onKeyboardHidden();
		try {
			if (isSubmitting) {
				List<QuestionWrapper> questionWrappers = this.questionWrappers;
				if (practicesViewPager != null && pagerAdapter != null && questionWrappers != null && questionWrappers.size() > 0) {
					int currentPage = practicesViewPager.getCurrentItem();
					QuestionWrapper wrapper = questionWrappers.get(currentPage);
					long qId = wrapper.questionId;
					HomeworkEvent event = new HomeworkEvent(HomeworkEvent.Type.ON_QUESTION_FRAGMENT_GONE_INPUT).putParam("qId", qId);
					EventBus.getDefault().post(event);
				}
			} else {
				LogUtils.d("key board init state, do nothing");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
     * 获取试卷id
     */
    @Override
    protected long getPaperId() {
        return paperId;
    }

    /**
     * Clears the wrappers and their map, drops cached fragments and refreshes the pager, whose
     * POSITION_NONE makes every page rebuild, then starts the same load chain as the first open.
     */
    @Override
    protected void reloadData() {
        if (questionWrappers != null) {
            questionWrappers.clear();
            wrapperMap.clear();
        }
        PaperPagerAdapter adapter = pagerAdapter;
        if (adapter != null) {
            adapter.clearFragments();
            adapter.notifyDataSetChanged();
        }
        loadData();
    }

    /**
     * Called after the question bodies are bound, so the first fragments built get filled
     * wrappers. Page indexes count group header pages too, so exerciseRecord.index is a position
     * in questionWrappers and not a question number.
     */
    protected void setupAdapter() {
        pagerAdapter = new PaperPagerAdapter(getSupportFragmentManager());
        practicesViewPager.setAdapter(pagerAdapter);
        if (hasExerciseRecord()) {
            // The resume page and remaining time come from the saved record. Timing is stopped
            // before the remaining time is set and then started again, unless the pre-exam
            // countdown is still showing, in which case its onFinish starts it.
            practicesViewPager.setCurrentItem(exerciseRecord.index);
            practicesHeader.stopTiming();
            practicesHeader.setRemainTime(exerciseRecord.remainTime * 1000L);
            if (countTimeView.getVisibility() != View.VISIBLE) {
                practicesHeader.startTiming();
            }
        }
        updateNavButtons();
        showGuide();
        attachSolutionPagerHelper();
        updateSaveEnabled();
    }

    // 根据恢复的做题位置更新底栏按钮的可用状态
    private void updateNavButtons() {
        PaperExerciseRecord record = exerciseRecord;
        if (record == null) {
            bottomBar.changeEnable(1, false);
            return;
        }
        int index = record.index;
        if (index == pagerAdapter.getCount() - 1) {
            bottomBar.changeEnable(1, true);
            bottomBar.changeEnable(4, false);
        } else if (index == 0) {
            bottomBar.changeEnable(1, false);
            bottomBar.changeEnable(4, true);
        } else {
            bottomBar.changeEnable(1, true);
            bottomBar.changeEnable(4, true);
        }
    }

    protected boolean hasExerciseRecord() {
		return exerciseRecord != null;
	}

    /**
     * A title from the intent takes precedence. Otherwise paper types 2 to 6 pick a string
     * resource, and any other type leaves the header title untouched by this method.
     */
    @Override
    protected void setupPracticesHeader() {
        super.setupPracticesHeader();
        practicesHeader.toggleShareView(false);
        String paperTitle = getIntent().getStringExtra("extra_title");
        if (!TextUtils.isEmpty(paperTitle)) {
            practicesHeader.initPaper(paperTitle, currentIndex);
        } else {
            switch (paperType) {
                case 2: {
                    practicesHeader.initPaper(getString(R.string.history_exam_paper), currentIndex);
                    break;
                }
                case 3: {
                    practicesHeader.initPaper(getString(R.string.test_exam_paper), currentIndex);
                    break;
                }
                case 4: // 万人模考
                {
                    practicesHeader.initPaper(getString(R.string.full_real_machine_exam), currentIndex);
                    break;
                }
                case 5: {
                    practicesHeader.initPaper(getString(R.string.jing_jiang), currentIndex);
                    break;
                }
                case 6: {
                    practicesHeader.initPaper(getString(R.string.high_frequency_exam), currentIndex);
                    break;
                }
            }
        }
    }

    /**
     * After submission, reaching the last page hides the submit entry. In mode 3 the third button
     * shows whether this question's answer is displayed and is disabled once it is, unless the
     * paper was already submitted. Sharing is visible in test mode or when the answer is shown.
     */
    @Override
    protected void onPageSelectedUpdate(int position) {
        super.onPageSelectedUpdate(position);
        List<QuestionWrapper> questions = this.questionWrappers;
        if (pagerAdapter != null && questions != null && questions.size() != 0) {
            int size = questions.size();
            if (position == size - 1 && submitted) {
                bottomBar.hideSubmit();
            }
            QuestionWrapper questionWrapper = questions.get(position);
            if (questionWrapper != null) {
                if (currentIndex == 3) {
					bottomBar.changeStatus(3, questionWrapper.isShowAnswer());
					bottomBar.changeEnable(3, !questionWrapper.isShowAnswer() || submitted);
                }
                practicesHeader.toggleShareView(isTestMode() || questionWrapper.isShowAnswer());
            }
        }
    }

    /**
     * The result arrives in onGetPaperContentSuccess or onGetPaperContentFailed.
     */
    protected void loadData() {
        compositePresenter.loadPaper(UserHelper.getAuthorization(), paperId, String.valueOf(boxId),
                true);
    }

    /**
     * qIds is a comma-joined id list; the result arrives in onGetQuestionListSuccess or
     * onGetQuestionListFailed.
     */
    protected void loadQuestionsByIds(String qIds) {
        if (compositePresenter != null) {
            compositePresenter.loadQuestionListByIds(UserHelper.getAuthorization(), String.valueOf(qIds));
        }
    }

    /**
     * Narrows the base rule to mode 3 only.
     */
    @Override
    public boolean isTestMode() {
        return super.isTestMode() && currentIndex == 3;
    }

    /**
     * groupCount counts the header wrappers seen so far, so i + 1 - groupCount numbers questions
     * without counting headers, and the numbering continues across groups. For [G1, Q, Q, G2, Q]
     * the labels are 1, 2 and 3 at pages 1, 2 and 4. Each item keeps its pager position i.
     * Questions whose body has not loaded are skipped. Items before any header fall under the
     * empty group name. Groups sharing a name merge into one entry, listed in first-seen order.
     */
    protected List<Pair<String, List<?>>> groupQuestionsForAnswerCard(List<QuestionWrapper> questions) {
        List<Pair<String, List<?>>> listGroups = new ArrayList<>();
        List<AnswerCardItem> itemList;
        Map<String, List<AnswerCardItem>> groupsMap = new LinkedHashMap<>();
        String groupName = "";
        int groupCount = 0;
        for (int i = 0; i < questions.size(); i++) {
            QuestionWrapper question = questions.get(i);
            if (question.group != null) {
                groupCount++;
                groupName = question.group.group_name;
            }
            if (question.question != null) {
                AnswerCardItem item = new AnswerCardItem(i, (i + 1 - groupCount) + "", question);
                if (groupsMap.containsKey(groupName)) {
                    itemList = groupsMap.get(groupName);
                    if (itemList != null) {
                        itemList.add(item);
                    }
                } else {
                    itemList = new ArrayList<>();
                    itemList.add(item);
                    groupsMap.put(groupName, itemList);
                }
            }
        }
        Set<Map.Entry<String, List<AnswerCardItem>>> mapSet = groupsMap.entrySet();
        for (Map.Entry<String, List<AnswerCardItem>> entry : mapSet) {
            listGroups.add(new Pair<String, List<?>>(entry.getKey(), entry.getValue()));
        }
        return listGroups;
    }

    /**
     * The pause overlay is closed first and the clock resumed. Test mode then exits at once with
     * no prompt and no save; every other mode goes through confirmExit.
     */
    @Override
    public void onBackPressed() {
        if (tipsPauseView.getVisibility() == View.VISIBLE) {
            tipsPauseView.setVisibility(View.GONE);
            practicesHeader.resumeTiming();
            return;
        }
        if (isTestMode()) {
            finish();
            return;
        }
        confirmExit();
    }

	@Override
	public void onBottomBarFirstClick() {
		List<QuestionWrapper> questions = this.questionWrappers;
		if (pagerAdapter != null && questions != null && questions.size() != 0) {
			int currentPage = practicesViewPager.getCurrentItem();
			if (currentPage == 0) {
				return;
			}
			MobclickAgent.onEvent(this, "Previous");
			HiidoUtil.onEvent(this, "Previous");
			MobclickAgent.onEvent(this, "ZT_Previous");
			HiidoUtil.onEvent(this, "ZT_Previous");
			practicesViewPager.setCurrentItem(currentPage - 1);
		}
	}

    @Override
    public void onBottomBarLastClick() {
        List<QuestionWrapper> questions = this.questionWrappers;
        if (pagerAdapter != null && questions != null && questions.size() != 0) {
            int currentPage = practicesViewPager.getCurrentItem();
            if (currentPage >= pagerAdapter.getCount() - 1) {
                return;
            }
            MobclickAgent.onEvent(this, "ZT_Next");
            practicesViewPager.setCurrentItem(currentPage + 1);
        }
    }

    /**
     * In mode 6 this header action is ignored and the base handler is not called.
     */
    @Override
    public void onPracticeHeaderMiddleRightClick(View view) {
		if (currentIndex == 6) {
			return;
		}
		super.onPracticeHeaderMiddleRightClick(view);
    }

    /**
     * The base handler runs first in every case. Packaged papers only get a toast and never send a
     * favorite request.
     */
    @Override
    public void onBottomBarSecondClick() {
        super.onBottomBarSecondClick();
        if (isPackagesPaper) {
            ToastUtils.showShort(this, "套餐专享试卷题目暂不支持收藏");
            return;
        }
        List<QuestionWrapper> questions = this.questionWrappers;
        int currentPosition = practicesViewPager.getCurrentItem();
        if (currentPosition >= questions.size()) {
            return;
        }
        QuestionWrapper questionWrapper = questions.get(currentPosition);
        requestFavorite(questionWrapper);
    }

    /**
     * Three outcomes. After the reminder has marked the paper submitted on a submit-allowed paper,
     * this resubmits. In timed modes it pauses and shows the count of unfinished type 0 questions
     * with the minutes left. Otherwise it reveals the current answer. The remaining time is
     * treated as seconds here, matching setupAdapter multiplying the stored value by 1000, so 1830
     * shows 30.
     */
    @Override
    public void onBottomBarThirdClick() {
		if (!answerEnabled) {
			return;
		}
        int currentPosition = practicesViewPager.getCurrentItem();
        if (currentPosition >= questionWrappers.size()) {
            return;
        }

        if(isSubmitAllowed() && submitted) {
            onBottomBarSubmitClicked(null);
        } else {
            if (currentIndex == 4 || currentIndex == 6) {
                int unFinishedCount = 0;
                for (QuestionWrapper questionWrapper : questionWrappers) {
                    if (!questionWrapper.isFinish() && questionWrapper.type == 0) {
                        unFinishedCount++;
                    }
                }
                tipsPauseView.setMessage(getString(R.string.paper_pause_message, unFinishedCount, practicesHeader.getRemainTime() / 60L));
                tipsPauseView.setVisibility(View.VISIBLE);
                practicesHeader.pauseTiming();
            } else {
                QuestionWrapper questionWrapper = questionWrappers.get(currentPosition);
                // 显示分享按钮
                practicesHeader.toggleShareView(true);
                showAnswerFor(questionWrapper);
                MobclickAgent.onEvent(this, "ZT_ViewAnswers");
            }
        }
    }

    /**
     * A null wrapper means the id was not in wrapperMap, and the question is skipped. Each topic
     * gets one Answer at the same index: a missing one is appended and an existing one, such as
     * one restored from the saved record, is reused. Only null option and blank lists get
     * defaults, so restored user input is kept. The blank array has one slot per option, or one
     * slot when there are no options.
     */
    protected void bindQuestion(Question q, QuestionWrapper qw) {
        if (qw == null) return;
		qw.question = q;
        AnswerConverter.formatQuestion(q);
        List<Topic> topics = q.topic_list;
        if (topics != null && topics.size() > 0) {
            for (int i = 0, size = topics.size(); i < size; i++) {
                Topic topic = topics.get(i);
                QuestionWrapper.Answer answer;
                if (qw.answers == null || qw.answers.size() == 0 || qw.answers.size() < i + 1)
                    qw.answers.add(answer = new QuestionWrapper.Answer());
                else
					answer = qw.answers.get(i);
                answer.topicId = topic.getTopicId();
				// Short-answer topics (type 5) take their manual score from the paper's score map,
				// but only when that map has entries.
				if(topic.getQuestionType() == 5) {
					if(paperContent != null && paperContent.question_list.getShortAnswerTopicScoreMap() != null
							&& !paperContent.question_list.getShortAnswerTopicScoreMap().isEmpty()) {
						answer.setQuestionScore(paperContent.question_list.getManualScore(topic.getTopicId()));
					}
				}
                answer.questionId = q.getId();
                answer.qtype = topic.getQuestionType();
                if (answer.optionAnswers == null) answer.optionAnswers = new ArrayList<>();
                if (answer.blankAnswers == null) answer.blankAnswers = new String[topic.getOptions() == null || topic.getOptions().size() == 0 ? 1 : topic.getOptions().size()];
            }
        }
        // Every question carries the paper title, which setupQuestionWrappers copied into
        // titleName.
        qw.question.setTitle(qw.titleName);
    }


    /**
     * Fragments built before their body arrived are in fragmentMap; each gets the now-bound
     * wrapper through setModel, and its entry is removed so it is updated only once.
     */
    protected void bindQuestions(List<Question> questions) {
        if (questions != null && questions.size() > 0) {
            for (int i = 0; i < questions.size(); i++) {
                Question question = questions.get(i);
                QuestionWrapper wrapper = wrapperMap.get(question.getId());
                bindQuestion(question, wrapper);
                if (fragmentMap.get(question.getId()) != null) {
                    QuestionFragment fragment = fragmentMap.get(question.getId()).get();
                    if (fragment != null) {
                        fragment.setModel(wrapper);
                    }

                    fragmentMap.remove(question.getId());
                }
            }
        }
    }

    /**
     * initData relies on readIntentExtras having already filled exerciseRecord and draleLor.
     */
    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		initData();
    }

	/**
	 * The countdown, the header clock and the presenter are stopped before super.onDestroy, so no
	 * tick or result reaches the activity after teardown.
	 */
	@Override
    protected void onDestroy() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
        practicesHeader.stopTiming();
        if (compositePresenter != null) {
            compositePresenter.onDetach();
        }

        super.onDestroy();
    }

    /**
     * SUBMIT_HOMEWORK runs the submit confirmation with the sender's all-done flag. An answer-card
     * jump goes to page position + group_index, so position 5 with group_index 2 selects page 7.
     */
    @Override
    public void onEventMainThread(HomeworkEvent event) {
        super.onEventMainThread(event);
        switch (event.type) {
            case SUBMIT_HOMEWORK:
                confirmSubmit((Boolean) event.getParam("isAllDone"), true);
                break;
            case QUESTION_ANSWER_CARD_ITEM_JUMP: {
                int position = (Integer) event.getParam("position");
                int groupIndex = (Integer) event.getParam("group_index");
                practicesViewPager.setCurrentItem(position + groupIndex);
                break;
            }
            default:
                break;
        }
    }

	/**
	 * The exam window comes from the saved record first, then from draleLor, and is otherwise left
	 * at 0. For a window opening in 90 s and lasting two hours, countdownMillis is 90,000 and
	 * remainMillis is two hours. With no window, both clamp to 0, so onTimeChange never warns or
	 * forces a submit.
	 */
	private void initData() {
        if (hasExerciseRecord()) {
        	startTimeMillis = exerciseRecord.startTime;
        	endTimeMillis = exerciseRecord.endTime;
        } else if (draleLor != null) {
        	startTimeMillis = draleLor.mock_start_time;
        	endTimeMillis = draleLor.mock_end_time;
        }

		long countdown = startTimeMillis - System.currentTimeMillis();

        if (countdown > 0) {
			countdownMillis = countdown;
		} else {
			countdownMillis = 0L;
		}

        long now = System.currentTimeMillis();
        remainMillis = endTimeMillis - Math.max(startTimeMillis, now);

		if (remainMillis < 0) {
        	remainMillis = 0;
		}

		// Only mode 6 blocks answering before the window opens; other modes keep answerEnabled
		// true even if a countdown value exists.
		if (currentIndex == 6) {
			answerEnabled = countdownMillis <= 0;
		}

		// 每次进入直接隐藏答题卡
		SpStorage.getInstance().setAnswerCardShown(this, false);

        countTimeView = binding.countTimeView;
		practicesHeader.setOnTimeCountListener(this);

		// The countdown view and timer exist only in mode 6 with time still to wait. Each
		// one-second tick keeps answering and auto-save off. onFinish hides the view, turns both
		// back on and starts the header clock, which was held back while the view was visible.
		if (currentIndex == 6 && countdownMillis > 0) {
			countTimeView.setVisibility(View.VISIBLE);

			countDownTimer = new CountDownTimer(countdownMillis, 1000) {

				@Override
				public void onTick(long millisUntilFinished) {
					countTimeView.setTime(millisUntilFinished);

					answerEnabled = false;
					onAutoSaveChanged(answerEnabled);
				}

				@Override
				public void onFinish() {
					countTimeView.setVisibility(View.GONE);

					answerEnabled = true;
					onAutoSaveChanged(answerEnabled);
					ToastUtils.showShort(PaperActivity.this, "考试开始");
					practicesHeader.startTiming();
				}
			};

			countDownTimer.start();
		} else {
			countTimeView.setVisibility(View.GONE);
		}

		// Started last, after the timing state is set, so onGetPaperContentSuccess can read
		// countTimeView's visibility to decide whether to start the clock.
		loadData();
	}

    /**
     * The snapshot stores all answers by question id, the mode, the current page, the exam window
     * and the header's remaining time; setupAdapter reads back the page and time. The result
     * replaces savedRecord, so a later delete on submit or direct exit targets what was last
     * saved. The broadcast lets a paper list refresh its progress.
     */
    @Override
    protected void saveRecord() {
        super.saveRecord();
        Map<Long, List<QuestionWrapper.Answer>> ids2Answers = getAnswerMap();
        PaperExerciseRecord paperExerciseRecord = new PaperExerciseRecord(boxId, paperId, paperType,
                ids2Answers, 0, currentIndex, practicesViewPager.getCurrentItem(),
                startTimeMillis, endTimeMillis, practicesHeader.getRemainTime());

        onPrepareSave();
		savedRecord = paperExerciseRecord.getPaperExerciseRecord(savedRecord);
        WelsaNexRecordManager.getInstance().saveRecord(savedRecord);
        Intent intent = new Intent("com.android.tiku.action.UPDATE_PAPER_LIST");
        sendBroadcast(intent);
	}

	@Override
	protected void saveCurrentQuestionAnswer() {
		TkNewQuestionViewFragment fragment = getCurrentFragment();
		if (fragment != null) {
			fragment.saveUserAnswer();
		}
	}

	/**
	 * Returns null unless the adapter is a SolutionPagerAdapter whose current object is a
	 * TkNewQuestionViewFragment; group header pages therefore give null.
	 */
	@Override
	public TkNewQuestionViewFragment getCurrentFragment() {
		if (practicesViewPager != null) {
			TrackedFragmentPagerAdapter adapter = pagerAdapter;
			if (adapter instanceof SolutionPagerAdapter && adapter.getCurrentItemObject() instanceof TkNewQuestionViewFragment) {
				return (TkNewQuestionViewFragment)pagerAdapter.getCurrentItemObject();
			}
		}
		return null;
	}

	/**
	 * The analysis flag is set on the wrapper even when no fragment is available, so it is kept on
	 * the model; the visible fragment is then told to show the analysis.
	 */
	@Override
	public void showCurrentPageAnalyze() {
		super.showCurrentPageAnalyze();
		if (questionWrappers != null && questionWrappers.size() > 0 && practicesViewPager.getCurrentItem() < questionWrappers.size()) {
			if (questionWrappers.get(practicesViewPager.getCurrentItem()) != null) {
				questionWrappers.get(practicesViewPager.getCurrentItem()).setShowAnalyze(true);
			}
		}
		TkNewQuestionViewFragment fragment = getCurrentFragment();
		if (fragment != null) {
			fragment.handleShowAnalyze();
		}
	}

	/**
	 * Timed modes get the save, exit or continue dialog defined here; other modes use the base
	 * save-and-exit dialog.
	 */
	protected void confirmExit() {
    	if (isTimedMode()) {
        	showExitConfirmDialog();
		} else {
			showSaveExitListDialog();
		}
	}

	/**
	 * After the base class handles picture answers, submission continues with answers shown, the
	 * same path as the answer card's submit.
	 */
	@Override
	protected void fillUploadPicAnswers(boolean isAllDone) {
		super.fillUploadPicAnswers(isAllDone);
		confirmSubmit(isAllDone, true);
	}

    /**
     * All done, or already submitted, goes straight to the reminder check. Otherwise the user
     * confirms first, and mode 6 uses the force-submit wording. Both confirm buttons lead to
     * showSubmitReminder, and cancel only dismisses.
     */
    protected void confirmSubmit(boolean isDone, final boolean isShowAnswer) {
    	if (isDone || submitted) {
    		showSubmitReminder(isShowAnswer);
		} else {
    		if (currentIndex == 6) {
    			new CommonDialog.Builder(this)
						.setTitle(R.string.tips)
						.setMessage(R.string.tips_unalldone_force_submit)
						.setPositiveButton("确定", (dialog, which) -> onForceSubmitConfirmed(isShowAnswer, dialog, which))
						.setNegativeButton(R.string.common_cancel, (dialog, which) -> dismissDialog(dialog, which))
						.showDialog();
			} else {
				new CommonDialog.Builder(this)
						.setTitle(R.string.tips)
						.setMessage(R.string.tip_unalldone_submit)
						.setPositiveButton("确定", (dialog, which) -> onSubmitConfirmed(isShowAnswer, dialog, which))
						.setNegativeButton(R.string.common_cancel, (dialog, which) -> closeDialog(dialog, which)).showDialog();
			}

		}
	}

	private void onForceSubmitConfirmed(boolean isShowAnswer, CommonDialog dialog, int which) {
		showSubmitReminder(isShowAnswer);
	}

	private void onSubmitConfirmed(boolean isShowAnswer, CommonDialog dialog, int which) {
		showSubmitReminder(isShowAnswer);
	}

	/**
	 * The reminder applies only when answers are shown and the paper allows submission, and only
	 * if short answers need scoring. With none scored, the options are give up scoring and submit,
	 * score manually, or close. With some scored, they are continue scoring, submit, or close. The
	 * first time the dialog opens, the paper is marked submitted, the countdown is cancelled and
	 * the third button becomes submit. The clock is paused every time the dialog opens.
	 */
	private void showSubmitReminder(boolean isShowAnswer) {
		if (isShowAnswer && isSubmitAllowed()) { // 有未评分的简答题时先提醒
			final ShortAnswerSituation finishSituation =
					PaperReportDataConverter.detectShortAnswers(questionWrappers);

			if (finishSituation != null && finishSituation.needRemind()) {
				List<DialogItem> data = new ArrayList<>();
				if (finishSituation.isNoneScored()) {
					data.add(new DialogItem("放弃评分", DialogStyle.TYPE_NEUTRAL));
					data.add(new DialogItem("手动评分", DialogStyle.TYPE_NEUTRAL));
					data.add(new DialogItem("知道了", DialogStyle.TYPE_TIKU_POSITIVE));
				} else {
					data.add(new DialogItem("继续评分", DialogStyle.TYPE_NEUTRAL));
					data.add(new DialogItem("交卷", DialogStyle.TYPE_NEUTRAL));
					data.add(new DialogItem("知道了", DialogStyle.TYPE_TIKU_POSITIVE));
				}

				TikuCommonListDialog dialog
						= new TikuCommonListDialog(this);
				dialog.setDialogTitle("友情提醒")
						.setMessage(finishSituation.getTipMessage(!submitted))
						.setOnItemClickListener(new CommonListDialog.OnItemClickListener<DialogItem>() {
							@Override
							public void onItemClick(DialogItem item, int position) {
								if (finishSituation.isNoneScored()) {
									if (position == 0) {
										doSubmit();
									} else if (position == 1) {
										// Manual scoring reveals the answer on every wrapper
										// before jumping to the first question needing a score; a
										// null wrapper ends the method there without the jump.
										if (questionWrappers != null) {
											for (QuestionWrapper question : questionWrappers) {
												if (question == null) {
													return;
												} else {
													showAnswerFor(question);
												}
											}
										}
										practicesViewPager.setCurrentItem(finishSituation.getQuestionPosition());
									}
								} else {
									if (position == 0) {
										// The first index is the page of the question needing a
										// score. The second is a topic inside it, selected on the
										// inner answer panel pager only when it is above 0 and
										// within that pager's count.
										int first = finishSituation.getQuestionPosition();
										practicesViewPager.setCurrentItem(first);
										int second = finishSituation.getTopicPosition();
										if (second > 0 && pagerAdapter != null
												&& pagerAdapter.getItem(first) instanceof QuestionFragment) {
											QuestionFragment currentFragment =
													(QuestionFragment) pagerAdapter.getItem(first);
											if (currentFragment.getQuestionLayout() != null
													&& currentFragment.getQuestionLayout().getAnswerPanelViewPager() != null
													&& currentFragment.getQuestionLayout().getAnswerPanelViewPager().getAdapter() != null
													&& currentFragment.getQuestionLayout().getAnswerPanelViewPager().getAdapter().getCount() > second) {
												currentFragment.getQuestionLayout().getAnswerPanelViewPager()
														.setCurrentItem(second);
											}
										}
									} else if (position == 1) {
										doSubmit();
									}
								}
							}
						})
						.setData(data).showAtCenter();

				if (!submitted) {
					submitted = true;

					if (countDownTimer != null) {
						countDownTimer.cancel();
					}

					bottomBar.changeDrawable(3, R.mipmap.dn_exercise_ic_bottom_bar_submit, "提交");
					bottomBar.hideSubmit();
				}
				practicesHeader.pauseTiming();
			} else {
				doSubmit();
			}
		} else {
			doSubmit();
		}
	}

	private static void closeDialog(CommonDialog dialog, int which) {
		dialog.dismiss();
	}

	private static void dismissDialog(CommonDialog dialog, int which) {
		dialog.dismiss();
	}

	private Fragment getTipsFragment(QuestionWrapper wrapper) {
		return QuestionTipsFragment.newInstance(wrapper);
	}

	/**
	 * The question's favorite state is fetched when it is not yet known. The weak reference is
	 * recorded so bindQuestions can push the wrapper in later if the question body arrives after
	 * the fragment exists.
	 */
	private Fragment getQuestionFragment(QuestionWrapper wrapper, int position) {
		TkNewQuestionViewFragment fragment = TkNewQuestionViewFragment.newInstance(wrapper.questionId);
		fragment.setQuestion(wrapper);
		if (!favoriteStatusMap.containsKey(wrapper.questionId)) {
			loadCollectStatus();
		}
		fragment.setQuestionEventListener(shareDelegate);
		fragment.setAnswerListener(this);
		fragmentMap.put(wrapper.questionId, new WeakReference<>(fragment));
		return fragment;
	}

	/**
	 * The groups are flattened into a header wrapper (type 1) followed by that group's question
	 * wrappers (type 0), which is the page order the pager shows. startTopicIndex is a 1-based
	 * running count, so two questions in group A and one in group B get 1, 2 and 3. Null ids are
	 * skipped. A repeated id keeps a single map entry and does not advance the count. When there
	 * are no groups at all, neither the request nor the empty view below happens.
	 */
	protected void setupQuestionWrappers() {
        title = paperContent.paper_info.title;
        boolean isTestMode = isTestMode();
        int size = AnswerConverter.getTopicTotalCount(paperContent);
        List<PaperContent.Group> group_list = paperContent.question_list.group_list;
        if (group_list != null && group_list.size() > 0) {
            questionIds = new ArrayList<>();
            for (int i = 0, length = group_list.size(); i < length; i++) {
                PaperContent.Group group = group_list.get(i);
                QuestionWrapper groupWrapper = new QuestionWrapper();
                groupWrapper.group = group;
                groupWrapper.groupIndex = i;
                groupWrapper.type = 1;
                groupWrapper.setIsShowAnswer(isTestMode ? 1 : 0);
                questionWrappers.add(groupWrapper);
                List<Long> makeUpQIDs;
                if ((makeUpQIDs = group.getQuestionIdList()) != null && makeUpQIDs.size() > 0) {
                    for (int j = 0; j < makeUpQIDs.size(); j++) {
                        Long qId = makeUpQIDs.get(j);
                        if (qId != null) {
                            questionIds.add(qId);
                            QuestionWrapper questionWrapper = new QuestionWrapper();
                            questionWrapper.titleName = title;
                            questionWrapper.questionId = qId;
                            questionWrapper.type = 0;
                            questionWrapper.answers = new ArrayList<>();
                            questionWrapper.topicTotalCount = size;
                            questionWrapper.startTopicIndex = wrapperMap.size() + 1;
                            questionWrapper.setIsShowAnswer(isTestMode ? 1 : 0);
                            applyAnswerDisplayMode(questionWrapper);
                            questionWrappers.add(questionWrapper);
                            wrapperMap.put(questionWrapper.questionId, questionWrapper);
                        }
                    }
                }
            }
			if (questionIds != null && questionIds.size() > 0) {
				loadQuestionsByIds(StringUtils2.join(",", questionIds));
			} else {
				mLoadingDataStatusView.showEmptyView();
			}
        }
    }

	/**
	 * Mode 3 follows the global auto-show-answer setting. textAnalyseConfig is already read from
	 * the paper info before setupQuestionWrappers calls this.
	 */
	@Override
	protected void applyAnswerDisplayMode(QuestionWrapper questionWrapper) {
        if (currentIndex == 3) {
            questionWrapper.setAutoShowAnswer(ExerciseModeManager.getInstance().isAutoShowAnswer());
        }
		questionWrapper.setPaperTextAnalyseConfig(textAnalyseConfig);
		questionWrapper.setPaperExercise(true);
	}

	/**
	 * Pages mirror questionWrappers one to one, so header wrappers take pages too.
	 */
	private class PaperPagerAdapter extends CachedFragmentPagerAdapter {

        public PaperPagerAdapter(FragmentManager fm) {
            super(fm, 1);
        }

        /**
         * Page removal also drops the fragment's entry from fragmentMap; positions beyond the
         * wrapper list, for example after reloadData cleared it, are ignored.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            if (position >= questionWrappers.size()) return;
            fragmentMap.remove(questionWrappers.get(position).questionId);
        }

        /**
         * Returns the wrapper's type, 0 for a question and 1 for a group header, and 2 for a
         * position outside the list.
         */
        public int getItemType(int position) {
            if (position < questionWrappers.size()) {
                QuestionWrapper wrapper = questionWrappers.get(position);
                return wrapper.type;
            }
            return 2;
        }

        @Override
        public int getCount() {
            return questionWrappers.size();
        }

        /**
         * A question fragment for type 0 and a tips fragment for type 1; any other type, or an
         * out-of-range position, gives null.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            if (position < questionWrappers.size()) {
                QuestionWrapper wrapper = questionWrappers.get(position);
                if (wrapper.type == 0) {
                    fragment = getQuestionFragment(wrapper, position);
                } else if (wrapper.type == 1) {
                    fragment = getTipsFragment(wrapper);
                }
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        /**
         * POSITION_NONE makes every page rebuild on notifyDataSetChanged, which reloadData and the
         * answer card reset rely on to show cleared state.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    @Override
    public void onGetPaperContentFailed(@NotNull Throwable throwable) {
		Logger.e(this, " PaperActivity onGetPaperContentFailed ", throwable);
		mLoadingDataStatusView.showErrorViewByThrowable(throwable);
    }

    /**
     * A missing paper or paper info shows the empty view and stops the load chain. The server's
     * paper type and category are adopted only when the launch left them at 0. The answer time
     * arrives in minutes, so 90 becomes 5,400,000 ms. The text analyse config is read before the
     * wrappers are built, and statistics start after, since they need the wrapper count. Saved
     * answers are put onto the wrappers here, before the question bodies arrive and bindQuestion
     * reuses them.
     */
    @Override
    public void onGetPaperContentSuccess(PaperContent paperContent) {
		Logger.i(this, "keepon onGetPaperContentSuccess ");
        if (paperContent == null || paperContent.paper_info == null) {
            mLoadingDataStatusView.showEmptyView();
            return;
        }
        this.paperContent = paperContent;
        if (paperType == 0 && paperContent.paper_info.type != 0) {
        	paperType = paperContent.paper_info.type;
		}
        textAnalyseConfig = paperContent.paper_info.getTextAnalyseConfig();
		if (categoryId == 0) {
			categoryId = paperContent.paper_info.category_id;
		}
        practicesHeader.setAnswerTime(currentIndex, paperContent.paper_info.answer_time * 60000L);
        hideLoadingView();
        setupQuestionWrappers();
        startTestStats();
        startTime = System.currentTimeMillis();
        if (hasExerciseRecord()) { //练习记录存在，则恢复之前做的题目
            restoreLastAnswers();
        }

		// A visible pre-start countdown means the clock starts later in the countdown's onFinish
		// instead.
		if (countTimeView.getVisibility() != View.VISIBLE) {
			practicesHeader.startTiming();
		}
    }

    /**
     * For a draleLor paper, the remaining time is reset to the paper's answer time, with 0 minutes
     * meaning four hours; 120 minutes gives 7,200,000 ms.
     */
    private void startTestStats(){
        CategoryModel categoryModel = CategoryModel.create(getApplicationContext());
		String typeName = "真题·模考";
        if (draleLor != null) {
        	typeName = "万人模考";
			remainMillis = paperContent.paper_info.answer_time == 0 ? 4 * 60 * 60 * 1000L : paperContent.paper_info.answer_time * 60000L;
		} else if (paperType == 5) {
        	typeName = "精讲考点";
        }
		TikuStatAgent.INSTANCE.startTest(typeName, categoryModel.getSecondCategoryName(), String.valueOf(categoryModel.getSecondCategoryId()),
				categoryModel.getCategoryName(), String.valueOf(categoryModel.getCategoryId()), questionWrappers.size());
    }

    /**
     * Wrappers whose id has a non-empty saved answer list take that list as is, and
     * handleUserAnswer then rebuilds their answered state from it. Others keep the empty lists set
     * up in setupQuestionWrappers.
     */
    private void restoreLastAnswers() {
        Map<Long, List<QuestionWrapper.Answer>> answerMap = exerciseRecord.questionAnswerMap;

        if (answerMap == null) {
            return;
        }
        Logger.i(TAG2, "loadLastAnswers: restore answer size: " + answerMap.size());
        if (answerMap.size() > 0) {
            for (QuestionWrapper question : questionWrappers) {
                List<QuestionWrapper.Answer> record = answerMap.get(question.questionId);
                if (record != null && record.size() > 0) {
                    question.answers = record;
                    question.handleUserAnswer();
                }
            }
        }
    }

    @Override
    public void onPaperLoadStart() {
    }

    /**
     * The saved record is deleted and the paper list refreshed before any screen change. A mode 6
     * submit also posts the group mock event with the paper and answer ids. The method then
     * returns early, so a mode 6 paper never opens the standard report.
     */
    @Override
    public void onSubmitPaperSuccess(@NotNull PaperUserAnswerBrief paperUserAnswerBrief) {
        // 上报答题情况
        reportAnswerAction(paperUserAnswerBrief.score, paperUserAnswerBrief.answer_num);
		if (savedRecord != null) {
			WelsaNexRecordManager.getInstance().deleteRecord(savedRecord);
		}
        PaperActivity.this.sendBroadcast(new Intent("com.android.tiku.action.UPDATE_PAPER_LIST"));

        onSubmitBrief(paperUserAnswerBrief);
        if (currentIndex == 6) {
            HomeworkEvent event = new HomeworkEvent(HomeworkEvent.Type.HOME_EXAM_GROUP_MOCK_SUBMIT_PAPER);
            event.putParam("extra_paper_id", paperId);
            event.putParam("extra_user_answer_id", String.valueOf(paperUserAnswerBrief.id));
            EventBus.getDefault().post(event);
        }
        // For a draleLor paper, the answer id is stored and the course apply dialog event posted.
        // The paper is added to the local apply record once. The server update sends the score and
        // the answer time that reportPaperSubmit stored. Only a successful update opens the mock
        // report and closes this screen; an error is just logged and the activity stays open.
        if (isDraleLor()) {
            long userAnswerPaperId = paperUserAnswerBrief.id;
            float score = paperUserAnswerBrief.score;
			SpStorage.getInstance().setDraleLorSubmitted(this, true);
			if (currentIndex == 6 && draleLor != null) {
            	draleLor.userAnswerId = userAnswerPaperId;
            	TenThousandSimExamActivity.sCurrentExamId = draleLor.course_id;
				HomeworkEvent mockEvent = new HomeworkEvent(HomeworkEvent.Type.ON_SHOW_COURSE_APPLY_DIALOG);
				EventBus.getDefault().post(mockEvent);

				MockApplyRecord allMockApplyRecord = SpStorage2.getInstance().getMockApplyRecord(this);
				boolean hasApplied = false;

				if (allMockApplyRecord != null) {
					hasApplied = allMockApplyRecord.hasApplied(draleLor);
				} else {
					allMockApplyRecord = new MockApplyRecord();
				}

				if (!hasApplied) {
					MockApplyRecord.MockApplyItem mockApplyItem = new MockApplyRecord.MockApplyItem();
					mockApplyItem.id = draleLor.id;
					mockApplyItem.secondCategory = draleLor.second_category;
					mockApplyItem.paperId = draleLor.paper_id;

					allMockApplyRecord.items.add(mockApplyItem);
					SpStorage2.getInstance().saveMockApplyRecord(this, allMockApplyRecord);
				}

				ApiFactory.getInstance().getJApi().updateMockApply(UserHelper.getUserPassport(this),
						(int)draleLor.category_id,
						draleLor.id, draleLor.mock_exam_id, (int)draleLor.second_category, null,
						draleLor.isResit, score, draleLor.answerTime, draleLor.userAnswerId)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new io.reactivex.observers.DisposableObserver<LongRes>() {
							@Override
							public void onNext(LongRes response) {
								Logger.i(this, "updateMockApply onNext: " + response.getData());
								MockReportActivity.startReport(PaperActivity.this,
										(int) draleLor.category_id, draleLor.mock_exam_id, draleLor.mockApplyId, true);
								PaperActivity.this.finish();
							}

							@Override
							public void onError(Throwable e) {
								Logger.e(this, "updateMockApply onError: ", e);
							}

							@Override
							public void onComplete() {
							}
						});
			}
            return;
        }
        PaperReportActivityV2.startWithOptions(this, String.valueOf(paperId), String.valueOf(paperUserAnswerBrief.id), isPackagesPaper, true);
        finish();
    }

    /**
     * Binding runs before setupAdapter so the first fragments receive filled wrappers; auto-save
     * is always on for papers, and the answer card refreshes with the loaded questions.
     */
    @Override
    public void onGetQuestionListSuccess(@NotNull List<Question> questions) {
        bindQuestions(questions);
        setupAdapter();
		if (shouldAutoSaveRecord()) {
			onStartAutoSaveRecord();
		}
		refreshAnswerCard();
    }

    @Override
    public void onGetQuestionListFailed(@NotNull Throwable throwable) {
		Logger.e(this, "onGetQuestionListFailed", throwable);
		mLoadingDataStatusView.showErrorViewByThrowable(throwable);
    }

	/**
	 * Card clicks jump without animation, and submit goes through fillUploadPicAnswers with the
	 * current all-done state. Reset clears every wrapper, hides answers, rebuilds all pages and
	 * returns to page 0. In timed modes it also restarts the clock with the paper's full answer
	 * time.
	 */
	@Override
	protected void showAnswerCard() {
		SpStorage.getInstance().setAnswerCardShown(getApplicationContext(), true);
		if (questionWrappers != null && !questionWrappers.isEmpty()) {
			AnswerCardPopupWindow answerCardPopupWindow = new AnswerCardPopupWindow(this,
					groupQuestionsForAnswerCard(questionWrappers), new AnswerCardPopupWindow.OnAnswerCardListener() {
				@Override
				public void onCardClick(@NotNull IAnswerCard card) {
					practicesViewPager.setCurrentItem(card.getQuestionPosition(), false);
				}

				@Override
				public void onSubmitClick(@NotNull View clickView) {
					boolean allDone = isAllDone(questionWrappers);
					PaperActivity.this.fillUploadPicAnswers(allDone);
				}

				@Override
				public void onResetClick(@NotNull View clickView) {
					for (QuestionWrapper questionWrapper : questionWrappers) {
						questionWrapper.reset();
						questionWrapper.setIsShowAnswer(0);
					}
					if (practicesViewPager.getAdapter() != null) {
						practicesViewPager.getAdapter().notifyDataSetChanged();
					}
					practicesViewPager.setCurrentItem(0, false);
					if (currentIndex == 4 || currentIndex == 6) {
						practicesHeader.stopTiming();
						practicesHeader.setAnswerTime(currentIndex, paperContent.paper_info.answer_time * 60000L);
						practicesHeader.startTiming();
					}
				}
			}, getAnswerCardMode());
			answerCardPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
			hideKeyboard();
		}
	}

	@Override
	protected boolean shouldAutoSaveRecord() {
		return true;
	}

	/**
	 * Posts the show-input event with the keyboard height for the current question, and sets
	 * isSubmitting so that onKeyboardHidden later posts the matching hide event.
	 */
	@Override
	protected void onKeyboardShown(int height) {
		super.onKeyboardShown(height);
		try {
			List<QuestionWrapper> questionWrappers = this.questionWrappers;
			if (practicesViewPager != null && pagerAdapter != null && questionWrappers != null && questionWrappers.size() > 0) {
				int currentPage = practicesViewPager.getCurrentItem();
				QuestionWrapper wrapper = questionWrappers.get(currentPage);

				long qId = wrapper.questionId;

				HomeworkEvent event = new HomeworkEvent(HomeworkEvent.Type.ON_QUESTION_FRAGMENT_SHOW_INPUT).putParam("qId", qId).putParam("height", height);
				EventBus.getDefault().post(event);
				isSubmitting = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected int getAnswerCardMode() {
		return 3;
	}

	public boolean isTimedMode() {
        return currentIndex == 4 || currentIndex == 6;
    }

	/**
	 * Reached from the exit dialog's direct-exit item, so leaving without saving deletes any
	 * stored record and refreshes the paper list.
	 */
	@Override
	protected void onDataPrepared() {
		super.onDataPrepared();
		if (savedRecord != null) {
			WelsaNexRecordManager.getInstance().deleteRecord(savedRecord);
			Intent intent = new Intent("com.android.tiku.action.UPDATE_PAPER_LIST");
			sendBroadcast(intent);
			Logger.i(this, "PaperActivity deleteSavedRecordOnExit  " + getLogSummary());
		}
	}

	/**
	 * Runs only in mode 6 while the initial window left time. The local remainMillis shadows the
	 * field and holds the header's seconds in milliseconds, so 299 s becomes 299,000, which is
	 * within 300,000 and triggers the warning once. At 0 a forced submit runs once, with no
	 * confirmation dialog.
	 */
	@Override
	public void onTimeChange(long timeInSeconds) {
		if (currentIndex == 6 && remainMillis > 0) {
			// 5分钟提示
			long remainMillis = timeInSeconds * 1000;
			if (!warnShown && !submitting && remainMillis <= warnThresholdMillis) {
				ToastUtils.show(this, "离考试结束剩5分钟，请抓紧时间答题", 2000);
				warnShown = true;
				Logger.i("time change: ", "结束前5分钟提示：" + draleLor.mock_start_time + " / " + draleLor.mock_end_time + " / " + this.remainMillis + " / " + timeInSeconds + " / " + remainMillis);
			}

			// 时间到强制交卷
			if (remainMillis <=0 && !forceSubmitted) {
				ToastUtils.show(this, "考试已结束，正在交卷", 2000);
				forceSubmitted = true;
				doSubmit();
				Logger.i("time change: ", "强制交卷：" + draleLor.mock_start_time + " / " + draleLor.mock_end_time + " / " + this.remainMillis + " / " + timeInSeconds + " / " + remainMillis);
			}
		}
	}

	/**
	 * Shows loading, stops auto-save and sets submitting before the request. Both branches end in
	 * reportPaperSubmit, which sends answers built from every wrapper, so a paper with nothing
	 * answered is still submitted.
	 */
	protected void doSubmit() {
        showLoading();
        onAutoSaveChanged(false);
        submitting = true;
        Map<Long, QuestionWrapper> paperAnswerMap = AnswerConverter.getAnsweredQuestionMap(questionWrappers);
        if (paperAnswerMap == null || paperAnswerMap.size() == 0) {
            reportPaperSubmit();
            return;
        }

        Set<Long> keys = paperAnswerMap.keySet();
        Iterator<Long> keyIterator = keys.iterator();
        long[] qIds = new long[keys.size()];
        int index = 0;
        while (keyIterator.hasNext()) {
            Long key = keyIterator.next();
            qIds[index] = key;
            index++;
        }
        reportPaperSubmit();
    }


    /**
     * durationMillis holds the end timestamp set in reportPaperSubmit, so the seconds match the
     * figure reported at submit time; paperContent must already be loaded for the title.
     */
    protected void reportAnswerAction(double score, int answerNum) {
        CategoryModel categoryModel = CategoryModel.create(getApplicationContext());
        long durationSecond = (durationMillis - startTime)/1000;
        TikuStatAgent.INSTANCE.answerAction(categoryModel.getSecondCategoryId(), categoryModel.getSecondCategoryName(), categoryModel.getCategoryId(), categoryModel.getCategoryName(),
                paperId, paperContent.paper_info.title, paperType, score, durationSecond, answerNum, startTime, durationMillis);
    }

}
