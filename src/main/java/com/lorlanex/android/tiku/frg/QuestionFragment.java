/*
 * Base fragment that hosts a QuestionLayout for one QuestionWrapper and offers empty hooks for
 * subclasses. On save it stores the question's store state; onViewCreated reads it back into
 * restoredState and registers it with QuestionStateRestorer. onResume then calls restoreQuestion,
 * which asks the activity, when it is a HistoryQuestionProvider, for the wrapper by id. It then
 * runs setModel, onQuestionSet, handleQuestionWrapper and onQuestionBound in that order. A
 * CHANGETHEME event reapplies the theme to the layout.
 */
package com.lorlanex.android.tiku.frg;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.velrono.data.server.wechatsale.entity.CrmSaleCodeBean;
import com.lorlanex.android.tiku.activity.solution.QuestionCallback;
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment;
import com.lorlanex.android.tiku.common.base.delegate.QuestionEventListener;
import com.lorlanex.android.tiku.common.ui.QuestionLayout;
import com.lorlanex.android.tiku.frg.historyandsimulte.HistoryQuestionProvider;
import com.lorlanex.android.tiku.model.wrapper.QuestionStoreState;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.question.model.BaseTopic;
import com.yy.android.educommon.log.Logger;

import org.jetbrains.annotations.NotNull;

import event.ThemeEvent;

import app.ui.binding.QuestionFragmentBinding;

public class QuestionFragment extends AppScreenAutoBaseFragment implements QuestionCallback {
    private static final String TAG = "QuestionFragment";
    /**
     * Assigned from the binding in onCreateView and null before then, so addWechatLayout does
     * nothing until the view exists.
     */
    QuestionLayout questionLayout;

    @Override
    public void addWechatLayout(View wechatLayout, CrmSaleCodeBean payMessage) {
        if (questionLayout != null) {
            questionLayout.addWechatLayout(wechatLayout, payMessage);
        }
    }


    protected QuestionWrapper question;
    /**
     * Holds saved state only between onViewCreated and a successful restoreQuestion; it is cleared
     * then so later resumes do not rebind.
     */
    QuestionStoreState restoredState;

    private QuestionEventListener eventListener;

    protected void showCurrentPageAnalyzeForCaseFragment() {
    }

    public void handleShowWrongAnalyzeClick() {

    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        if (getView() != null) {
            // Looks the layout up from the root view, so nothing happens before the view exists or
            // if the id is absent.
            QuestionLayout questionLayout = getView().findViewById(R.id.rlyt_question_layout);
            if (questionLayout != null) {
                questionLayout.applyTheme();
            }
        }
    }

    /**
     * Returns false so the key is left unconsumed unless a subclass overrides this.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void onQuestionSet() {

    }

    public void handleFontSize(int fontSize) {

    }

    public void handleQuestionWrapper() {
    }

    public void handleShowAnalyze() {
    }

    public void handleConfirmAnswerViewVisible() {

    }

    @Nullable
    public BaseTopic getFirstTopic() {
        return null;
    }

    public void saveUserAnswer() {
    }

    public QuestionLayout getQuestionLayout() {
        return questionLayout;
    }


    public void restoreQuestion() {
        // Runs only when no question is set, saved state exists, and the activity can supply
        // questions. If the provider returns null, restoredState is kept and the next onResume
        // tries again.
        if (question == null && restoredState != null && getActivity() instanceof HistoryQuestionProvider) {
            question = ((HistoryQuestionProvider) getActivity()).getQuestionWrapper(restoredState.getQuestionId());
            Logger.i(this, "keepon handleRestoreQuestionWrapper questionId =" + restoredState.getQuestionId());
            if (question != null) {
                setModel(question);
                // Cleared before the hooks run, so a resume triggered inside them cannot restore
                // twice.
                restoredState = null;
                onQuestionSet();
                handleQuestionWrapper();
                onQuestionBound();
            }
        }
    }

    public void onQuestionBound() {

    }

    public void setModel(QuestionWrapper question) {
        Log.i(TAG, "setModel: " + question);
        // Only assigns the question; binding it to views is left to the hooks.
        if (question != this.question) {
            this.question = question;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the container's context, so a null container would fail here.
        QuestionFragmentBinding binding = QuestionFragmentBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        questionLayout = binding.questionLayout;
        return binding.getRoot();
    }

    @Override
    public void onEventMainThread(ThemeEvent event) {
        if (event.type == ThemeEvent.Type.CHANGETHEME) {
            applyTheme();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        restoreQuestion();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves only when a question is set, under the key that onViewCreated reads.
        if (question != null && outState != null) {
            outState.putParcelable("save_instance_state_question_wrapper", question.getQuestionStoreState());
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Saved state is used only when no question was set beforehand, for example through
        // setQuestion.
        if (question == null && savedInstanceState != null) {
            restoredState = savedInstanceState.getParcelable("save_instance_state_question_wrapper");
            if (restoredState != null) {
                QuestionStateRestorer.addRestoreState(restoredState);
            }
        }
        setModel(question);
    }

    protected QuestionEventListener getQuestionEventListener() {
        return eventListener;
    }

    public void setQuestionEventListener(QuestionEventListener eventListener) {
        // If the view does not exist yet, only the field is set; nothing in this class pushes the
        // listener to the layout later.
        this.eventListener = eventListener;

        if (getView() != null) {
            QuestionLayout questionLayout = getView().findViewById(R.id.rlyt_question_layout);
            if (questionLayout != null) {
                questionLayout.setQuestionEventListener(eventListener);
            }
        }
    }

    public void setQuestion(QuestionWrapper question) {
        // Same effect as setModel but without logging.
        this.question = question;
    }
}
