/*
 * Shows a fixed set of questions, given by id, in a swipeable pager with their answers visible
 * from the start. onCreate requests the questions by id for the current user. On a non-empty
 * result, buildWrappers turns each question into a QuestionWrapper in the inherited
 * questionWrappers list, and setupViewPager binds an adapter that makes one fragment per wrapper.
 * Page changes update the inherited header and collect state from the wrapper at the selected
 * position. The bottom bar is hidden, and its click handlers do nothing.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.tiku.activity.adapter.TrackedFragmentPagerAdapter;
import com.lorlanex.android.tiku.dataconverter.AnswerConverter;
import com.lorlanex.android.tiku.dataloader.TikuDataLoader;
import com.lorlanex.android.tiku.frg.TkNewQuestionViewFragment;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.question.model.Question;
import com.lorlanex.android.tiku.question.model.Topic;
import com.lorlanex.android.tiku.storage.sp.SpStorage;

import java.util.ArrayList;
import java.util.List;

import callback.DataCallback;
import callback.DataError;

public class QuestionReadingActivity extends BaseQuestionActivity {
    /**
     * Created in setupViewPager; the page listener checks it for null before it reads any wrapper.
     */
    ReadingPagerAdapter pagerAdapter;

    /**
     * Puts the ids under the same extra key that readIntentExtras reads back.
     */
    public static void start(Context context, long[] questionIds) {
        Intent intent = new Intent(context, QuestionReadingActivity.class);
        intent.putExtra("extra_question_ids", questionIds);
        context.startActivity(intent);
    }

    private void setupViewPager() {
        // The adapter keeps the activity title as it is at this moment and gives it to every
        // question it turns into a fragment.
        pagerAdapter = new ReadingPagerAdapter(this.getSupportFragmentManager(), this.title);

        this.practicesViewPager.setAdapter(pagerAdapter);
        this.practicesViewPager.setCurrentItem(0);
        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Any scroll movement, even a partial drag, hides the soft keyboard.
                hideKeyboard();
            }

            @Override
            public void onPageSelected(int position) {
                // Skips selections made before the wrappers exist. The position indexes
                // questionWrappers directly, so it must stay in step with the adapter's getCount.
                if (pagerAdapter != null && questionWrappers != null && questionWrappers.size() != 0) {
                    QuestionWrapper questionWrapper = questionWrappers.get(position);
                    if (questionWrapper != null) {
                        // The header is switched to available on the first selected page that has
                        // a wrapper.
                        if (!practicesHeader.available) {
                            practicesHeader.setAvailable(true);
                        }
                        // startTopicIndex is the 1-based question position and topicTotalCount the
                        // number of questions, so the second of five pages sets index 2 and count
                        // 5.
                        practicesHeader.setQuestionIndex(questionWrapper.startTopicIndex);
                        practicesHeader.setQuestionCount(questionWrapper.topicTotalCount);
                    }
                    refreshCollectState(position);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        practicesViewPager.setOnPageChangeListener(pageListener);
        // The listener is attached after setCurrentItem(0), so the first page never raises
        // onPageSelected; calling it by hand fills the header and collect state for page 0.
        pageListener.onPageSelected(this.practicesViewPager.getCurrentItem());

        updateSaveEnabled();
    }

    @Override
    protected void onViewsReady(){
        super.onViewsReady();
        // Reading mode has no bottom bar, which is why the three bottom bar click handlers below
        // are empty.
        this.bottomBar.setVisibility(View.GONE);
    }

    @Override
    protected int getBugSourceType() {
        return 3;
    }

    @Override
    public void onBottomBarThirdClick() {

    }

    @Override
    public void onBottomBarFirstClick() {

    }

    @Override
    public void onBottomBarLastClick() {

    }

    private long[] questionIds;

    @Override
    protected void readIntentExtras(Intent intent) {
        super.readIntentExtras(intent);
        // This is null when the intent carries no ids, and loadQuestions then requests nothing.
        questionIds = intent.getLongArrayExtra("extra_question_ids");
    }

    @Override
    protected long getPaperId() {
        // Parses the stored user id; a non-numeric id throws NumberFormatException.
        return Long.parseLong(SpStorage.getInstance().getUserId(this));
    }

    /**
     *  重写加载
     */
    @Override
    protected void reloadData() {
        // Retries with the same ids that were read from the intent.
        loadQuestions(questionIds);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads with whatever questionIds holds at this point.
        this.loadQuestions(questionIds);
    }

    private void loadQuestions(long[] questionIds){
        this.showLoadingView();
        if(questionIds == null){
           return;
        }
        DataCallback loadCB = new DataCallback(){
            @Override
            public void onDataBack(Object data) {
                hideLoadingView();
                List<Question> questions = (List<Question>)data;
                // A null or empty result hides the loading view but builds no wrappers and sets up
                // no pager.
                if (questions != null && questions.size() > 0 ) {
                    buildWrappers(questions);
                    setupViewPager();
                }
            }

            @Override
            public void onDataFail(DataError error) {
                hideLoadingView();
                showDataFailView(error);
            }
        };
        // The user id is passed as an int here, while getPaperId parses it as a long.
        TikuDataLoader.getInstance().loadQuestionsByIds(this, this, loadCB, Integer.parseInt(SpStorage.getInstance().getUserId(this)), questionIds);
    }

    private class ReadingPagerAdapter extends TrackedFragmentPagerAdapter{
        private final String title;

        public ReadingPagerAdapter(FragmentManager fm, String title) {
            super(fm);
            this.title = title;
        }

        @Override
        public int getCount() {
            // Counts the wrappers that buildWrappers appended to the inherited list.
            return questionWrappers.size();
        }

        @Override
        public Fragment getItem(int position) {
            QuestionWrapper qw = questionWrappers.get(position);
            //加载一次收藏状态
            if (!favoriteStatusMap.containsKey(qw.questionId)){
                loadCollectStatus();
            }

            // The shared title replaces each question's own title before the fragment receives it.
            qw.question.setTitle(title);
            // Each fragment gets its wrapper, the inherited share delegate for question events,
            // and this activity as its answer listener.
            TkNewQuestionViewFragment frg = TkNewQuestionViewFragment.newInstance(qw.questionId);
            frg.setQuestion(qw);
            frg.setQuestionEventListener(shareDelegate);
            frg.setAnswerListener(QuestionReadingActivity.this);

            return frg;
        }
    }

    /**
     * Builds one wrapper per question, in list order. topidx numbers the questions from 1, and
     * quesidx numbers the topics from 1 across all questions. For two questions with 2 and 3
     * topics, the wrappers get startTopicIndex 1 and 2, both with topicTotalCount 2, and their
     * answers get questionIndex 1, 2 and then 3, 4, 5.
     */
    private void buildWrappers(List<Question> qcs) {
        if(qcs != null && qcs.size() > 0){
            int qsz = qcs.size();
            int topidx=1;
            int quesidx = 1;
            for (Question qc : qcs) {
                QuestionWrapper qw = new QuestionWrapper();
                AnswerConverter.convert(qc);
                qw.question = qc;
                qw.questionId = qc.getId();
                qw.startTopicIndex = topidx;

                qw.answers = new ArrayList<QuestionWrapper.Answer>();
                qw.topicTotalCount = qsz;

                // 默认显示答案
                qw.setIsShowAnswer(1);

                // Answers are shown, but the user's own result is not.
                qw.isShowUserAnswerResult = false;

                List<Topic> topicList = qc.topic_list;
                // A question with no topics gets an empty answer list and leaves quesidx
                // unchanged.
                if(topicList != null && topicList.size() > 0){
                    for (Topic tp : topicList) {
                        QuestionWrapper.Answer a = new QuestionWrapper.Answer();
                        a.topicId = tp.getTopicId();
                        a.questionId = qc.getId();
                        a.questionIndex = quesidx;
                        a.qtype = tp.getQuestionType();
                        a.optionAnswers = new ArrayList<>();
                        // Makes one blank slot per option, or a single slot when the topic has no
                        // options; 4 options give a 4-element array.
                        a.blankAnswers = new String[tp.getOptions() == null || tp.getOptions().size() == 0 ? 1 : tp.getOptions().size()];
                        qw.answers.add(a);
                        quesidx++;
                    }
                }
                topidx++;
                // Appended to the inherited list, not replacing what it already holds.
                questionWrappers.add(qw);
            }
        }
    }
}
