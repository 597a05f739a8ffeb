/*
 * Inflates view_solution_analyze_text into this RelativeLayout and keeps its title TextView and
 * its ImageTextView answer. Each constructor calls init, so both views exist before setTitle or
 * setText can run; setText hands the answer view to the given ContentProxy, which fills it.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.model.ContentProxy;

/**
 * Title plus the analysis text, drawn by a content proxy into an ImageTextView.
 */
public class SolutionAnalyzeTextView extends RelativeLayout {

    private ImageTextView tvAnswer;
    private TextView tvTitle;

    public SolutionAnalyzeTextView(Context context) {
        super(context);
        init(context);
    }

    public SolutionAnalyzeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SolutionAnalyzeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot true adds the inflated views as children of this view, where findViewById
        // then finds them.
        LayoutInflater.from(context).inflate(R.layout.view_solution_analyze_text, this, true);
        tvAnswer = findViewById(R.id.tv_answer);
        tvTitle = findViewById(R.id.tv_title);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setText(ContentProxy contentProxy) {
        contentProxy.setView(tvAnswer);
    }
}
