/*
 * Declares an empty public class with no members or behaviour.
 */
package com.lorlanex.android.tiku.presenter;

public class PresenterPlaceholder {
}
