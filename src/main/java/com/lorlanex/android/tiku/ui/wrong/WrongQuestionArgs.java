/*
 * Holds four constant string keys, each prefixed with ARG_ and marked @NotNull; the final class
 * declares nothing else.
 */
package com.lorlanex.android.tiku.ui.wrong;

import org.jetbrains.annotations.NotNull;

public final class WrongQuestionArgs {
    @NotNull
    private static final String TEACH_ID = "ARG_TEACH_ID";
    @NotNull
    private static final String BOX_ID = "ARG_BOX_ID";
    @NotNull
    private static final String CATEGORY_ID = "ARG_CATEGORY_ID";
    @NotNull
    private static final String BOX_NAME = "ARG_BOX_NAME";
}
