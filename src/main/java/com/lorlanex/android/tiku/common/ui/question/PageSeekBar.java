/*
 * Pairs a SeekBar with an "n/total" label in one horizontal row, the bar taking the width the
 * label leaves. render sets the range and position from code; the bar's change callback refreshes
 * the label on every change but passes the 0-based page to OnPageChangeListener only when the user
 * moved the bar, so render never comes back as a page change.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A seek bar over the questions of a pager with the position as "n/total" beside it. Moving it
 * by hand reports the chosen page (0-based).
 */
public class PageSeekBar extends LinearLayout {

    public interface OnPageChangeListener {
        void onPageChange(int page);
    }

    private final SeekBar seekBar;
    private final TextView indexText;
    private OnPageChangeListener onPageChangeListener;
    private int count;

    public PageSeekBar(Context context) {
        this(context, null);
    }

    public PageSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        seekBar = new SeekBar(context);
        // Width 0 with weight 1 makes the bar fill whatever the wrap-content label does not use.
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        indexText = new TextView(context);
        addView(indexText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                showIndex(progress);
                // Changes made by render arrive with fromUser false and only update the label.
                if (fromUser && onPageChangeListener != null) {
                    onPageChangeListener.onPageChange(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    /** Shows page index (0-based) of count pages. */
    public void render(int index, int count) {
        this.count = count;
        // Max is count - 1 so progress maps one to one onto 0-based pages; count 10 gives 0..9,
        // and count 0 gives max 0 rather than -1.
        seekBar.setMax(Math.max(count - 1, 0));
        // If the progress does not change no callback runs, so the label is set directly below as
        // well.
        seekBar.setProgress(index);
        showIndex(index);
    }

    private void showIndex(int index) {
        // Index 4 of count 10 shows "5/10".
        indexText.setText((index + 1) + "/" + count);
    }
}
