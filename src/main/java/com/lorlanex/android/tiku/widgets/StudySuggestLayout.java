package com.lorlanex.android.tiku.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lorlanex.android.tiku.data.homework.PaperAdviceInfo;

/**
 * The study-advice block of a report page: it holds the advice the server gave for the paper and
 * the page and seat its recommendations are counted under.
 */
public class StudySuggestLayout extends LinearLayout {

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
    }

    public void setBelongPageAndSeat(String belongPage, String belongSeat) {
        this.belongPage = belongPage;
        this.belongSeat = belongSeat;
    }

    /** Shows the block with the given advice. */
    public void setSuggestData(PaperAdviceInfo suggestData) {
        this.suggestData = suggestData;
        refreshing = true;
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
