package com.lorlanex.android.tiku.widgets;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.AbsSavedState;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager of many question pages that keeps no saved state: the pages' states together would
 * overflow the saved-instance bundle (TransactionTooLargeException); the screen reloads its
 * pages instead.
 */
public class FixTransactionTooLargeExceptionViewPager extends ViewPager {

    public FixTransactionTooLargeExceptionViewPager(Context context) {
        super(context);
    }

    public FixTransactionTooLargeExceptionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        super.onSaveInstanceState();
        return AbsSavedState.EMPTY_STATE;
    }
}
