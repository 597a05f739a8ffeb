/*
 * getDataBinder maps a layout resource id to the binding class that wraps an already inflated
 * view, and getLayoutId maps a root view's tag string back to the same layout id. Both cover the
 * same 27 layouts, checked one by one in a chain of if statements, and an unknown key falls
 * through to null or 0. A layout added to one method needs a matching entry in the other.
 */
package androidx.databinding;

import android.view.View;

import com.android.tiku.fireman.R;
import com.lorlanex.android.baseModule.databinding.ActivityBaseSingleFragmentBinding;
import com.lorlanex.android.socialcircle.databinding.AudioPlayControlBinding;
import com.lorlanex.android.socialcircle.databinding.ActivityCircleColumnEntranceNameEditorBinding;
import com.lorlanex.android.socialcircle.databinding.SocialCircleFragmentSearchViewMp3Binding;
import com.lorlanex.android.socialcircle.databinding.SocialCircleActivitySearchViewBinding;
import com.lorlanex.android.socialcircle.databinding.SocialCircleActivitySingleFragmentBinding;
import com.lorlanex.android.socialcircle.databinding.SocialCircleMyCollectPostListBinding;
import com.lorlanex.android.socialcircle.databinding.SocialCirclePostListFragmentBinding;
import com.lorlanex.android.socialcircle.databinding.SocialCircleActivitySearchByDateBinding;
import com.lorlanex.android.socialcircle.databinding.SocialCircleSearchResultActivityBinding;
import com.lorlanex.android.socialcircle.databinding.ActivitySocialCircleSearchBinding;
import com.lorlanex.android.socialcircle.databinding.ActiveRankBinding;
import com.lorlanex.android.socialcircle.databinding.SocialCircleSearchAndAddTagBinding;
import com.lorlanex.android.socialcircle.databinding.ActivityCircleColumnInfoEditorBinding;
import com.lorlanex.android.socialcircle.databinding.ActivityCircleColumnListBinding;
import com.lorlanex.android.socialcircle.databinding.ActivityCommentEditorBinding;
import com.lorlanex.android.socialcircle.databinding.SelectPictureItemBinding;
import com.lorlanex.android.socialcircle.databinding.QuestionEditorBinding;
import com.lorlanex.android.socialcircle.databinding.PostAnswerEditorBinding;
import com.lorlanex.android.socialcircle.databinding.PostPublishBinding;
import com.lorlanex.android.socialcircle.databinding.LayoutSelectFileItemBinding;
import com.lorlanex.android.socialcircle.databinding.LayoutSelectCourseItemBinding;
import com.lorlanex.android.socialcircle.databinding.LayoutSelectAiItemBinding;
import com.lorlanex.android.socialcircle.databinding.ActivityPostDetailBinding;
import com.lorlanex.android.socialcircle.databinding.FragmentPostDetailNoAuthBinding;
import com.lorlanex.android.socialcircle.databinding.FragmentPostDetailBinding;
import com.lorlanex.android.socialcircle.databinding.SocialCirclePostArticleWebViewBinding;

/**
 * The app's data-binding registry (what the data-binding compiler writes for the app's layouts):
 * for each data-binding layout, the binding class that binds it. A layout without an entry has no
 * data binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * bindingComponent is never used; each bind call receives only the view.
     */
    @Override
    public ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId) {
        // Each layout id appears once, so the order of these checks does not change the result.
        // This one binds through the base module's binding package; every other entry uses the
        // social circle package.
        if (layoutId == R.layout.activity_base_single_fragment) {
            return ActivityBaseSingleFragmentBinding.bind(view);
        }
        if (layoutId == R.layout.audio_play_control) {
            return AudioPlayControlBinding.bind(view);
        }
        if (layoutId == R.layout.activity_circle_column_entrance_name_editor) {
            return ActivityCircleColumnEntranceNameEditorBinding.bind(view);
        }
        // Most binding classes follow their layout name in camel case with Binding added, so
        // social_circle_fragment_search_view_mp3 gives SocialCircleFragmentSearchViewMp3Binding.
        if (layoutId == R.layout.social_circle_fragment_search_view_mp3) {
            return SocialCircleFragmentSearchViewMp3Binding.bind(view);
        }
        if (layoutId == R.layout.social_circle_activity_search_view) {
            return SocialCircleActivitySearchViewBinding.bind(view);
        }
        if (layoutId == R.layout.social_circle_activity_single_fragment) {
            return SocialCircleActivitySingleFragmentBinding.bind(view);
        }
        if (layoutId == R.layout.social_circle_my_collect_post_list) {
            return SocialCircleMyCollectPostListBinding.bind(view);
        }
        if (layoutId == R.layout.social_circle_post_list_fragment) {
            return SocialCirclePostListFragmentBinding.bind(view);
        }
        if (layoutId == R.layout.social_circle_activity_search_by_date) {
            return SocialCircleActivitySearchByDateBinding.bind(view);
        }
        if (layoutId == R.layout.social_circle_search_result_activity) {
            return SocialCircleSearchResultActivityBinding.bind(view);
        }
        if (layoutId == R.layout.activity_social_circle_search) {
            return ActivitySocialCircleSearchBinding.bind(view);
        }
        // Here the class name drops the activity prefix, so activity_active_rank is bound by
        // ActiveRankBinding and the class cannot be derived from the layout name.
        if (layoutId == R.layout.activity_active_rank) {
            return ActiveRankBinding.bind(view);
        }
        if (layoutId == R.layout.social_circle_search_and_add_tag) {
            return SocialCircleSearchAndAddTagBinding.bind(view);
        }
        if (layoutId == R.layout.activity_circle_column_info_editor) {
            return ActivityCircleColumnInfoEditorBinding.bind(view);
        }
        if (layoutId == R.layout.activity_circle_column_list) {
            return ActivityCircleColumnListBinding.bind(view);
        }
        // sc_activity_comment_editor loses its sc prefix in ActivityCommentEditorBinding.
        if (layoutId == R.layout.sc_activity_comment_editor) {
            return ActivityCommentEditorBinding.bind(view);
        }
        // sc_item_select_picture is bound by SelectPictureItemBinding, with its words reordered.
        if (layoutId == R.layout.sc_item_select_picture) {
            return SelectPictureItemBinding.bind(view);
        }
        if (layoutId == R.layout.activity_post_detail) {
            return ActivityPostDetailBinding.bind(view);
        }
        // The comparison is on the exact id, so fragment_post_detail_no_auth and
        // fragment_post_detail never shadow each other, whatever their order.
        if (layoutId == R.layout.fragment_post_detail_no_auth) {
            return FragmentPostDetailNoAuthBinding.bind(view);
        }
        if (layoutId == R.layout.fragment_post_detail) {
            return FragmentPostDetailBinding.bind(view);
        }
        if (layoutId == R.layout.social_circle_post_article_web_view) {
            return SocialCirclePostArticleWebViewBinding.bind(view);
        }
        if (layoutId == R.layout.question_editor) {
            return QuestionEditorBinding.bind(view);
        }
        if (layoutId == R.layout.post_answer_editor) {
            return PostAnswerEditorBinding.bind(view);
        }
        // post_publish is checked near the end here but first in getLayoutId; reordering entries
        // changes only how many comparisons run before a match.
        if (layoutId == R.layout.post_publish) {
            return PostPublishBinding.bind(view);
        }
        if (layoutId == R.layout.layout_select_file_item) {
            return LayoutSelectFileItemBinding.bind(view);
        }
        if (layoutId == R.layout.layout_select_course_item) {
            return LayoutSelectCourseItemBinding.bind(view);
        }
        if (layoutId == R.layout.layout_select_ai_item) {
            return LayoutSelectAiItemBinding.bind(view);
        }
        // Any id outside the 27 listed, including a layout without data binding, ends here with
        // null.
        return null;
    }

    /**
     * The tag is compared by calling equals on each literal, so a null tag matches nothing and
     * returns 0 without an exception.
     */
    @Override
    public int getLayoutId(String tag) {
        // Each tag is layout/ plus the layout name plus _0, so layout/post_publish_0 gives
        // R.layout.post_publish. Only that _0 form is recognised.
        if ("layout/post_publish_0".equals(tag)) {
            return R.layout.post_publish;
        }
        if ("layout/layout_select_file_item_0".equals(tag)) {
            return R.layout.layout_select_file_item;
        }
        if ("layout/layout_select_course_item_0".equals(tag)) {
            return R.layout.layout_select_course_item;
        }
        if ("layout/layout_select_ai_item_0".equals(tag)) {
            return R.layout.layout_select_ai_item;
        }
        if ("layout/post_answer_editor_0".equals(tag)) {
            return R.layout.post_answer_editor;
        }
        if ("layout/question_editor_0".equals(tag)) {
            return R.layout.question_editor;
        }
        if ("layout/activity_post_detail_0".equals(tag)) {
            return R.layout.activity_post_detail;
        }
        if ("layout/fragment_post_detail_no_auth_0".equals(tag)) {
            return R.layout.fragment_post_detail_no_auth;
        }
        if ("layout/fragment_post_detail_0".equals(tag)) {
            return R.layout.fragment_post_detail;
        }
        if ("layout/social_circle_post_article_web_view_0".equals(tag)) {
            return R.layout.social_circle_post_article_web_view;
        }
        // This list runs in another order than getDataBinder's; only the set of layouts has to
        // agree between the two methods.
        if ("layout/activity_base_single_fragment_0".equals(tag)) {
            return R.layout.activity_base_single_fragment;
        }
        if ("layout/audio_play_control_0".equals(tag)) {
            return R.layout.audio_play_control;
        }
        if ("layout/activity_circle_column_entrance_name_editor_0".equals(tag)) {
            return R.layout.activity_circle_column_entrance_name_editor;
        }
        if ("layout/social_circle_fragment_search_view_mp3_0".equals(tag)) {
            return R.layout.social_circle_fragment_search_view_mp3;
        }
        if ("layout/social_circle_activity_search_view_0".equals(tag)) {
            return R.layout.social_circle_activity_search_view;
        }
        // social_circle_activity_single_fragment and activity_base_single_fragment are separate
        // layouts with separate tags, since matching is on the whole tag string.
        if ("layout/social_circle_activity_single_fragment_0".equals(tag)) {
            return R.layout.social_circle_activity_single_fragment;
        }
        if ("layout/social_circle_my_collect_post_list_0".equals(tag)) {
            return R.layout.social_circle_my_collect_post_list;
        }
        if ("layout/social_circle_post_list_fragment_0".equals(tag)) {
            return R.layout.social_circle_post_list_fragment;
        }
        if ("layout/social_circle_activity_search_by_date_0".equals(tag)) {
            return R.layout.social_circle_activity_search_by_date;
        }
        if ("layout/social_circle_search_result_activity_0".equals(tag)) {
            return R.layout.social_circle_search_result_activity;
        }
        if ("layout/activity_social_circle_search_0".equals(tag)) {
            return R.layout.activity_social_circle_search;
        }
        if ("layout/activity_active_rank_0".equals(tag)) {
            return R.layout.activity_active_rank;
        }
        if ("layout/social_circle_search_and_add_tag_0".equals(tag)) {
            return R.layout.social_circle_search_and_add_tag;
        }
        if ("layout/activity_circle_column_info_editor_0".equals(tag)) {
            return R.layout.activity_circle_column_info_editor;
        }
        if ("layout/activity_circle_column_list_0".equals(tag)) {
            return R.layout.activity_circle_column_list;
        }
        // The tag holds the layout name with its sc prefix, layout/sc_activity_comment_editor_0,
        // not the binding class name.
        if ("layout/sc_activity_comment_editor_0".equals(tag)) {
            return R.layout.sc_activity_comment_editor;
        }
        if ("layout/sc_item_select_picture_0".equals(tag)) {
            return R.layout.sc_item_select_picture;
        }
        // 0 is not a valid resource id, so it tells the caller the tag is unknown.
        return 0;
    }
}
