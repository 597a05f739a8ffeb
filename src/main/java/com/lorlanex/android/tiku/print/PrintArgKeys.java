/*
 * Holds four private string constants that name argument keys for a box name, tech id, box id and
 * category id.
 */
package com.lorlanex.android.tiku.print;

import org.jetbrains.annotations.NotNull;

public final class PrintArgKeys {

    private static final @NotNull String BOX_NAME_KEY = "ARG_BOX_NAME";
    private static final @NotNull String TECH_ID_KEY = "ARG_TECH_ID";
    private static final @NotNull String BOX_ID_KEY = "ARG_BOX_ID";
    private static final @NotNull String CATEGORY_ID_KEY = "ARG_CATEGORY_ID";
}
