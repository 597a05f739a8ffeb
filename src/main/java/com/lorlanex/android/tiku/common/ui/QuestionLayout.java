package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.base.delegate.QuestionEventListener;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.velrono.data.server.wechatsale.entity.CrmSaleCodeBean;

/**
 * One question's page: the answer panel (a pager of the question's topics) with, under it, the
 * sale contact card once one is given. It keeps the listener of the page's question events.
 */
public class QuestionLayout extends RelativeLayout {

    private final LinearLayout contentLayout;
    private final ViewPager answerPanelViewPager;
    private View wechatLayout;
    private QuestionEventListener questionEventListener;

    public QuestionLayout(Context context) {
        this(context, null);
    }

    public QuestionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        answerPanelViewPager = new ViewPager(context);
        answerPanelViewPager.setId(View.generateViewId());
        contentLayout.addView(answerPanelViewPager,
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public ViewPager getAnswerPanelViewPager() {
        return answerPanelViewPager;
    }

    /** Shows the sale contact card under the answer panel, in place of an earlier one. */
    public void addWechatLayout(View wechatLayout, CrmSaleCodeBean payMessage) {
        if (wechatLayout == null) {
            return;
        }
        if (this.wechatLayout != null) {
            contentLayout.removeView(this.wechatLayout);
        }
        if (wechatLayout.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) wechatLayout.getParent()).removeView(wechatLayout);
        }
        this.wechatLayout = wechatLayout;
        contentLayout.addView(wechatLayout);
    }

    public void setQuestionEventListener(QuestionEventListener questionEventListener) {
        this.questionEventListener = questionEventListener;
    }

    public void applyTheme() {
        ThemePlugin.getInstance().applyBackgroundColor(this, R.color.bg_question_panel);
    }
}
