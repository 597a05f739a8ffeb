package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.tiku.fireman.R;

import java.util.Locale;

/**
 * The practice and paper header: back, title with question index and count, clock, right/wrong
 * icon, share, more and delete.
 */
public class PracticesHeader extends BasePracticesHeader {

    private TextView backView;
    private TextView titleView;
    private TextView timeView;
    private ImageView moreView;
    private ImageView shareView;
    private ImageView deleteView;
    private String title = "";
    private int questionIndex;
    private int questionCount;
    private Boolean rightOrWrong;
    private boolean showRightOrWrong;

    public PracticesHeader(Context context) {
        super(context);
        init(context);
    }

    public PracticesHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.header_act_practices, this, true);
        backView = findViewById(R.id.practices_header_tv_left);
        titleView = findViewById(R.id.practices_header_tv_middle);
        timeView = findViewById(R.id.practices_header_tv_right);
        moreView = findViewById(R.id.practices_header_iv_right);
        shareView = findViewById(R.id.practices_header_iv_share);
        deleteView = findViewById(R.id.practices_header_iv_delete);
        backView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onPracticeHeaderLeftClick(v);
            }
        });
        timeView.setOnClickListener(v -> {
            if (getAvailable() && itemClickListener != null) {
                itemClickListener.onPracticeHeaderMiddleRightClick(v);
            }
        });
        moreView.setOnClickListener(v -> {
            if (getAvailable() && itemClickListener != null) {
                itemClickListener.onPracticeHeaderMoreClick(v);
            }
        });
        shareView.setOnClickListener(v -> {
            if (getAvailable() && itemClickListener != null) {
                itemClickListener.onPracticeHeaderShareClick(v);
            }
        });
        deleteView.setOnClickListener(v -> {
            if (getAvailable() && itemClickListener != null) {
                itemClickListener.onPracticeHeaderDeleteClick(v);
            }
        });
        deleteView.setVisibility(GONE);
        shareView.setVisibility(GONE);
        refreshTitle();
    }

    /** An exercise: the title and a clock that counts the used time. */
    public void initExercise(String title) {
        this.title = title;
        timeView.setVisibility(VISIBLE);
        refreshTitle();
    }

    /** A paper: the title; the clock counts down once the answer time is set. */
    public void initPaper(String title, int index) {
        this.title = title;
        this.questionIndex = index;
        timeView.setVisibility(VISIBLE);
        refreshTitle();
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
        refreshTitle();
    }

    public void setQuestionIndex(int index) {
        this.questionIndex = index;
        refreshTitle();
    }

    public void setQuestionCount(int count) {
        this.questionCount = count;
        refreshTitle();
    }

    public void toggleShareView(boolean show) {
        shareView.setVisibility(show ? VISIBLE : GONE);
    }

    public void toggleMoreView(boolean show) {
        moreView.setVisibility(show ? VISIBLE : GONE);
    }

    public void toggleDeleteView(boolean show) {
        deleteView.setVisibility(show ? VISIBLE : GONE);
    }

    public void showRightOrWrongIv(boolean show) {
        showRightOrWrong = show;
        refreshTitle();
    }

    public void setRightOrWrongIcon(boolean right) {
        rightOrWrong = right;
        refreshTitle();
    }

    public void applyTheme() {
        refreshTitle();
    }

    private void refreshTitle() {
        StringBuilder text = new StringBuilder(title);
        if (questionCount > 0) {
            text.append(' ').append(questionIndex).append('/').append(questionCount);
        }
        if (showRightOrWrong && rightOrWrong != null) {
            text.append(rightOrWrong ? " ✓" : " ✗");
        }
        titleView.setText(text);
    }

    @Override
    protected void onTimeShow(long seconds) {
        timeView.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
    }
}
