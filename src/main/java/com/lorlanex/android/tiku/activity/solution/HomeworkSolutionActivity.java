/*
 * Shows a finished homework's questions one pager page each, with the user's answers filled in and
 * the analysis open. When no homework id extra is set, the questions and answers come from the
 * "solution_cache" disk cache entry; otherwise two server requests are zipped and run together.
 * showSolution turns either source into the questionWrappers list, and the inner SolutionAdapter
 * reads that list to build each page's fragment. The bottom bar buttons then step back, show the
 * current answer or move forward over those pages.
 */
package com.lorlanex.android.tiku.activity.solution;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorlanex.android.platform.cache.SimpleDiskLruCache;
import com.lorlanex.android.tiku.activity.BaseQuestionActivity;
import com.lorlanex.android.tiku.activity.adapter.TrackedFragmentPagerAdapter;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.data.homework.HomeInfoRes;
import com.lorlanex.android.tiku.data.homework.HomeworkAnswerRes;
import com.lorlanex.android.tiku.dataconverter.AnswerConverter;
import com.lorlanex.android.tiku.frg.TkNewQuestionViewFragment;
import com.lorlanex.android.tiku.model.DataToSolution;
import com.lorlanex.android.tiku.model.HomeworkAnswerDetail;
import com.lorlanex.android.tiku.model.wrapper.Homework;
import com.lorlanex.android.tiku.model.wrapper.HomeworkAnswer;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.question.model.Question;
import com.lorlanex.android.tiku.question.model.Topic;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The answers and analyses of a finished homework or exercise. Its log prefix names what the
 * solutions come from; 11 is the exercise of similar questions ("from one to other"). The
 * questions and answers come from the report (the "solution_cache" disk cache), or, when started
 * with a homework's ids, from the server.
 */
public class HomeworkSolutionActivity extends BaseQuestionActivity {

    /**
     * Defaults to 0 when the starter set no prefix, as the two-argument start and the homework-id
     * start both do.
     */
    public int getLogPrefix() {
        return getIntent().getIntExtra("extra_log_prefix", 0);
    }

    /** What the solutions come from (the log prefix); 11: similar questions. */
    public int getSolutionType() {
        return getLogPrefix();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        practicesHeader.setTitle(getIntent().getStringExtra("extra_title"));
        loadSolution();
    }

    private void loadSolution() {
        long homeworkId = getIntent().getLongExtra("extra_homework_id", 0);
        // Only the homework-id start puts this extra, so screens opened through the report start
        // overloads always take the cache path.
        if (homeworkId == 0) {
            DataToSolution solution = new SimpleDiskLruCache(this).getParcelable("solution_cache", DataToSolution.CREATOR);
            if (solution == null || solution.homeinfo == null) {
                mLoadingDataStatusView.showEmptyView();
                return;
            }
            // Type 2 keeps only the pages whose ids are in wrongIds and type 1 opens at the saved
            // position; any other type shows every question from the first page.
            showSolution(solution.homeinfo, solution.homeworkAnswer, solution.type == 2 ? solution.wrongIds : null,
                    solution.type == 1 ? solution.position : 0);
            return;
        }
        String token = UserHelper.getAuthorization();
        long userHomeworkId = getIntent().getLongExtra("extra_user_homework_id", 0);
        // The zip emits only after both requests succeed, and a failure in either one goes to the
        // error view. Each response's data is packed into an Object array so the subscriber can
        // cast the two parts back.
        mCompositeSubscription.add(Observable.zip(
                        ApiFactory.getInstance().getTikuApi().loadHomework(token, String.valueOf(homeworkId),
                                SpStorage.getInstance().getCurrentBoxId(this)),
                        ApiFactory.getInstance().getTikuApi().loadHomeworkAnswerDetail(token, String.valueOf(userHomeworkId)),
                        (HomeInfoRes homeInfo, HomeworkAnswerRes answer) -> new Object[]{homeInfo.data, answer.data})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Only missing homework data empties the screen; a null answer still shows the
                    // questions, because detailOf then returns null and every answer stays blank.
                    if (result[0] == null) {
                        mLoadingDataStatusView.showEmptyView();
                    } else {
                        showSolution((Homework) result[0], (HomeworkAnswer) result[1], null, 0);
                    }
                }, throwable -> mLoadingDataStatusView.showErrorViewByThrowable(throwable)));
    }

    /** One page a question, each with the user's answers and its analysis open. */
    private void showSolution(Homework homework, HomeworkAnswer answer, List<Long> onlyIds, int position) {
        List<QuestionWrapper> wrappers = new ArrayList<>();
        for (Question question : homework.questionList) {
            // A non-null onlyIds drops every question whose id it lacks, so an empty list leads to
            // the empty view.
            if (onlyIds != null && !onlyIds.contains(question.getSafeId())) {
                continue;
            }
            AnswerConverter.formatQuestion(question);
            QuestionWrapper wrapper = new QuestionWrapper();
            wrapper.question = question;
            wrapper.questionId = question.getSafeId();
            // The index is 1-based among the kept questions: if the first question is filtered
            // out, the second one becomes topic 1.
            wrapper.startTopicIndex = wrappers.size() + 1;
            wrapper.answers = answersOf(question, detailOf(answer, question.getSafeId()));
            wrapper.setIsShowAnswer(1);
            wrapper.handleUserAnswer();
            wrappers.add(wrapper);
        }
        // The total is known only after filtering, so it is set in a second pass.
        for (QuestionWrapper wrapper : wrappers) {
            wrapper.topicTotalCount = wrappers.size();
        }
        questionWrappers = wrappers;
        if (wrappers.isEmpty()) {
            mLoadingDataStatusView.showEmptyView();
            return;
        }
        mLoadingDataStatusView.hide();
        practicesHeader.setQuestionCount(wrappers.size());
        practicesViewPager.setAdapter(new SolutionAdapter(getSupportFragmentManager()));
        // Clamps a stale position to the last page, e.g. position 7 with 5 pages opens index 4;
        // false jumps there without a scroll animation.
        practicesViewPager.setCurrentItem(Math.min(position, wrappers.size() - 1), false);
    }

    /**
     * Returns the first detail with a matching question id, or null when the answer, its detail
     * list or any match is missing.
     */
    private static HomeworkAnswerDetail detailOf(HomeworkAnswer answer, long questionId) {
        if (answer != null && answer.homeworkAnswerDetail != null) {
            for (HomeworkAnswerDetail detail : answer.homeworkAnswerDetail) {
                if (detail.question_id == questionId) {
                    return detail;
                }
            }
        }
        return null;
    }

    /** One answer per topic: chosen options for choice topics (types 1-3), blank texts otherwise. */
    private static List<QuestionWrapper.Answer> answersOf(Question question, HomeworkAnswerDetail detail) {
        List<QuestionWrapper.Answer> answers = new ArrayList<>();
        List<Topic> topics = question.topic_list;
        for (int i = 0; i < topics.size(); i++) {
            Topic topic = topics.get(i);
            QuestionWrapper.Answer answer = new QuestionWrapper.Answer();
            answer.questionId = question.getSafeId();
            answer.topicId = topic.getTopicId();
            answer.qtype = topic.getQuestionType();
            answer.optionAnswers = new ArrayList<>();
            // One blank slot per option, at least one: 3 options give 3 slots, while null or empty
            // options give 1.
            answer.blankAnswers = new String[topic.getOptions() == null || topic.getOptions().isEmpty() ? 1 : topic.getOptions().size()];
            // Topics are matched to answer details by position, so topic i takes entry i. Any
            // missing link, or a detail list shorter than the topic list, leaves given null and
            // the answer empty.
            List<String> given = detail == null || detail.answer_detail == null || i >= detail.answer_detail.size()
                    || detail.answer_detail.get(i) == null ? null : detail.answer_detail.get(i).answer;
            if (given != null) {
                // Question types up to 3 record chosen options. Other types replace the blank
                // array with the given texts, so its length then follows the answer and not the
                // option count.
                if (answer.qtype <= 3) {
                    answer.optionAnswers.addAll(given);
                } else {
                    answer.blankAnswers = given.toArray(new String[0]);
                }
            }
            answers.add(answer);
        }
        return answers;
    }

    @Override
    protected int getBugSourceType() {
        // Reports the current page index as the bug source type.
        return practicesViewPager.getCurrentItem();
    }

    @Override
    protected long getPaperId() {
        return 0;
    }

    @Override
    protected void reloadData() {
        // Reloading only refreshes the answer card; the questions are not fetched again.
        refreshAnswerCard();
    }

    @Override
    public void onBottomBarFirstClick() {
        int index = practicesViewPager.getCurrentItem();
        // Does nothing on the first page, as there is no earlier one.
        if (index > 0) {
            changeCurrentItem(index - 1, false);
        }
    }

    @Override
    public void onBottomBarThirdClick() {
        showAnswerFor(getCurrentWrapper());
    }

    @Override
    public void onBottomBarLastClick() {
        moveToNextPage(false);
    }

    private class SolutionAdapter extends TrackedFragmentPagerAdapter {

        SolutionAdapter(FragmentManager fm) {
            super(fm, 1);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Reads questionWrappers when the page is built, so the list must be set before the
            // adapter is attached.
            QuestionWrapper wrapper = questionWrappers.get(position);
            TkNewQuestionViewFragment fragment = TkNewQuestionViewFragment.newInstance(wrapper.questionId);
            fragment.setQuestion(wrapper);
            fragment.setQuestionEventListener(shareDelegate);
            fragment.setAnswerListener(HomeworkSolutionActivity.this);
            return fragment;
        }

        @Override
        public int getCount() {
            return questionWrappers.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager rebuild every page on a data change rather than
            // keeping old fragments.
            return POSITION_NONE;
        }
    }

    /** 答案解析：题目和作答从报告（磁盘缓存）来，type 为来源（日志前缀）。 */
    public static void start(Activity activity, String title, int requestCode, int recordType) {
        // No homework id is put here, so the screen reads its data from the disk cache.
        Intent intent = new Intent(activity, HomeworkSolutionActivity.class);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_log_prefix", recordType);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Activity activity, String title, int requestCode) {
        start(activity, title, requestCode, 0);
    }

    /** 一次作业的答案解析：按作业 id 和用户作业 id 从服务端取题目和作答。 */
    public static void start(Context context, long homeworkId, long userHomeworkId, int solutionOption) {
        Intent intent = new Intent(context, HomeworkSolutionActivity.class);
        intent.putExtra("extra_homework_id", homeworkId);
        intent.putExtra("extra_user_homework_id", userHomeworkId);
        intent.putExtra("extra_solution_option", solutionOption);
        // A context that is not an Activity has no task to start into, so Android requires the
        // new-task flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
