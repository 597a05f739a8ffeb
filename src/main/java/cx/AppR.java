package cx;

import com.android.tiku.fireman.R;

/** Resource ids of the app, grouped as the callers name them; each maps to the R field. */
public final class AppR {
    private AppR() {
    }

    public static final class id {
        private id() {
        }

        public static final int canvas_clip_const = R.id.canvas_clip_const;
        public static final int canvas_image_view = R.id.canvas_image_view;
        public static final int canvas_loading_image_view = R.id.canvas_loading_image_view;
        public static final int canvas_loading_image_view2 = R.id.canvas_loading_image_view2;
        public static final int canvas_loading_linear_layout = R.id.canvas_loading_linear_layout;
        public static final int clip_text_item_image_view = R.id.clip_text_item_image_view;
        public static final int clip_text_view = R.id.clip_text_view;
        public static final int clip_text_view2 = R.id.clip_text_view2;
        public static final int divider_view = R.id.divider_view;
        public static final int drag_list_text_view = R.id.drag_list_text_view;
        public static final int drag_recycler_view = R.id.drag_recycler_view;
        public static final int item_info_constraint_layout = R.id.item_info_constraint_layout;
        public static final int item_info_image_view = R.id.item_info_image_view;
        public static final int item_info_text_view = R.id.item_info_text_view;
        public static final int item_info_text_view2 = R.id.item_info_text_view2;
        public static final int item_info_text_view3 = R.id.item_info_text_view3;
        public static final int loading_image_view = R.id.loading_image_view;
        public static final int medium_bold_text_view = R.id.medium_bold_text_view;
        public static final int progress_bar = R.id.progress_bar;
        public static final int question_image_text_view = R.id.question_image_text_view;
        public static final int question_text_view = R.id.question_text_view;
        public static final int question_text_view2 = R.id.question_text_view2;
        public static final int tab_page_canvas_view = R.id.tab_page_canvas_view;
        public static final int tab_page_constraint_layout = R.id.tab_page_constraint_layout;
        public static final int tab_page_constraint_layout2 = R.id.tab_page_constraint_layout2;
        public static final int tab_page_constraint_layout3 = R.id.tab_page_constraint_layout3;
        public static final int tab_page_constraint_layout4 = R.id.tab_page_constraint_layout4;
        public static final int tab_page_guideline = R.id.tab_page_guideline;
        public static final int tab_page_image_view = R.id.tab_page_image_view;
        public static final int tab_page_image_view2 = R.id.tab_page_image_view2;
        public static final int tab_page_included_layout = R.id.tab_page_included_layout;
        public static final int tab_page_linear_layout = R.id.tab_page_linear_layout;
        public static final int tab_page_refresh_layout = R.id.tab_page_refresh_layout;
        public static final int tab_page_relative_layout = R.id.tab_page_relative_layout;
        public static final int tab_page_tab_layout = R.id.tab_page_tab_layout;
        public static final int tab_page_view_pager = R.id.tab_page_view_pager;
        public static final int text_view = R.id.text_view;
    }

    public static final class layout {
        private layout() {
        }

        public static final int canvas_image_view = R.layout.canvas_image_view;
        public static final int canvas_loading = R.layout.canvas_loading;
        public static final int clip_text_item = R.layout.clip_text_item;
        public static final int drag_list = R.layout.drag_list;
        public static final int item_info = R.layout.item_info;
        public static final int loading = R.layout.loading;
        public static final int question_text = R.layout.question_text;
        public static final int subject_upload_image = R.layout.subject_upload_image;
        public static final int tab_page = R.layout.tab_page;
    }
}
