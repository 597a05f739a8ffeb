package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.theme.ThemePlugin;

import java.util.Locale;

import app.ui.binding.PracticesHeaderBinding;

/**
 * The question screen's header: back, the title, the question index of the count, the clock, the
 * right/wrong mark of the current question and the setting, share and more buttons.
 */
public class PracticesHeader extends BasePracticesHeader implements View.OnClickListener {

    protected PracticesHeaderBinding binding;
    protected TextView mTitleTv;
    protected TextView mQuestionIndexTv;
    protected TextView mQuestionTotalTv;
    protected TextView mTvRight;
    protected TextView mTimeTv;
    protected ImageView mResultIv;
    protected View mIvSetting;
    protected View mIvShare;
    protected View mIvMore;
    /** The right text serves as the delete button (see toggleDeleteView). */
    protected boolean mDeleteShown;

    public PracticesHeader(Context context) {
        this(context, null);
    }

    public PracticesHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PracticesHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflaterView(context);
    }

    /** The header's layout; a variant header gives its own. */
    protected int getHeaderActPracticesV2Layout() {
        return R.layout.header_act_practices_v2;
    }

    /** Inflates the layout into the header and finds its views. */
    protected void inflaterView(Context context) {
        View root = LayoutInflater.from(context).inflate(getHeaderActPracticesV2Layout(), this, false);
        addView(root);
        binding = PracticesHeaderBinding.bind(root);
        mTitleTv = binding.homeworkTitle;
        mQuestionIndexTv = binding.currentQuestionIndex;
        mQuestionTotalTv = binding.currentQuestionCount;
        mTvRight = binding.practicesHeaderRightText;
        mTimeTv = binding.viewCountTime;
        mResultIv = binding.questionResultIcon;
        mIvSetting = root.findViewById(R.id.iv_practices_setting);
        mIvShare = root.findViewById(R.id.iv_practices_share);
        mIvMore = root.findViewById(R.id.iv_practices_more);
        binding.headerBackIcon.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mIvSetting.setOnClickListener(this);
        mIvShare.setOnClickListener(this);
        mIvMore.setOnClickListener(this);
        mResultIv.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        if (onPracticeHeaderItemClickListener == null) {
            return;
        }
        if (v == binding.headerBackIcon) {
            onPracticeHeaderItemClickListener.onPracticeHeaderLeftClick(v);
        } else if (!available) {
            return;
        } else if (v == mTvRight && mDeleteShown) {
            onPracticeHeaderItemClickListener.onPracticeHeaderDeleteClick(v);
        } else if (v == mTvRight) {
            onPracticeHeaderItemClickListener.onPracticeHeaderMiddleRightClick(v);
        } else if (v == mIvSetting) {
            onPracticeHeaderItemClickListener.onPracticeHeaderSettingClick(v);
        } else if (v == mIvShare) {
            onPracticeHeaderItemClickListener.onPracticeHeaderShareClick(v);
        } else if (v == mIvMore) {
            onPracticeHeaderItemClickListener.onPracticeHeaderMoreClick(v);
        }
    }

    public void setTitle(CharSequence title) {
        mTitleTv.setText(title);
    }

    /** An exercise: its title, and the clock counting the time spent. */
    public void initExercise(CharSequence title) {
        setTitle(title);
    }

    /** A paper of the given kind (its index among the paper kinds): its title. */
    public void initPaper(CharSequence title, int paperIndex) {
        setTitle(title);
    }

    /** The 1-based number of the current question. */
    public void setQuestionIndex(int index) {
        mQuestionIndexTv.setText(String.valueOf(index));
    }

    /** The count of the questions loaded: the first of them shows, and the buttons take taps, before any page is turned. */
    public void setQuestionCount(int count) {
        mQuestionTotalTv.setText("/" + count);
        if (count > 0 && mQuestionIndexTv.length() == 0) {
            mQuestionIndexTv.setText("1");
        }
        available = count > 0;
    }

    public void toggleShareView(boolean show) {
        mIvShare.setVisibility(show ? VISIBLE : GONE);
    }

    /** Shows the right text as a delete button, whose taps go to onPracticeHeaderDeleteClick. */
    public void toggleDeleteView(boolean show) {
        if (show) {
            mTvRight.setText("删除");
            mTvRight.setVisibility(VISIBLE);
        } else if (mDeleteShown) {
            mTvRight.setVisibility(GONE);
        }
        mDeleteShown = show;
    }

    public void toggleMoreView(boolean show) {
        mIvMore.setVisibility(show ? VISIBLE : GONE);
    }

    public void showRightOrWrongIv(boolean show) {
        mResultIv.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRightOrWrongIcon(boolean right) {
        mResultIv.setImageResource(right ? R.drawable.selector_report_grid_item_right
                : R.drawable.selector_report_grid_item_wrong);
    }

    /** Whether the header's buttons take taps. */
    public void setEnable(boolean enable) {
        mTvRight.setEnabled(enable);
        mIvSetting.setEnabled(enable);
        mIvShare.setEnabled(enable);
        mIvMore.setEnabled(enable);
    }

    public void applyTheme() {
        ThemePlugin theme = ThemePlugin.getInstance();
        theme.applyTextColor(mTitleTv, R.color.dn_title_text_color);
        theme.applyTextColor(mQuestionIndexTv, R.color.dn_title_text_color);
        theme.applyTextColor(mQuestionTotalTv, R.color.dn_title_text_color);
    }

    @Override
    protected void showTime(long seconds) {
        mTimeTv.setText(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
    }
}
