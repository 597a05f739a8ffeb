/*
 * Hosts an AnswerPanel for one question wrapper and topic index. newInstance stores the wrapper
 * and index in fields, and the view that onCreateView inflates is the panel itself. onViewCreated
 * then calls init to give the panel its listener, model and ViewPager. Values set before the view
 * exists are only stored until init applies them; setQuestionEventListener also updates a panel
 * that already exists.
 */
package com.lorlanex.android.tiku.frg;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.android.tiku.fireman.R;
import com.velrono.data.server.wechatsale.entity.CrmSaleCodeBean;
import com.lorlanex.android.tiku.activity.solution.WechatLayoutHost;
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment;
import com.lorlanex.android.tiku.common.base.delegate.QuestionEventListener;
import com.lorlanex.android.tiku.common.ui.question.AnswerPanel;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;

import org.jetbrains.annotations.NotNull;

public class AnswerPanelFragment extends AppScreenAutoBaseFragment implements WechatLayoutHost {

    private static final String TAG = "AnswerPanelFragment";

    private QuestionWrapper wrapper;
    private int topicIndex;

    private AnswerPanel panel;
    private QuestionEventListener eventListener;
    private ViewPager viewPager;

    /**
     * 来源，需要提供 QuestionWrapper
     */
    public interface QuestionSource {
        QuestionWrapper getQuestionWrapper();
    }

    /**
     * The wrapper and index live in plain fields rather than fragment arguments, so a fragment
     * that the system recreates from its class has neither until the setters are called again.
     */
    public static AnswerPanelFragment newInstance(QuestionWrapper question,int topicIndex) {
        AnswerPanelFragment frg = new AnswerPanelFragment();
        frg.setWrapper(question);
        frg.setTopicIndex(topicIndex);
        return frg;
    }

    @Override
    public void addWechatLayout(View view, CrmSaleCodeBean crmSaleCodeBean) {
        // Ignored before onCreateView has run, since panel is assigned only there.
        if(panel != null) {
            panel.addWechatLayout(view,crmSaleCodeBean);
        }
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        // Requires onCreateView to have run first, because panel is dereferenced here without a
        // check.
        panel.applyTheme();
    }

    public void init() {
        // Does nothing until both the panel and the wrapper exist. Because it is public, it can be
        // called again after setWrapper or setViewPager to push new values into an existing panel.
        if (panel != null && wrapper != null) {
            panel.setQuestionEventListener(eventListener);
            panel.setModel(wrapper,topicIndex,viewPager);
        }
    }

    public void setWrapper(QuestionWrapper wrapper) {
        this.wrapper = wrapper;
    }


    public void setQuestionEventListener(QuestionEventListener listener) {
        this.eventListener = listener;
        if (panel != null) {
            panel.setQuestionEventListener(listener);
        }
    }

    @Override
    public void onAttach(Context context) {
        Log.i(TAG, "onAttach: ");
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate: ");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView: ");
        View v = inflater.inflate(R.layout.frg_answer_panel, container, false);
        // The layout's root view must be an AnswerPanel; otherwise this cast throws
        // ClassCastException.
        panel = (AnswerPanel) v;
        return v;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy: " + this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i(TAG, "onDestroyView: " + this);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //在onViewCreated中调用 init()
        init();
    }

    public void setTopicIndex(int topicIndex) {
        this.topicIndex = topicIndex;
    }

    /**
     * Only init reads the ViewPager, so set it before the view is created or call init again
     * afterwards.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
