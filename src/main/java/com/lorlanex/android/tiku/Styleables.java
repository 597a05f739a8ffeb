package com.lorlanex.android.tiku;

import com.android.tiku.fireman.R;

/** Resource ids of the app, grouped as the callers name them; each maps to the R field. */
public final class Styleables {
    private Styleables() {
    }

    public static final class Styleable {
        private Styleable() {
        }

        public static final int[] PrivacyInfoItemView = R.styleable.PrivacyInfoItemView;
    }
}
