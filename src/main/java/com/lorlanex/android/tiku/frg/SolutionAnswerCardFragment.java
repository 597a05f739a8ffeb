/*
 * Read-only answer card for a report. It shows ReportQuestionItems in a grid through
 * ReportQuestionAdapter, with the commit button hidden. onCreate reads the arguments and picks the
 * items by type: 1 or 3 keeps all of them, 2 keeps only items whose isCorrect is 0, and any other
 * value keeps none. onCreateView finds the views, then calls setupHeader, initData and applyTheme.
 */
package com.lorlanex.android.tiku.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.adapter.ReportQuestionAdapter;
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment;
import com.lorlanex.android.tiku.common.ui.stickygridheaders.StickyGridHeadersGridView;
import com.lorlanex.android.tiku.model.view.ReportQuestionItem;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.theme.ThemePlugin;

import java.util.ArrayList;
import java.util.List;

public class SolutionAnswerCardFragment extends AppScreenAutoBaseFragment {
    private StickyGridHeadersGridView answerGrid;
    private Button commitButton;
    public ReportQuestionAdapter adapter;
    /**
     * Starts empty; for type 1 or 3 it is replaced by the argument list itself, and for type 2 the
     * matching items are appended.
     */
    private List<ReportQuestionItem> questions = new ArrayList<>();
    private List<ReportQuestionItem> reportItems;
    private boolean hideHeader;
    private int type;
    private int exerciseType;
    private String exerciseTitle;

    private void initData() {
        // The adapter receives exerciseType, not type.
        adapter = new ReportQuestionAdapter(getActivity(), questions, exerciseType, R.layout.header_question_answer_card, R.layout.item_question_answer_card);
        answerGrid.setAdapter(adapter);
    }


    private View header;
    private RelativeLayout container;
    private TextView arrowTitle;
    private TextView middleTitle;
    private RelativeLayout titleContainer;
    private TextView exerciseName;
    private View cushion;

    private void setupHeader() {
        if (hideHeader) {
            header.setVisibility(View.GONE);
        } else {
            middleTitle.setText("答题卡");
            arrowTitle.setOnClickListener(view -> {
                finish();
            });
        }

        // An exerciseType of 5 prefixes the title with "试卷·" and hides the cushion view.
        if (exerciseType == 5) {
            exerciseName.setText("试卷·" + exerciseTitle);
            cushion.setVisibility(View.GONE);
        } else {
            exerciseName.setText(exerciseTitle);
        }
    }

    public void finish() {
        SpStorage.getInstance().setAnswerCardShowing(getActivity(), false);
        // Clears the flag, then pops the back stack; unlike the question card, this pop is not
        // wrapped in a try.
        getFragmentManager().popBackStack();
    }

    public static SolutionAnswerCardFragment newInstance(ArrayList<ReportQuestionItem> reportItems, String exerciseTitle, int exerciseType, int type, boolean hideHeader) {
        SolutionAnswerCardFragment questionAnswerCardFragment = new SolutionAnswerCardFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("reportQuestionItems", reportItems);
        bundle.putBoolean("isHideHeader", hideHeader);
        bundle.putInt("type", type);
        // Stored under "typeOfExercise", the key onCreate reads back into exerciseType.
        bundle.putInt("typeOfExercise", exerciseType);
        bundle.putString("exerciseTitle", exerciseTitle);
        questionAnswerCardFragment.setArguments(bundle);
        return questionAnswerCardFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Fields are read only when the items key is present.
        if (arguments != null && arguments.containsKey("reportQuestionItems")) {
            hideHeader = arguments.getBoolean("isHideHeader");
            reportItems = arguments.getParcelableArrayList("reportQuestionItems");
            type = arguments.getInt("type");
            exerciseType = arguments.getInt("typeOfExercise");
            exerciseTitle = arguments.getString("exerciseTitle");
        }

        // Example: for type 2 with items whose isCorrect is [1, 0, 0], the card shows the last two
        // items.
        if (type == 1 || type == 3) {
            questions = reportItems;
        } else if (type == 2) {
            if (reportItems != null && reportItems.size() > 0) {
                for (ReportQuestionItem questionWrapper : reportItems) {
                    if (questionWrapper.isCorrect == 0) {
                        questions.add(questionWrapper);
                    }
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_question_answer_card, container, false);
        this.container = view.findViewById(R.id.rl_container);
        arrowTitle = view.findViewById(R.id.tv_arrow_title);
        middleTitle = view.findViewById(R.id.tv_middle_title);
        titleContainer = view.findViewById(R.id.rl_title_container);
        exerciseName = view.findViewById(R.id.tv_exercise_name);
        cushion = view.findViewById(R.id.v_cushion);
        commitButton = view.findViewById(R.id.btn_commit);
        header = view.findViewById(R.id.header);
        answerGrid = view.findViewById(R.id.sghgv_answer_card);
        answerGrid.setAreHeadersSticky(false);
        answerGrid.setHeadersIgnorePadding(true);
        answerGrid.requestFocus();
        // The commit button is hidden, unlike in QuestionAnswerCardFragment.
        commitButton.setVisibility(View.GONE);
        View titleDivider = view.findViewById(R.id.title_divider);
        titleDivider.setVisibility(View.GONE);
        // Runs after the views are found; initData needs the questions chosen in onCreate.
        setupHeader();
        initData();
        applyTheme();
        return view;
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        ThemePlugin.getInstance().setBackgroundColor(titleContainer, R.color.question_answer_card_title_text_bg_color);
        ThemePlugin.getInstance().setTextColor(exerciseName, R.color.question_answer_card_title_text_color);
        ThemePlugin.getInstance().setBackgroundColor(exerciseName, R.color.common_bg_color);
        ThemePlugin.getInstance().setBackgroundColor(cushion, R.color.question_answer_card_bg_color);
        getThemePlugin().setBackgroundColor(container, R.color.question_answer_card_bg_color);
        getThemePlugin().setBackgroundColor(header, R.color.practice_header_bg_color);
        getThemePlugin().setTextColor(middleTitle, R.color.practice_header_text_color);
        getThemePlugin().setDrawable(arrowTitle, com.tanodxyz.itext722g.R.drawable.selector_common_back);
    }
}
