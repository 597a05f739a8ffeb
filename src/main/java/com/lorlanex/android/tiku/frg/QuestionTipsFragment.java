/*
 * Shows a group's name and description as a tip page. newInstance keeps the wrapper in a field
 * instead of the arguments, and onCreateView fills the index title and the tips text from
 * wrapper.group.
 */
package com.lorlanex.android.tiku.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.base.AppScreenAutoBaseFragment;
import com.lorlanex.android.tiku.common.ui.question.QuestionIndex;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;

public class QuestionTipsFragment extends AppScreenAutoBaseFragment {

    private QuestionWrapper wrapper;
    private TextView tipsText;
    private ImageView handIcon;
    private LinearLayout tipContainer;
    private QuestionIndex index;
    private int tipIndex;

    public static QuestionTipsFragment newInstance(QuestionWrapper wrapper) {
        QuestionTipsFragment fragment = new QuestionTipsFragment();
        // The wrapper is not put in a Bundle, so an instance recreated by the system through the
        // no-argument constructor has a null wrapper and initView leaves the views unfilled.
        fragment.setWrapper(wrapper);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_question_tips, container, false);
        index = view.findViewById(R.id.index_question_tips);
        tipsText = view.findViewById(R.id.tv_question_tips_txt);
        handIcon = view.findViewById(R.id.iv_hand_tip);
        tipContainer = view.findViewById(R.id.ll_tip_container);
        initView();
        return view;
    }

    private void initView() {
        if (wrapper != null) {
            // Expects wrapper.group to be non-null whenever a wrapper is set; a wrapper without a
            // group throws here.
            String desc = wrapper.group.group_name;
            // The index is set to 0, 0 and titled with the group name.
            index.setIndex(0, 0);
            index.setTitle(desc);
            tipsText.setText(wrapper.group.group_desc);
        }
    }

    public void setWrapper(QuestionWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
    }
}
