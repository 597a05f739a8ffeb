/*
 * Holds two private constant strings that name the box id and category id argument keys.
 */
package com.lorlanex.android.tiku.ui.selectedgoodquestions;

import org.jetbrains.annotations.NotNull;

public final class GoodQuestionsArgs {
    @NotNull
    private static final String argBoxId = "ARG_BOX_ID";

    @NotNull
    private static final String argCategoryId = "ARG_CATEGORY_ID";
}
