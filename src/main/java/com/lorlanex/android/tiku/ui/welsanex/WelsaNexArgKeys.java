package com.lorlanex.android.tiku.ui.welsanex;

import org.jetbrains.annotations.NotNull;

/**
 * Argument key strings; the same two values also appear in WelsaNexStageArgKeys.
 */
public final class WelsaNexArgKeys {
   @NotNull
   private static final String argBoxId = "ARG_BOX_ID";
   @NotNull
   private static final String argCategoryId = "ARG_CATEGORY_ID";

}
