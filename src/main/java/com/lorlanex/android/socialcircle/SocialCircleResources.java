/*
 * Gathers resource ids from the app's R class into nested holder classes, so callers reach them
 * through these groups. Every constant is an int id taken from R, not the resource itself. It
 * still has to be resolved through Resources, a layout inflater or a view lookup before use.
 */
package com.lorlanex.android.socialcircle;

import com.android.tiku.fireman.R;

/** Resource ids of the app, grouped as the callers name them; each maps to the R field. */
public final class SocialCircleResources {
    /**
     * Private constructors here and in each group keep the holders from being instantiated.
     */
    private SocialCircleResources() {
    }

    public static final class ColorRes2 {
        private ColorRes2() {
        }

        public static final int default_placeholder = R.drawable.default_placeholder;
        public static final int xD = R.drawable.x_d;
        public static final int yD = R.drawable.y_d;
        public static final int zD = R.drawable.z_d;
    }

    /**
     * Color ids; a color's value has to be resolved against the current resources or theme.
     */
    public static final class ColorResources {
        private ColorResources() {
        }

        public static final int page_background = R.color.page_background;
        public static final int selected_text = R.color.selected_text;
    }

    /**
     * Dimension ids, as max and min pairs for the bottom view and the header; resolving them gives
     * sizes for the current screen density.
     */
    public static final class DimenResources {
        private DimenResources() {
        }

        public static final int bottom_view_max_height = R.dimen.bottom_view_max_height;
        public static final int bottom_view_min_height = R.dimen.bottom_view_min_height;
        public static final int header_max_height = R.dimen.header_max_height;
        public static final int header_min_height = R.dimen.header_min_height;
    }

    /**
     * View ids; a lookup with one of these returns null when the inflated layout has no view with
     * that id.
     */
    public static final class IdResources {
        private IdResources() {
        }

        public static final int ACTION_PRIMARY = R.id.ACTION_PRIMARY;
        public static final int ACTION_SECONDARY = R.id.ACTION_SECONDARY;
        public static final int ARTICLE_WEB_STUB = R.id.ARTICLE_WEB_STUB;
        public static final int ARTICLE_WEB_VIEW = R.id.ARTICLE_WEB_VIEW;
        public static final int bO = R.id.bO;
        public static final int bottom_view = R.id.bottom_view;
        public static final int fast_forward_button = R.id.fast_forward_button;
        public static final int next_button = R.id.next_button;
        public static final int play_button = R.id.play_button;
        public static final int play_pause_button = R.id.play_pause_button;
        public static final int previous_button = R.id.previous_button;
        public static final int rX = R.id.rX;
        public static final int rewind_button = R.id.rewind_button;
    }

    /**
     * Layout ids. Each resource gets its own id, so no two of these share a value and any two can
     * be told apart when compared.
     */
    public static final class ItemViewTypes {
        private ItemViewTypes() {
        }

        public static final int COMMENT_ITEM = R.layout.social_circle_comment_item_detail;
        public static final int COVER_ITEM = R.layout.cover_item;
        public static final int POST_DETAIL_ACTIVITY = R.layout.activity_post_detail;
        public static final int POST_DETAIL_LAYOUT = R.layout.fragment_post_detail_no_auth;
        public static final int POST_ITEM = R.layout.social_circle_post_list_item_detail_no_auth;
        public static final int QUESTION_POST_ITEM = R.layout.social_circle_post_list_item_question_detail_no_auth;
        public static final int SECOND_COMMENT_ITEM = R.layout.social_circle_comment_item_detail_second;
        public static final int activityActiveRank = R.layout.activity_active_rank;
        public static final int item_active_rank_poster = R.layout.item_active_rank_poster;
        public static final int item_active_rank_share = R.layout.item_active_rank_share;
        public static final int social_circle_activity_search_view = R.layout.social_circle_activity_search_view;
        public static final int social_circle_fragment_search_view_mp3 = R.layout.social_circle_fragment_search_view_mp3;
        public static final int social_circle_my_answer_list_item = R.layout.social_circle_my_answer_list_item;
        public static final int social_circle_my_collect_post_list = R.layout.social_circle_my_collect_post_list;
    }

    /**
     * Only the string's id; the text itself comes from Resources and so follows the device's
     * locale.
     */
    public static final class Strings {
        private Strings() {
        }

        public static final int posterLoadFailed = R.string.posterLoadFailed;
    }
}
