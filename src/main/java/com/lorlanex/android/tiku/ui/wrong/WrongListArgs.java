/*
 * Holds four constant string keys, each prefixed with ARG_ and marked @NotNull; the final class
 * declares nothing else.
 */
package com.lorlanex.android.tiku.ui.wrong;

import org.jetbrains.annotations.NotNull;

public final class WrongListArgs {
    @NotNull
    private static final String TECH_ID = "ARG_TECH_ID";
    @NotNull
    private static final String BOX_ID = "ARG_BOX_ID";
    @NotNull
    private static final String CATEGORY_ID = "ARG_CATEGORY_ID";
    @NotNull
    private static final String BOX_NAME = "ARG_BOX_NAME";
}
