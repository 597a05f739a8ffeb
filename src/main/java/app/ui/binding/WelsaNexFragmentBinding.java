/*
 * Binds fragment_chapter_exercise_v4, a FrameLayout screen holding a refresh layout, a status
 * view, a chapter image with chapter and lesson names, and a stage block with its own chapter
 * card, list and swipe-refresh layout. inflate parses the layout and passes its root to bind. bind
 * looks up nine children, throws a NullPointerException naming the first one absent, and otherwise
 * builds the holder. The constructor sets the root and ten view fields, then six more fields
 * pointing at the same objects, so state changed through either name is shared.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class WelsaNexFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as the root, filled by a cast in bind because the child search never returns the
     * root.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView ivChapter;

    @NonNull
    public final HqwxRefreshLayout refreshLayout;

    @NonNull
    public final CardView stageChapterLayout;

    @NonNull
    public final ConstraintLayout stageLayout;

    @NonNull
    public final RecyclerView stageRecyclerView;

    @NonNull
    public final SwipeRefreshLayout stageSwipeRefreshLayout;

    @NonNull
    public final LoadingDataStatusView statusView;

    @NonNull
    public final MediumBoldTextView tvChapterName;

    @NonNull
    public final TextView tvLessonName;

    /** The fragment's names for the same views. */
    @NonNull
    public final HqwxRefreshLayout refreshListView;

    @NonNull
    public final LoadingDataStatusView loadingStatusView;

    /**
     * Points at the stage swipe layout, not at refreshLayout, so code using this name acts on the
     * stage block's refresh.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final MediumBoldTextView chapterNameView;

    @NonNull
    public final TextView lessonNameView;

    /** The stage-mode block: shown instead of the list, a tap on its chapter card picks the chapter. */
    @NonNull
    public final ConstraintLayout selectChapterView;

    private WelsaNexFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout frameLayout, @NonNull ImageView ivChapter,
            @NonNull HqwxRefreshLayout refreshLayout, @NonNull CardView stageChapterLayout,
            @NonNull ConstraintLayout stageLayout, @NonNull RecyclerView stageRecyclerView,
            @NonNull SwipeRefreshLayout stageSwipeRefreshLayout,
            @NonNull LoadingDataStatusView statusView, @NonNull MediumBoldTextView tvChapterName,
            @NonNull TextView tvLessonName) {
      this.rootView = rootView;
      this.frameLayout = frameLayout;
      this.ivChapter = ivChapter;
      this.refreshLayout = refreshLayout;
      this.stageChapterLayout = stageChapterLayout;
      this.stageLayout = stageLayout;
      this.stageRecyclerView = stageRecyclerView;
      this.stageSwipeRefreshLayout = stageSwipeRefreshLayout;
      this.statusView = statusView;
      this.tvChapterName = tvChapterName;
      this.tvLessonName = tvLessonName;
      // The alias fields are set from the constructor parameters, not by fresh lookups, so each is
      // the same instance as its counterpart; hiding selectChapterView, for example, hides
      // stageLayout.
      this.refreshListView = refreshLayout;
      this.loadingStatusView = statusView;
      this.swipeRefreshLayout = stageSwipeRefreshLayout;
      this.chapterNameView = tvChapterName;
      this.lessonNameView = tvLessonName;
      this.selectChapterView = stageLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static WelsaNexFragmentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static WelsaNexFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Parsed unattached so bind gets the FrameLayout root rather than the parent; attaching
      // follows only when asked.
      View root = inflater.inflate(R.layout.fragment_chapter_exercise_v4, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static WelsaNexFragmentBinding bind(@NonNull View rootView) {
      // Each missing view breaks out with its id for the error below.
      int id;
      missingId: {
        // Cast before any lookup. A root that is not a FrameLayout throws ClassCastException here,
        // ahead of any missing-id error.
        FrameLayout frameLayout = (FrameLayout) rootView;

        id = R.id.iv_chapter;
        ImageView ivChapter = ViewBindings.findChildViewById(rootView, id);
        if (ivChapter == null) {
          break missingId;
        }

        id = com.tanodxyz.itext722g.R.id.refresh_layout;
        HqwxRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) {
          break missingId;
        }

        // The stage views are required like the rest, so a layout variant without the stage block
        // cannot be bound at all; the stage card id is reported first.
        id = R.id.stage_chapter_layout;
        CardView stageChapterLayout = ViewBindings.findChildViewById(rootView, id);
        if (stageChapterLayout == null) {
          break missingId;
        }

        id = R.id.stage_layout;
        ConstraintLayout stageLayout = ViewBindings.findChildViewById(rootView, id);
        if (stageLayout == null) {
          break missingId;
        }

        id = R.id.stage_recycler_view;
        RecyclerView stageRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (stageRecyclerView == null) {
          break missingId;
        }

        id = R.id.stage_swipe_refresh_layout;
        SwipeRefreshLayout stageSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (stageSwipeRefreshLayout == null) {
          break missingId;
        }

        // Checked after the stage views, so a layout lacking both the stage list and the status
        // view reports the stage list.
        id = com.tanodxyz.itext722g.R.id.status_view;
        LoadingDataStatusView statusView = ViewBindings.findChildViewById(rootView, id);
        if (statusView == null) {
          break missingId;
        }

        id = R.id.tv_chapter_name;
        MediumBoldTextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
        if (tvChapterName == null) {
          break missingId;
        }

        id = R.id.tv_lesson_name;
        TextView tvLessonName = ViewBindings.findChildViewById(rootView, id);
        if (tvLessonName == null) {
          break missingId;
        }

        // The root is passed twice, as the root and as frameLayout, so both fields hold one view.
        return new WelsaNexFragmentBinding((FrameLayout) rootView, frameLayout, ivChapter,
            refreshLayout, stageChapterLayout, stageLayout, stageRecyclerView,
            stageSwipeRefreshLayout, statusView, tvChapterName, tvLessonName);
      }
      // The id variable still holds the lookup that failed, so the message names that view's
      // resource.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
