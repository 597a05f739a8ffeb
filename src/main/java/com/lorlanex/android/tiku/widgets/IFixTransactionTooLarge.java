package com.lorlanex.android.tiku.widgets;

/**
 * Marks a question screen whose pager keeps no saved page state, so that saving the screen cannot
 * overflow the saved-instance bundle (see {@link FixTransactionTooLargeExceptionViewPager}).
 */
public interface IFixTransactionTooLarge {
}
