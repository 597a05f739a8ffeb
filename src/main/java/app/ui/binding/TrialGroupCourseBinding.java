/*
 * Binds the home trial course group section: a RecyclerView, a horizontal indicator and a title.
 * inflate creates the layout and passes the root to bind. bind finds the three views in order and
 * builds the holder, or throws naming the first missing id. The binding only holds references;
 * filling the list or linking the indicator to it is left to callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.widgets.RecyclerViewHorizontalIndicator;

/**
 * 试听课程组首页视图绑定器
 * 
 * <p>该类用于绑定首页试听课程组功能的视图布局，包含RecyclerView列表、
 * 指示器和标题。</p>
 * 
 * @see ConstraintLayout 约束布局
 */
public final class TrialGroupCourseBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given root to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /** 课程列表RecyclerView */
    @NonNull
    public final RecyclerView recycleView;

    /** RecyclerView水平指示器 */
    @NonNull
    public final RecyclerViewHorizontalIndicator recyclerViewIndicator;

    /** 组标题文本视图 */
    @NonNull
    public final MediumBoldTextView title;

    /**
     * Private; bind is the only path, and it calls this only once all three views have been found.
     */
    private TrialGroupCourseBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recycleView,
            @NonNull RecyclerViewHorizontalIndicator recyclerViewIndicator,
            @NonNull MediumBoldTextView title) {
        this.rootView = rootView;
        this.recycleView = recycleView;
        this.recyclerViewIndicator = recyclerViewIndicator;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrialGroupCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument overload inflates with no parent and never attaches.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrialGroupCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent provides layout params for the root; attaching happens separately, and only
        // when attachToParent is true, in which case parent must be non-null.
        View root = inflater.inflate(R.layout.home_trial_group_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrialGroupCourseBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The id is spelled recycleView, and the lookup needs that exact spelling in the
            // layout.
            id = R.id.recycleView;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.recycler_view_indicator;
            // Cast to the indicator type at assignment; a view of another class under this id
            // throws ClassCastException rather than the missing-view error.
            RecyclerViewHorizontalIndicator recyclerViewIndicator = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewIndicator == null) {
                break missingId;
            }

            // This id is read from a different R class than the other two, but it is looked up
            // under this root like the others.
            id = com.beizi.ad.R.id.title;
            MediumBoldTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when none of the three lookups returned null.
            return new TrialGroupCourseBinding((ConstraintLayout) rootView, recycleView, recyclerViewIndicator, title);
        }
        // Example: if recycler_view_indicator is absent, id still holds
        // R.id.recycler_view_indicator, so the message names it and the title is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
