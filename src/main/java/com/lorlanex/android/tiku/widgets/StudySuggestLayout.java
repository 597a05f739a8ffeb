package com.lorlanex.android.tiku.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.ui.binding.StudySuggestLayoutBinding;
import com.lorlanex.android.tiku.data.homework.PaperAdviceInfo;

/**
 * The study-advice block of a report page: it holds the advice the server gave for the paper and
 * the page and seat its recommendations are counted under.
 */
public class StudySuggestLayout extends LinearLayout {

    private final StudySuggestLayoutBinding binding;
    private PaperAdviceInfo suggestData;
    private String belongPage;
    private String belongSeat;
    private boolean refreshing;

    public StudySuggestLayout(Context context) {
        this(context, null);
    }

    public StudySuggestLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudySuggestLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        binding = StudySuggestLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setBelongPageAndSeat(String belongPage, String belongSeat) {
        this.belongPage = belongPage;
        this.belongSeat = belongSeat;
    }

    /** Shows the block with the given advice: its verdict as the label, the advice under it. */
    public void setSuggestData(PaperAdviceInfo suggestData) {
        this.suggestData = suggestData;
        refreshing = true;
        binding.tvSuggestLabel.setText(suggestData == null ? null : suggestData.title);
        binding.tvSuggest.setText(suggestData == null ? null : suggestData.content);
        setVisibility(suggestData == null ? GONE : VISIBLE);
    }

    /** Ends the refresh the page started (called when the page's data request finishes). */
    public void stopRefresh() {
        refreshing = false;
    }

    public PaperAdviceInfo getSuggestData() {
        return suggestData;
    }
}
