package com.lorlanex.android.tiku.common.ui.floating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.FloatingKnowledgeDialogBinding;

/**
 * A knowledge point floating over the question: its detail and how often exams test it (stars).
 */
public class FloatingKnowledgePointDialogView extends FloatingView {

    private final FloatingKnowledgeDialogBinding binding;

    public FloatingKnowledgePointDialogView(Context context) {
        this(context, null);
    }

    public FloatingKnowledgePointDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = FloatingKnowledgeDialogBinding.inflate(LayoutInflater.from(context), this, false);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(binding.getRoot(), lp);
        // Taps on the card stay on the card; only the backdrop closes the view.
        binding.getRoot().setClickable(true);
    }

    /** frequency: exam frequency in stars (0 none); detail: the point's text. */
    public FloatingView setDetail(int frequency, CharSequence detail) {
        binding.ratingBar.setRating(frequency);
        binding.tvKpDetail.setText(detail);
        return this;
    }

    public void showRating(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        binding.ratingBar.setVisibility(visibility);
        binding.tvExamFrequency.setVisibility(visibility);
    }
}
