package res;

import com.android.tiku.fireman.R;

/** Resource ids of the app, grouped as the callers name them; each maps to the R field. */
public final class AppR {
    private AppR() {
    }

    public static final class AppRDrawable {
        private AppRDrawable() {
        }

        public static final int bg_select_option_multi_analyze = R.drawable.bg_select_option_multi_analyze;
        public static final int bg_select_option_multi_error_choose = R.drawable.bg_select_option_multi_error_choose;
        public static final int bg_select_option_multi_right_choose = R.drawable.bg_select_option_multi_right_choose;
        public static final int bg_select_option_multi_right_no_choose = R.drawable.bg_select_option_multi_right_no_choose;
        public static final int bg_select_option_normal = R.drawable.bg_select_option_normal;
        public static final int bg_select_option_single_error_choose = R.drawable.bg_select_option_single_error_choose;
        public static final int bg_select_option_single_right_choose = R.drawable.bg_select_option_single_right_choose;
        public static final int bg_select_option_single_right_no_choose = R.drawable.bg_select_option_single_right_no_choose;
        public static final int ic_analyze_video_mba = R.drawable.ic_analyze_video_mba;
    }

    public static final class AppRId {
        private AppRId() {
        }

        public static final int tag_option_item = R.id.tag_option_item;
        public static final int tag_option_topic = R.id.tag_option_topic;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int image_height = R.dimen.image_height;
        public static final int image_width = R.dimen.image_width;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_banner_default = R.drawable.ic_banner_default;
        public static final int ic_play = R.drawable.ic_play;
    }

    public static final class id {
        private id() {
        }

        public static final int button_view = R.id.button_view;
        public static final int dialog_close_view = R.id.dialog_close_view;
        public static final int message_text = R.id.message_text;
        public static final int play_button = R.id.play_button;
        public static final int progress_bar = R.id.progress_bar;
        public static final int time_text = R.id.time_text;
    }

    public static final class layout {
        private layout() {
        }

        public static final int dialog_tiku_question = R.layout.dialog_tiku_question;
        public static final int item_knowledge_tag = R.layout.item_knowledge_tag;
        public static final int my_cover = R.layout.my_cover;
    }

    public static final class style {
        private style() {
        }

        public static final int bottom_dialog = R.style.bottom_dialog;
        public static final int bottom_dialog_animation = R.style.bottom_dialog_animation;
    }
}
