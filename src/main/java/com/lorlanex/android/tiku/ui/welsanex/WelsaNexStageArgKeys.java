package com.lorlanex.android.tiku.ui.welsanex;

import org.jetbrains.annotations.NotNull;

/**
 * Same box and category keys as WelsaNexArgKeys, plus a stage-mode key.
 */
public final class WelsaNexStageArgKeys {
   @NotNull
   private static final String argBoxId = "ARG_BOX_ID";
   @NotNull
   private static final String argCategoryId = "ARG_CATEGORY_ID";
   @NotNull
   private static final String argStageMode = "ARG_STAGE_MODE";

}
