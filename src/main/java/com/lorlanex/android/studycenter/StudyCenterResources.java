/*
 * Exposes some of the app's R resource ids through final holder classes with private constructors,
 * so callers reach them without importing R. Each field holds the same int as the R field it
 * names. The holders group ids by caller, not by resource kind, so one kind can appear in several
 * holders. Removing or renaming a resource removes its R field, and the matching line here then
 * fails to compile.
 */
package com.lorlanex.android.studycenter;

import com.android.tiku.fireman.R;

/** Resource ids of the app, grouped as the callers name them; each maps to the R field. */
public final class StudyCenterResources {
    /**
     * Nothing outside this class can create it, so only its nested holders are used.
     */
    private StudyCenterResources() {
    }

    /**
     * Holder for array resource ids; the values are ids, read through Resources for the array's
     * contents.
     */
    public static final class ArrayRes {
        private ArrayRes() {
        }

        /**
         * Reading this needs the accessor that matches how the array is declared in the resources.
         */
        public static final int questionErrorTypes = R.array.questionErrorTypes;
    }

    /**
     * These are color resource ids, not ARGB values, so they must be resolved through Resources or
     * ContextCompat before being set as a color. StudyCenterColors and color also hold color ids.
     */
    public static final class ColorRes {
        private ColorRes() {
        }

        public static final int guide_highlight_color = R.color.guide_highlight_color;
        public static final int plan_label_text = R.color.plan_label_text;
        public static final int plan_status_label = R.color.plan_status_label;
        public static final int redo_fill = R.color.redo_fill;
        public static final int redo_text = R.color.redo_text;
        public static final int review_status_text = R.color.review_status_text;
        public static final int top_desc_highlight = R.color.top_desc_highlight;
    }

    /**
     * Dimension resource ids, which become pixels through Resources. The holder dimen holds
     * another one.
     */
    public static final class DimenRes2 {
        private DimenRes2() {
        }

        public static final int question_type_margin_top = R.dimen.question_type_margin_top;
    }

    /**
     * Drawable resource ids, such as for setImageResource. StudyCenterIcons and drawable hold more
     * of them.
     */
    public static final class DrawableRes2 {
        private DrawableRes2() {
        }

        /**
         * Field names here do not always match the resource names: ICON_DOC reads icon_doc, and
         * questionFixed below reads question_fixed.
         */
        public static final int ICON_DOC = R.drawable.icon_doc;
        public static final int ICON_EXAM = R.drawable.icon_exam;
        public static final int ICON_VIDEO = R.drawable.icon_video;
        public static final int castDefinitionStandard = R.drawable.cast_definition_standard;
        public static final int castExit = R.drawable.cast_exit;
        public static final int castPaused = R.drawable.cast_paused;
        public static final int castPlaying = R.drawable.cast_playing;
        public static final int castRefreshIcon = R.drawable.cast_refresh_icon;
        /**
         * Each of these speed fields follows its resource's name as it stands.
         */
        public static final int castSpeed075x = R.drawable.cast_speed075x;
        public static final int castSpeed125x = R.drawable.cast_speed125x;
        public static final int castSpeed15x = R.drawable.cast_speed15x;
        public static final int castSpeed1x = R.drawable.cast_speed1x;
        public static final int castSpeed2x = R.drawable.cast_speed2x;
        public static final int default_avatar = R.drawable.default_avatar;
        public static final int guide_logo_error = R.drawable.guide_logo_error;
        public static final int ic_empty = R.drawable.ic_empty;
        public static final int ic_living_anim = R.drawable.ic_living_anim;
        public static final int ic_record_audio = R.drawable.ic_record_audio;
        public static final int ic_record_live = R.drawable.ic_record_live;
        public static final int ic_record_question = R.drawable.ic_record_question;
        public static final int ic_record_video = R.drawable.ic_record_video;
        public static final int ic_review_knowledge_default = R.drawable.ic_review_knowledge_default;
        public static final int ic_review_knowledge_type1 = R.drawable.ic_review_knowledge_type1;
        public static final int qrcode_default = R.drawable.qrcode_default;
        public static final int questionFixed = R.drawable.question_fixed;
        public static final int questionNoError = R.drawable.question_no_error;
        public static final int report_poster_drawable = R.drawable.report_poster_drawable;
        public static final int top_image_default = R.drawable.top_image_default;
    }

    /**
     * View ids from R.id. An id finds a view only within a layout that declares it.
     */
    public static final class Id {
        private Id() {
        }

        public static final int btn_back_home = R.id.btn_back_home;
        public static final int btn_close = R.id.btn_close;
        public static final int btn_submit = R.id.btn_submit;
        public static final int btn_view_answers = R.id.btn_view_answers;
        public static final int question_layout = R.id.question_layout;
        public static final int report_layout = R.id.report_layout;
        public static final int report_recycler_view = R.id.report_recycler_view;
        public static final int text_accuracy = R.id.text_accuracy;
    }

    /**
     * More R.id view ids, in a separate holder from the one above. Both draw on the same R.id
     * table.
     */
    public static final class IdRes {
        private IdRes() {
        }

        public static final int bottom_button = R.id.bottom_button;
        public static final int chapter_tree_list = R.id.chapter_tree_list;
        public static final int check_box = R.id.check_box;
        public static final int divider = R.id.divider;
        public static final int header_layout = R.id.header_layout;
        public static final int icon_checked = R.id.icon_checked;
        public static final int iv_guide_image = R.id.iv_guide_image;
        public static final int iv_guide_logo = R.id.iv_guide_logo;
        public static final int iv_icon = R.id.iv_icon;
        public static final int iv_mini_program_code = R.id.iv_mini_program_code;
        public static final int iv_user_avatar = R.id.iv_user_avatar;
        public static final int loading_status_view = R.id.loading_status_view;
        public static final int plan_fragment_container = R.id.plan_fragment_container;
        public static final int question_tab_container = R.id.question_tab_container;
        public static final int text_title = R.id.text_title;
        public static final int tv_action = R.id.tv_action;
        public static final int tv_category_name = R.id.tv_category_name;
        public static final int tv_content = R.id.tv_content;
        public static final int tv_date = R.id.tv_date;
        public static final int tv_guide_action = R.id.tv_guide_action;
        public static final int tv_guide_tip_first = R.id.tv_guide_tip_first;
        public static final int tv_guide_tip_second = R.id.tv_guide_tip_second;
        public static final int tv_guide_tip_third = R.id.tv_guide_tip_third;
        public static final int tv_homework_num = R.id.tv_homework_num;
        public static final int tv_minute = R.id.tv_minute;
        public static final int tv_name = R.id.tv_name;
        public static final int tv_progress = R.id.tv_progress;
        public static final int tv_source = R.id.tv_source;
        public static final int tv_time = R.id.tv_time;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_user_name = R.id.tv_user_name;
    }

    /**
     * Holds a single R.id view id.
     */
    public static final class IdRes2 {
        private IdRes2() {
        }

        public static final int root_view = R.id.root_view;
    }

    /**
     * A layout resource id, for inflating or for setContentView.
     */
    public static final class Layout {
        private Layout() {
        }

        public static final int activity_cspro_diagnostic_test_task = R.layout.activity_cspro_diagnostic_test_task;
    }

    /**
     * Layout resource ids, passed to a LayoutInflater or to setContentView.
     */
    public static final class LayoutRes2 {
        private LayoutRes2() {
        }

        /**
         * The upper-case fields point at lower-case layout names.
         */
        public static final int REPORT_ACCURACY = R.layout.report_accuracy;
        public static final int REPORT_AI_REVIEW = R.layout.report_ai_review;
        public static final int REPORT_ANSWER_SHEET = R.layout.report_answer_sheet;
        public static final int REPORT_OPEN_MORE = R.layout.report_open_more;
        public static final int REPORT_PAPER_AI_REVIEW_GENERAL_COMMENTS = R.layout.report_paper_ai_review_general_comments;
        public static final int REPORT_QUESTION_TYPE = R.layout.report_question_type;
        public static final int REPORT_RECOMMEND_COURSES = R.layout.report_recommend_courses;
        public static final int REPORT_STUDY_SUGGESTION = R.layout.report_study_suggestion;
        public static final int REPORT_TEACHER = R.layout.report_teacher;
        public static final int REPORT_WEAK_KNOWLEDGE_POINTS = R.layout.report_weak_knowledge_points;
        public static final int SCHEDULE_HOMEWORK_ITEM = R.layout.schedule_homework_item;
        public static final int activity_cspro_consolidation_exercise = R.layout.activity_cspro_consolidation_exercise;
        public static final int activity_cspro_paragraph_homework_landscape = R.layout.activity_cspro_paragraph_homework_landscape;
        public static final int cspro_guide_image_layout = R.layout.cspro_guide_image_layout;
        public static final int cspro_guide_intro_layout = R.layout.cspro_guide_intro_layout;
        public static final int cspro_v7_home_guide = R.layout.cspro_v7_home_guide;
        public static final int fragment_wrong_question = R.layout.fragment_wrong_question;
        public static final int item_class_record = R.layout.item_class_record;
        public static final int item_goods_material = R.layout.item_goods_material;
        public static final int item_info_select_title = R.layout.item_info_select_title;
        public static final int item_material = R.layout.item_material;
        public static final int item_public_material = R.layout.item_public_material;
        public static final int layout_question_share_image = R.layout.layout_question_share_image;
    }

    /**
     * String resource ids. getString or getText turns them into text, and they are not text
     * themselves.
     */
    public static final class StringRes2 {
        private StringRes2() {
        }

        public static final int plan_type_autonomy = R.string.plan_type_autonomy;
        public static final int plan_type_planning = R.string.plan_type_planning;
        public static final int share_failed = R.string.share_failed;
        public static final int share_footer_title = R.string.share_footer_title;
    }

    /**
     * More color resource ids, resolved like those in ColorRes.
     */
    public static final class StudyCenterColors {
        private StudyCenterColors() {
        }

        public static final int COLOR_PAPER_REVIEWED = R.color.COLOR_PAPER_REVIEWED;
        public static final int COLOR_PAPER_UNDER_REVIEW = R.color.COLOR_PAPER_UNDER_REVIEW;
        public static final int COLOR_PRIMARY = R.color.COLOR_PRIMARY;
        public static final int COLOR_REVIEWED = R.color.COLOR_REVIEWED;
        public static final int COLOR_TEXT_SECONDARY = R.color.COLOR_TEXT_SECONDARY;
        public static final int COLOR_UNDER_REVIEW = R.color.COLOR_UNDER_REVIEW;
    }

    /**
     * More drawable ids, for backgrounds and icons.
     */
    public static final class StudyCenterIcons {
        private StudyCenterIcons() {
        }

        public static final int BUTTON_BG_ACTIVE = R.drawable.button_bg_active;
        public static final int BUTTON_BG_DISABLED = R.drawable.button_bg_disabled;
        public static final int BUTTON_BG_ENABLED = R.drawable.button_bg_enabled;
        public static final int ICON_PUNCH_CARD_DONE = R.drawable.icon_punch_card_done;
        public static final int ICON_PUNCH_CARD_TODO = R.drawable.icon_punch_card_todo;
        public static final int cspro_guide_step_1 = R.drawable.cspro_guide_step_1;
        public static final int cspro_guide_step_2 = R.drawable.cspro_guide_step_2;
        public static final int cspro_guide_step_3 = R.drawable.cspro_guide_step_3;
        public static final int cspro_guide_step_4 = R.drawable.cspro_guide_step_4;
        public static final int iconFastForward = R.drawable.icon_fast_forward;
        public static final int iconPause = R.drawable.icon_pause;
        public static final int iconPlay = R.drawable.icon_play;
        public static final int iconRewind = R.drawable.icon_rewind;
        public static final int punch_card_guide = R.drawable.punch_card_guide;
        public static final int question_tips_dialog_bg = R.drawable.question_tips_dialog_bg;
        public static final int report_poster_icon = R.drawable.report_poster_icon;
        public static final int weekly_monthly_top_banner = R.drawable.weekly_monthly_top_banner;
    }

    /**
     * A single view id, found as in the other id holders.
     */
    public static final class StudyCenterIds {
        private StudyCenterIds() {
        }

        public static final int id_res_answer_analyze_submit = R.id.id_res_answer_analyze_submit;
    }

    /**
     * A string resource id, read with getString.
     */
    public static final class StudyCenterStrings {
        private StudyCenterStrings() {
        }

        public static final int str_download_failed = R.string.str_download_failed;
    }

    /**
     * The lower-case holder names mirror R's own nested class names, so uses read like R.
     */
    public static final class color {
        private color() {
        }

        public static final int T5 = R.color.T5;
    }

    /**
     * A dimension id, turned into pixels through Resources.
     */
    public static final class dimen {
        private dimen() {
        }

        public static final int answer_card_spacing = R.dimen.answer_card_spacing;
    }

    /**
     * A drawable id, used like those in DrawableRes2.
     */
    public static final class drawable {
        private drawable() {
        }

        public static final int default_teacher_avatar = R.drawable.default_teacher_avatar;
    }
}
