/*
 * Shows an answer card grid for a list of questions and lets the user submit the whole set.
 * onCreate reads the arguments that newInstance packed. It splits the wrappers into group entries
 * and question entries, and tags each question with the index of the group before it. onCreateView
 * then finds the views and calls setupHeader, initView and applyTheme, which depend on those lists
 * and views. Tapping submit posts a HomeworkEvent on the EventBus whose "isAllDone" flag comes
 * from isAllAnswered. finish clears the stored answer-card-showing flag before leaving the back
 * stack.
 */
package com.lorlanex.android.tiku.frg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.adapter.AnswerCardAdapter;
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment;
import com.lorlanex.android.tiku.common.ui.stickygridheaders.StickyGridHeadersGridView;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.umeng.analytics.MobclickAgent;
import com.yy.android.educommon.log.Logger;

import de.greenrobot.event.EventBus;

import event.HomeworkEvent;

import java.util.ArrayList;
import java.util.List;

public class QuestionAnswerCardFragment extends AppScreenAutoBaseFragment {
    private StickyGridHeadersGridView answerGrid;
    private Button commitButton;
    public AnswerCardAdapter adapter;
    /**
     * Filled in onCreate and passed by reference to the adapter in initView; both lists start
     * empty, so the adapter always gets a list even when no arguments were given.
     */
    private List<QuestionWrapper> questions = new ArrayList<>();
    private List<QuestionWrapper> groups = new ArrayList<>();
    private List<QuestionWrapper> questionWrappers;
    private boolean hideHeader;
    private int type;
    private String exerciseTitle;
    private int exerciseMode;
    private boolean interactive = true;
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    private void initView() {
        // Each tap logs "submit" and "ZT_Submit" to both analytics services before any check, so
        // the events are recorded even when nothing is posted.
        commitButton.setOnClickListener(v -> {
            MobclickAgent.onEvent(getActivity(), "submit");
            HiidoUtil.onEvent(getActivity(), "submit");
            MobclickAgent.onEvent(getActivity(), "ZT_Submit");
            HiidoUtil.onEvent(getActivity(), "ZT_Submit");
            // With no questions nothing is posted on the bus, so a tap on an empty card only
            // records analytics.
            if (questions != null && questions.size() > 0) {
                boolean isAllDone = isAllAnswered(questions);
                EventBus.getDefault().post(new HomeworkEvent(HomeworkEvent.Type.SUBMIT_HOMEWORK).put("isAllDone", isAllDone));
            }
        });
        // Needs type from onCreate and answerGrid from onCreateView, so it can only run after
        // both.
        adapter = new AnswerCardAdapter(getActivity(), questions, groups, type, R.layout.header_question_answer_card, R.layout.item_question_answer_card);
        answerGrid.setAdapter(adapter);
    }

    private View header;
    private RelativeLayout container;
    TextView arrowTitle;
    TextView middleTitle;
    private RelativeLayout titleContainer;
    private TextView exerciseName;
    private View cushion;

    /**
     * Uses views found in onCreateView and groups filled in onCreate, so it must run after both.
     */
    private void setupHeader() {
        if (hideHeader) {
            header.setVisibility(View.GONE);
        } else {
            middleTitle.setText("答题卡");
            arrowTitle.setOnClickListener(view -> {
                finish();
            });
        }

        // Any group entry marks the list as a paper: the title gets the "试卷·" prefix and the
        // cushion view is hidden; with no groups the bare title is shown, or null text if none was
        // passed.
        if (groups != null && groups.size() > 0) {
            exerciseName.setText("试卷·" + exerciseTitle);
            cushion.setVisibility(View.GONE);
        } else {
            exerciseName.setText(exerciseTitle);
        }
    }


    /**
     * Returns true only if every non-group wrapper counts as answered, and an empty list returns
     * true. qtype 0 to 3 needs a non-empty optionAnswers, qtype 4 or 5 needs at least one
     * non-empty blank, and any other qtype counts as answered. Example: [group, Q1 qtype 0 with
     * one option chosen, Q2 qtype 4 with blanks ["", ""]] gives Q1 done, Q2 blank, result false.
     */
    public static boolean isAllAnswered(List<QuestionWrapper> questionWrappers) {
        boolean isAllDone = true;

        for (QuestionWrapper questionWrapper : questionWrappers) {
            boolean isDone = false;

            // After the first unanswered question the next iteration breaks out, so later
            // questions are never examined.
            if (!isAllDone) {
                break;
            }

            // Group entries are section headers and carry no answers of their own.
            if (questionWrapper.group != null) {
                continue;
            }

            List<QuestionWrapper.Answer> answers = questionWrapper.answers;
            // More than one Answer means a question with several parts, and every part must be
            // filled; one missing part marks the whole question unanswered.
            if (answers != null && answers.size() > 1) {
                isDone = true;

                for (QuestionWrapper.Answer answer : questionWrapper.answers) {
                    // Stops at the first unfilled part.
                    if (!isDone) {
                        break;
                    }

                    int qtype = answer.qtype;

                    // 判断是否为多选或单选
                    if (qtype == 0 || qtype == 1 || qtype == 2 || qtype == 3) {

                        // 多选或单选强非空
                        if (answer.optionAnswers == null || answer.optionAnswers.isEmpty()) {
                            isDone = false;
                            isAllDone = false;
                        }
                    } else if (qtype == 4 || qtype == 5) {

                        // 填空逻辑
                        if (answer.blankAnswers != null && answer.blankAnswers.length > 0) {
                            // One non-empty blank is enough: ["", "x"] counts as done, while ["",
                            // null] stays blank; TextUtils.isEmpty treats null and "" alike.
                            boolean isBlank = true;
                            for (int i = 0; i < answer.blankAnswers.length; i++) {
                                if (!TextUtils.isEmpty(answer.blankAnswers[i])) {
                                    isDone = true;
                                    isBlank = false;
                                    break;
                                }
                            }

                            if (isBlank) {
                                isDone = false;
                                isAllDone = false;
                            }
                        } else {
                            isDone = false;
                            isAllDone = false;
                        }
                    }
                }

            } else if (questionWrapper.answers != null && questionWrapper.answers.size() > 0 && questionWrapper.answers.get(0) != null) {
                QuestionWrapper.Answer answer = questionWrapper.answers.get(0);
                int qtype = answer.qtype;

                // 判断是否为多选或单选
                if (qtype == 0 || qtype == 1 || qtype == 2 || qtype == 3) {

                    // 多选或单选强非空
                    if (answer.optionAnswers != null && answer.optionAnswers.size() > 0) {
                        isDone = true;
                    } else {
                        isDone = false;
                        isAllDone = false;
                    }
                } else if (qtype == 4 || qtype == 5) {

                    // 填空逻辑
                    if (answer.blankAnswers != null && answer.blankAnswers.length > 0) {
                        boolean isBlank = true;
                        for (int i = 0; i < answer.blankAnswers.length; i++) {
                            // Same test as TextUtils.isEmpty in the multi-part branch: null and ""
                            // both count as empty.
                            if (answer.blankAnswers[i] != null && !answer.blankAnswers[i].isEmpty()) {
                                isDone = true;
                                isBlank = false;
                                break;
                            }
                        }

                        if (isBlank) {
                            isDone = false;
                            isAllDone = false;
                        }
                    } else {
                        isDone = false;
                        isAllDone = false;
                    }
                }
            } else {
                // 没有作答记录
                isDone = false;
                // No answer list, an empty one, or a null first entry means the question was never
                // answered.
                isAllDone = false;
            }
        }

        return isAllDone;
    }

    /**
     * Clears the answer-card-showing flag before popping, so the flag is reset even if the pop
     * throws; the exception is only logged and the fragment stays on screen.
     */
    public void finish() {
        SpStorage.getInstance().setAnswerCardShowing(getActivity(), false);
        try {
            getParentFragmentManager().popBackStack();
        } catch (Exception e) {
            Logger.e(this, "finish: ", e);
        }
    }

    /**
     * The arguments are read in onCreate, also when the fragment is recreated.
     */
    public static QuestionAnswerCardFragment newInstance(ArrayList<QuestionWrapper> questionWrappers, String exerciseTitle, int type, boolean hideHeader, int exerciseMode) {
        // The keys written here must match the ones onCreate reads.
        QuestionAnswerCardFragment questionAnswerCardFragment = new QuestionAnswerCardFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("questionWrappers", questionWrappers);
        bundle.putBoolean("isHideHeader", hideHeader);
        bundle.putInt("type", type);
        bundle.putString("exerciseTitle", exerciseTitle);
        bundle.putInt("exerciseMode", exerciseMode);
        questionAnswerCardFragment.setArguments(bundle);
        return questionAnswerCardFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            hideHeader = arguments.getBoolean("isHideHeader");
            type = arguments.getInt("type");
            questionWrappers = arguments.getParcelableArrayList("questionWrappers");
            exerciseTitle = arguments.getString("exerciseTitle");
            exerciseMode = arguments.getInt("exerciseMode");

            // groupIndex starts at -1, so questions before any group get -1. Example: [Q, G, Q, Q,
            // G, Q] tags the questions -1, 0, 0, 1.
            if (questionWrappers != null && questionWrappers.size() > 0) {
                int groupIndex = -1;
                for (int i = 0; i < questionWrappers.size(); i++) {
                    QuestionWrapper questionWrapper = questionWrappers.get(i);
                    if (questionWrapper.group != null) {
                        groups.add(questionWrapper);
                        groupIndex += 1;
                    } else {
                        questionWrapper.groupIndex = groupIndex;
                        questions.add(questionWrapper);
                    }
                }

            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the same card layout as the solution card, but here the commit button is made
        // visible.
        View view = inflater.inflate(R.layout.frg_question_answer_card, container, false);
        this.container = view.findViewById(R.id.rl_container);
        arrowTitle = view.findViewById(R.id.tv_arrow_title);
        middleTitle = view.findViewById(R.id.tv_middle_title);
        titleContainer = view.findViewById(R.id.rl_title_container);
        exerciseName = view.findViewById(R.id.tv_exercise_name);
        cushion = view.findViewById(R.id.v_cushion);
        View titleDivider = view.findViewById(R.id.title_divider);
        titleDivider.setVisibility(View.GONE);
        commitButton = view.findViewById(R.id.btn_commit);
        header = view.findViewById(R.id.header);
        answerGrid = view.findViewById(R.id.sghgv_answer_card);
        answerGrid.setAreHeadersSticky(false);
        answerGrid.setHeadersIgnorePadding(true);
        answerGrid.requestFocus();
        commitButton.setVisibility(View.VISIBLE);
        // setupHeader runs before initView, and applyTheme runs last because it colors the views
        // just found.
        setupHeader();
        initView();
        applyTheme();
        return view;
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        // Colors some views through the ThemePlugin singleton and others through getThemePlugin,
        // all of them fields set in onCreateView.
        ThemePlugin.getInstance().setBackgroundColor(titleContainer, R.color.question_answer_card_title_text_bg_color);
        ThemePlugin.getInstance().setTextColor(exerciseName, R.color.question_answer_card_title_text_color);
        ThemePlugin.getInstance().setBackgroundColor(exerciseName, R.color.common_bg_color);
        ThemePlugin.getInstance().setBackgroundColor(cushion, R.color.question_answer_card_bg_color);
        getThemePlugin().setBackgroundColor(container, R.color.question_answer_card_bg_color);
        getThemePlugin().setBackgroundColor(header, R.color.practice_header_bg_color);
        getThemePlugin().setTextColor(middleTitle, R.color.practice_header_text_color);
        getThemePlugin().setDrawable(arrowTitle, com.tanodxyz.itext722g.R.drawable.selector_common_back);
    }


    /**
     * commitButton is assigned in onCreateView, so this must not be called before the view exists.
     */
    public void setCommitEnabled(boolean enabled) {
        commitButton.setEnabled(enabled);
    }
}
