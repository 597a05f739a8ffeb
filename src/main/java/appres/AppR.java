package appres;

import com.android.tiku.fireman.R;

/** Resource ids of the app, grouped as the callers name them; each maps to the R field. */
public final class AppR {
    private AppR() {
    }

    public static final class ColorRes2 {
        private ColorRes2() {
        }

        public static final int question_item_decoration_bg = R.color.question_item_decoration_bg;
    }
}
