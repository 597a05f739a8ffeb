package app;

import com.android.tiku.fireman.R;

/** Resource ids of the app, grouped as the callers name them; each maps to the R field. */
public final class AppR {
    private AppR() {
    }

    public static final class AppRDrawable {
        private AppRDrawable() {
        }

        public static final int btnSelector = R.drawable.btn_selector;
        public static final int multiOptionBg = R.drawable.multi_option_bg;
        public static final int singleOptionBg = R.drawable.single_option_bg;
    }

    public static final class ColorRes2 {
        private ColorRes2() {
        }

        public static final int btnTextSelector = R.color.btn_text_selector;
        public static final int themeColor = R.color.themeColor;
    }

    public static final class ImageRes {
        private ImageRes() {
        }

        public static final int videoIcon = R.drawable.video_icon;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] SubjectPicLayout = R.styleable.SubjectPicLayout;
        public static final int SubjectPicLayout_uploadMaxCount = R.styleable.SubjectPicLayout_uploadMaxCount;
    }
}
