package com.lorlanex.android.tiku.widgets;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;

import androidx.viewpager.widget.RestoreStateViewPager;
import androidx.viewpager.widget.ViewPager;

/**
 * The question pager. On a page marked {@link IFixTransactionTooLarge} its pages' state is not
 * saved, so a re-created page does not exceed the binder transaction limit.
 */
public class FixTransactionTooLargeExceptionViewPager extends RestoreStateViewPager {

    public FixTransactionTooLargeExceptionViewPager(Context context) {
        super(context);
    }

    public FixTransactionTooLargeExceptionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** True when the pager sits on a page marked {@link IFixTransactionTooLarge}. */
    public static boolean shouldFixTransactionTooLargeException(ViewPager viewPager) {
        if (viewPager == null) {
            return false;
        }
        Context context = viewPager.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof IFixTransactionTooLarge) {
                return true;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return false;
    }
}
