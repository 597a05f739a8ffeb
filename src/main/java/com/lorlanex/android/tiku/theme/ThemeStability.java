/*
 * Carries only a Compose stability annotation and a version constant, with no behaviour.
 */
package com.lorlanex.android.tiku.theme;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ThemeStability {
    public static final int STABILITY_VERSION = 0;
}
