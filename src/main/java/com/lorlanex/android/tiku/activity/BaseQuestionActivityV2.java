/*
 * Base screen for answering a list of questions, one per ViewPager page. Subclasses supply the
 * binding, the pager, intent handling and view setup. onCreate runs a fixed order: dynamic colors,
 * binding and content view, handleIntent, initView, initListener, init, applyTheme, then EventBus
 * registration. onContentChanged throws if no pager is found. Subclasses fill questionWrappers
 * through buildQuestionWrappers and then call setupViewPager, whose adapter builds one question
 * fragment per wrapper and sends answer callbacks back to this activity. Confirmed answers are
 * saved from the current fragment, and then, depending on the exercise mode, the screen moves to
 * the next page or shows the analysis.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.tiku.fireman.R;
import com.edu24lib.utils.ListUtils;
import com.lorlanex.android.tiku.activity.adapter.TrackedFragmentPagerAdapter;
import com.lorlanex.android.tiku.activity.solution.SolutionPagerAdapter;
import com.lorlanex.android.tiku.common.base.AppBaseActivity;
import com.lorlanex.android.tiku.dataconverter.AnswerConverter;
import com.lorlanex.android.tiku.executor.HtmlParseExecutor;
import com.lorlanex.android.tiku.frg.QuestionFragment;
import com.lorlanex.android.tiku.frg.TkNewQuestionViewFragment;
import com.lorlanex.android.tiku.frg.historyandsimulte.HistoryQuestionProvider;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.question.model.BaseQuestion;
import com.lorlanex.android.tiku.question.model.BaseTopic;
import com.lorlanex.android.tiku.question.model.Question;
import com.lorlanex.android.tiku.question.model.Topic;
import com.lorlanex.android.tiku.question.model.UserQuestionStatistics;
import com.lorlanex.android.tiku.ui.dayexercise.filter.ExerciseMode;
import com.lorlanex.android.tiku.ui.exercise.ExerciseModeManager;
import com.lorlanex.android.tiku.widgets.FixTransactionTooLargeExceptionViewPager;
import com.yy.android.educommon.log.Logger;

import app.ui.fontsize.ThemeModeManager;

import de.greenrobot.event.EventBus;

import event.HomeworkEvent;

import callback.AiAnalysisView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseQuestionActivityV2<T extends androidx.viewbinding.ViewBinding> extends AppBaseActivity implements AiAnalysisView,
        HistoryQuestionProvider {

    private static final String LOG_TAG = "BaseQuestionActivityV2";
    /**
     * Assigned in onContentChanged, which setContentView in onCreate triggers, so the pager exists
     * before handleIntent and initView run.
     */
    protected ViewPager viewPager;
    protected T binding;

    protected String title;
    protected long courseId;
    protected long lessonId;
    /**
     * Page that setupViewPager shows first; subclasses set it before calling setupViewPager.
     */
    protected int startPosition;
    protected long startTime;
    /**
     * One wrapper per page. The pager index is used directly as the list index by
     * getCurrentQuestionWrapper, getCurrentTopic and showCurrentPageAnalyze.
     */
    protected ArrayList<QuestionWrapper> questionWrappers = new ArrayList<>();
    /**
     * Assigned only in registerKeyboardListener.
     */
    private ViewGroup questionRoot;
    /** When the answering ended, in milliseconds; set by the subclass like startTime. */
    protected long endTime;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        viewPager = findViewPager();
        if (null == viewPager) {
            // Fails fast because the pager helpers below dereference viewPager without null
            // checks.
            throw new RuntimeException("Your content must have a ViewPager! ");
        }
        getThemePlugin().applyBackgroundColor(viewPager, R.color.bg_question_panel);
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        if (viewPager != null) {
            getThemePlugin().applyBackgroundColor(viewPager, R.color.bg_question_panel);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeModeManager.INSTANCE.applyDynamicColors(this);
        super.onCreate(savedInstanceState);
        // The binding is created first because setContentView triggers onContentChanged, and that
        // callback looks up the ViewPager.
        binding = createBinding();
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        // handleIntent requires a non-null intent, so a null intent skips it while the remaining
        // setup steps still run.
        if (null != intent) {
            handleIntent(intent);
        }
        initView();
        initListener();
        init();
        applyTheme();
        // Registered last and unregistered in onDestroy; EventBus delivers HomeworkEvent to
        // onEventMainThread on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        releaseResources();
    }

    private void releaseResources() {

    }

    protected void init() {
        // Paired with the shutdown in onDestroy, so a subclass that overrides init should call
        // super.
        HtmlParseExecutor.init();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        HtmlParseExecutor.getInstance().shutdown();
        // The listener is removed only if registerKeyboardListener added it; otherwise
        // questionRoot is still null.
        if (listenerAdded) {
            questionRoot.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardListener);
        }
        super.onDestroy();
    }

    /**
     * Called from onContentChanged. Returning null makes onCreate throw.
     */
    protected abstract ViewPager findViewPager();

    /**
     * Called once in onCreate; the binding's root becomes the content view.
     */
    protected abstract T createBinding();

    protected abstract void initView();

    protected abstract void initListener();

    /**
     * Runs after the content view is set and before initView, initListener and init.
     */
    protected abstract void handleIntent(@NonNull Intent intent);


    public void onEventMainThread(HomeworkEvent event) {

    }


    @Override
    public void onCanNotDoClick(boolean explanationShow) {

    }

    @Override
    public void onConfirmAnswerClick(boolean remain) {

    }

    /**
     * 创建一个QuestionWrapper
     *
     * @param positionInList int
     * @return QuestionWrapper
     */
    protected QuestionWrapper createQuestionWrapper(int positionInList, Question question) {
        // Subclasses can return a wrapper subtype here. buildQuestionWrappers then overwrites the
        // question, id, index, answers, count and show-answer fields. positionInList is the
        // running 1-based topic counter, not the question index.
        return new QuestionWrapper();
    }

    @Override
    public QuestionWrapper getQuestionWrapper(long questionId) {
        // Linear scan by question id that returns the first match, or null if none matches.
        if (null != questionWrappers) {
            for (QuestionWrapper questionWrapper : questionWrappers) {
                if (null != questionWrapper && questionWrapper.getQuestionId() == questionId) {
                    return questionWrapper;
                }
            }
        }
        return null;
    }

    /**
     * Compares the root view height with the question_root height and treats any gap larger than
     * the content area's top offset as the keyboard. Example: a root of 2000, a question_root of
     * 1200 and a top offset of 100 give a gap of 800, so onKeyboardShown(700) is called.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int screenHeight = questionRoot.getRootView().getHeight();
            int rectHeight = questionRoot.getHeight();
            int heightDiff = screenHeight - rectHeight;
            int actionBarHeight = getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
            if (heightDiff <= actionBarHeight) {
                onKeyboardHidden();
            } else {
                onKeyboardShown(heightDiff - actionBarHeight);
            }
        }
    };

    /**
     * Prevents the listener from being added twice and tells onDestroy whether to remove it.
     */
    private boolean listenerAdded = false;

    /**
     * Must be called after a layout containing question_root has been set, because the view is
     * looked up here.
     */
    protected void registerKeyboardListener() {
        if (listenerAdded) {
            return;
        }
        questionRoot = findViewById(R.id.question_root);
        questionRoot.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
        listenerAdded = true;
    }

    protected void onKeyboardShown(int height) {

    }

    /**
     * Null before setupViewPager has created the adapter, or when the current page is not a
     * QuestionFragment.
     */
    public QuestionFragment getCurrentQuestionFragment() {
        QuestionFragment questionFragment = null;
        TrackedFragmentPagerAdapter adapter = pagerAdapter;
        if (adapter != null) {
            if (adapter.getCurrentItemObject() instanceof QuestionFragment) {
                questionFragment = (QuestionFragment) adapter.getCurrentItemObject();
            }
        }
        return questionFragment;
    }

    /**
     * Returns the first topic of the current page's question, or null when the page index is past
     * the list or the question has no topics.
     */
    protected BaseTopic getCurrentTopic() {
        int currentIndex = viewPager.getCurrentItem();
        if (questionWrappers != null && currentIndex < questionWrappers.size()) {
            QuestionWrapper questionWrapper = questionWrappers.get(currentIndex);
            BaseQuestion baseQuestion = questionWrapper.getBaseQuestion();
            if (baseQuestion != null && baseQuestion.getTopics() != null && !baseQuestion.getTopics().isEmpty()) {
                return (BaseTopic) baseQuestion.getTopics().get(0);
            }
        }
        return null;
    }

    public QuestionWrapper getCurrentQuestionWrapper() {
        int currentIndex = viewPager.getCurrentItem();
        // Returns null instead of throwing when the pager position falls outside the list.
        if (questionWrappers != null && currentIndex >= 0 && currentIndex < questionWrappers.size()) {
            return questionWrappers.get(currentIndex);
        }
        return null;
    }

    protected void onKeyboardHidden() {

    }

    protected void onQuestionWrapperPrepared(QuestionWrapper question) {

    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onOptionBlankContentChange(@Nullable String answer) {
        // Every blank edit saves the current page's answer right away.
        saveCurrentQuestionAnswer();
    }

    @Override
    public void onPanelSlide(float slideOffset) {

    }

    @Override
    public boolean needToScrollToNoteList() {
        return false;
    }

    @Override
    public boolean isShowScoreWhenAnalyze() {
        return false;
    }

    @Override
    public void onAnswerConfirmed(@NotNull String answer, int answeredState, @NotNull ArrayList<String> answers) {
        saveCurrentQuestionAnswer();
        handleAnswerResult(answer, answeredState, answers);
    }

    protected void hideKeyboard() {
        // A failure of the input method service is logged instead of propagating.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(getRootView().getWindowToken(), 0);
            }
        } catch (Exception e) {
            Logger.e(this, "InputMethodManager Input method service is dead", e);
        }
    }

    protected void updateSaveState() {
        // Pager state saving is turned off when FixTransactionTooLargeExceptionViewPager reports
        // that the state should not be saved.
        viewPager.setSaveEnabled(!FixTransactionTooLargeExceptionViewPager.shouldFixTransactionTooLargeException
                (viewPager));
    }

    protected void saveCurrentQuestionAnswer() {
        QuestionFragment questionFragment = getCurrentQuestionFragment();
        if (questionFragment != null) {
            questionFragment.saveUserAnswer();
        }
    }


    public void showCurrentPageAnalyze() {
        QuestionWrapper questionWrapper = getCurrentQuestionWrapper();
        if (questionWrapper != null && questionWrapper.getFirstTopic() != null) {
            questionWrapper.getFirstTopic().getAiAnalysis();
        }

        // Sets the flag on the stored wrapper and then tells the live fragment, so both the kept
        // state and the visible page change.
        if (questionWrappers != null && viewPager.getCurrentItem() < questionWrappers.size()) {
            QuestionWrapper wrapper = questionWrappers.get(viewPager.getCurrentItem());
            wrapper.setShowAnalyze(true);
        }

        QuestionFragment fragment = getCurrentQuestionFragment();
        if (null != fragment) {
            fragment.handleShowAnalyze();
        }
    }

    protected void setupViewPager() {
        // The adapter reads questionWrappers on each call, so the list must be filled before this
        // point.
        pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(), title);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(startPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The keyboard is hidden as soon as a page starts to scroll.
                hideKeyboard();
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Checked once, after the adapter is attached.
        updateSaveState();
    }

    @Override
    public void onStatisticsLoaded(UserQuestionStatistics userQuestionStatistics) {

    }

    private class QuestionPagerAdapter extends TrackedFragmentPagerAdapter {
        private final String title;

        public QuestionPagerAdapter(FragmentManager fm, String title) {
            super(fm);
            this.title = title;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return questionWrappers != null ? questionWrappers.size() : 0;
        }

        @NotNull
        @Override
        public Fragment getItem(int position) {
            QuestionWrapper question = questionWrappers.get(position);
            // Each question gets the screen title just before its fragment is created.
            question.question.setTitle(title);
            TkNewQuestionViewFragment questionFragment = TkNewQuestionViewFragment.newInstance(question.questionId);
            questionFragment.setQuestion(question);
            // This activity receives the fragment's answer callbacks.
            questionFragment.setAnswerListener(BaseQuestionActivityV2.this);
            return questionFragment;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged rather than
            // keep existing fragments.
            return PagerAdapter.POSITION_NONE;
        }
    }

    public void nextPage() {
        // Does nothing on the last page, so the pager never moves past the final question.
        if (!isEndPage()) {
            if (viewPager != null) {
                int nextIndex = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(nextIndex);
            }
        }
    }


    /**
     * Only answer states 0 and 3 trigger an action. Test mode just moves to the next page. Study
     * exercise mode compares the answer with the correct answer: a match shows the analysis and
     * moves to the next page, and a mismatch only shows the analysis. Every other mode only shows
     * the analysis.
     */
    protected void handleAnswerResult(String answerJoin, int answerListSize, ArrayList<String> answers) {
        ExerciseMode exerciseMode = ExerciseModeManager.getInstance().getExerciseMode();
        if (exerciseMode == ExerciseMode.MODE_TEST && (answerListSize == 0 || answerListSize == 3)) {
            nextPage();
            return;
        }
        if (answerListSize == 0 || answerListSize == 3) {
            if (exerciseMode == ExerciseMode.MODE_STUDY_EXERCISE) {
                BaseTopic baseTopic = getCurrentTopic();
                String rightAnswer = null;
                if (baseTopic != null && baseTopic.getAnswerOption() != null) {
                    // Commas are stripped so the option list compares with the joined answer.
                    // Example: an answer option of "A,C" becomes "AC", and an answerJoin of "AC"
                    // then counts as correct.
                    rightAnswer = baseTopic.getAnswerOption().replace(",", "");
                }
                if (answerJoin != null && answerJoin.equals(rightAnswer)) {
                    showCurrentPageAnalyze();
                    nextPage();
                } else {
                    showCurrentPageAnalyze();
                }
            } else {
                showCurrentPageAnalyze();
            }
        }
    }

    protected boolean isEndPage() {
        return isOnLastQuestionPage();
    }

    protected boolean isOnLastQuestionPage() {
        // Also true when questionWrappers is null, which keeps nextPage from moving.
        return questionWrappers == null || (viewPager.getCurrentItem() + 1 == questionWrappers.size());
    }

    protected boolean isShowAnswerEnabled() {
        return false;
    }

    protected Map<Long, List<QuestionWrapper.Answer>> getAnswerMap() {
        if (questionWrappers != null) {
            Map<Long, List<QuestionWrapper.Answer>> answerMap = new HashMap<>();
            for (QuestionWrapper wrapper : questionWrappers) {
                // Keeps only wrappers that have answer entries and report real answers, keyed by
                // question id; a repeated id keeps the later wrapper.
                if (wrapper.answers != null && wrapper.answers.size() > 0 && wrapper.hasAnswers()) {
                    answerMap.put(wrapper.questionId, wrapper.answers);
                }
            }

            Log.i(LOG_TAG, "getAnswerMap: save answer size: " + answerMap.size());
            return answerMap;
        }
        return null;
    }

    /**
     * Appends to questionWrappers and leaves the existing entries in place; a null or empty list
     * adds nothing.
     */
    protected void buildQuestionWrappers(List<Question> questionList) {
        if (null == questionList || questionList.size() <= 0) {
            return;
        }

        int size = questionList.size();
        // index counts topics across all questions starting at 1, and questionIndex counts
        // questions starting at 1. Example: questions with 2 and 3 topics give answer
        // questionIndex values 1, 2 and 3, 4, 5, and startTopicIndex values 1 and then 2.
        int index = 1;
        int questionIndex = 1;

        for (Question question : questionList) {
            QuestionWrapper questionWrapper = createQuestionWrapper(index, question);
            AnswerConverter.convert(question);
            questionWrapper.question = question;
            questionWrapper.questionId = question.getId();
            questionWrapper.startTopicIndex = questionIndex;
            questionWrapper.answers = new ArrayList<>();
            // Holds the number of questions in the list, not the number of topics.
            questionWrapper.topicTotalCount = size;
            questionWrapper.setIsShowAnswer(isShowAnswerEnabled() ? 1 : 0);
            List<Topic> topics = question.topic_list;
            if (null != topics && topics.size() > 0) {
                for (Topic topic : topics) {
                    QuestionWrapper.Answer answer = new QuestionWrapper.Answer();
                    answer.topicId = topic.getTopicId();
                    answer.questionId = question.getId();
                    answer.questionIndex = index;
                    answer.qtype = topic.getQuestionType();
                    answer.optionAnswers = new ArrayList<>();
                    // 按选项数量初始化填空答案，默认为1个
                    answer.blankAnswers = ListUtils.createList(topic.getOptions() == null || topic.getOptions().size() == 0 ? 1 : topic.getOptions().size());
                    questionWrapper.answers.add(answer);
                    index++;
                }
            }
            questionIndex++;
            // This hook runs after the fields and answers are filled but before the wrapper is
            // added to the list.
            onQuestionWrapperPrepared(questionWrapper);
            questionWrappers.add(questionWrapper);
        }
    }

    private QuestionPagerAdapter pagerAdapter;

}
