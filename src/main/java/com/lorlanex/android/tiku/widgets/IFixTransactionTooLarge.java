package com.lorlanex.android.tiku.widgets;

/**
 * Marks a question page whose pager must not save its pages' state: the state of many question
 * pages would exceed the binder transaction limit.
 */
public interface IFixTransactionTooLarge {
}
