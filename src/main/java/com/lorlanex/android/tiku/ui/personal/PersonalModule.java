/*
 * Final class with no members, so it holds no state or behavior.
 */
package com.lorlanex.android.tiku.ui.personal;

public final class PersonalModule {
}
