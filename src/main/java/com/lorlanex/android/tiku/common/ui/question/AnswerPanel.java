/*
 * Builds one question view as a vertical stack: a stem text view made once in the constructor,
 * then a container that setModel refills with one text view per option, lettered from A. textViews
 * tracks the stem and every current option so applyTheme can recolor them together.
 * addWechatLayout appends an extra view at the bottom, moving it here from any other parent.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.tiku.fireman.R;
import com.velrono.data.server.wechatsale.entity.CrmSaleCodeBean;
import com.lorlanex.android.tiku.common.base.delegate.QuestionEventListener;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.question.model.BaseOption;
import com.lorlanex.android.tiku.question.model.BaseTopic;
import com.lorlanex.android.tiku.question.model.CSProContentProxyV2;
import com.lorlanex.android.tiku.theme.ThemePlugin;

import java.util.ArrayList;
import java.util.List;

/**
 * One question on an answer page: the stem of the topic at the given index, its options (A, B,
 * ...), and a sales card added under them when the page has one.
 */
public class AnswerPanel extends LinearLayout {

    private final TextView tvContent;
    private final LinearLayout optionContainer;
    /**
     * Index 0 is always tvContent; the entries after it are the options of the current topic.
     */
    private final List<TextView> textViews = new ArrayList<>();
    private QuestionEventListener questionEventListener;

    public AnswerPanel(Context context) {
        this(context, null);
    }

    public AnswerPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvContent = new ImageTextView(context);
        addView(tvContent);
        textViews.add(tvContent);
        optionContainer = new LinearLayout(context);
        optionContainer.setOrientation(VERTICAL);
        addView(optionContainer);
    }

    public void setQuestionEventListener(QuestionEventListener listener) {
        questionEventListener = listener;
    }

    /** Shows the topic at topicIndex of the question; viewPager is the page this panel is on. */
    public void setModel(QuestionWrapper wrapper, int topicIndex, ViewPager viewPager) {
        BaseTopic topic = wrapper.getTopicByIndex(topicIndex);
        optionContainer.removeAllViews();
        // The old option views are dropped from the list while the stem stays at index 0, matching
        // the removeAllViews just above.
        textViews.subList(1, textViews.size()).clear();
        // With no topic at that index the panel shows an empty stem and no options, and the theme
        // is not reapplied.
        if (topic == null) {
            tvContent.setText("");
            return;
        }
        new CSProContentProxyV2(topic.getSafeContent()).setView(tvContent);
        List<BaseOption> options = topic.getOptions();
        if (options != null) {
            for (int i = 0; i < options.size(); i++) {
                TextView optionView = new ImageTextView(getContext());
                // Each label comes from the option's position: i = 0 gives 'A' and i = 2 gives
                // 'C', followed by ". " and the option text.
                new CSProContentProxyV2((char) ('A' + i) + ". " + options.get(i).getContent()).setView(optionView);
                optionContainer.addView(optionView);
                textViews.add(optionView);
            }
        }
        applyTheme();
    }

    /** Puts the sales card under the question, once. */
    public void addWechatLayout(View view, CrmSaleCodeBean crmSaleCodeBean) {
        if (view == null || view.getParent() == this) {
            return;
        }
        // A view may have only one parent, so it is detached from its current one first; otherwise
        // addView would throw.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view);
    }

    public void applyTheme() {
        for (TextView textView : textViews) {
            ThemePlugin.getInstance().setTextColorRes(textView, R.color.question_common_txt);
        }
    }
}
