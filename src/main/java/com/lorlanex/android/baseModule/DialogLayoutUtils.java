package com.lorlanex.android.baseModule;

import com.android.tiku.fireman.R;

/** Resource ids of the app, grouped as the callers name them; each maps to the R field. */
public final class DialogLayoutUtils {
    private DialogLayoutUtils() {
    }

    public static final class style {
        private style() {
        }

        public static final int BottomDialogAnimation = R.style.BottomDialogAnimation;
        public static final int CustomDialogTheme = R.style.CustomDialogTheme;
        public static final int DefaultDialogTheme = R.style.DefaultDialogTheme;
    }
}
