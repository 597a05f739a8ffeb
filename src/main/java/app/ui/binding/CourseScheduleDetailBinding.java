/*
 * Wraps the course schedule detail screen layout so callers get typed references to its views
 * instead of calling findViewById. The two inflate methods build the view tree from
 * activity_course_schedule_detail and pass its root to bind. bind looks up six required children
 * by id and then builds the immutable binding. If any child is missing, bind throws before any
 * binding exists, so a caller never gets one with a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.tiku.common.ui.TitleBar;

public final class CourseScheduleDetailBinding implements ViewBinding {
    /**
     * The outermost view of the layout, kept private and exposed through getRoot; bind casts the
     * inflated root to LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView scheduleDetailCategoryName;

    @NonNull
    public final TextView scheduleDetailCourseName;

    /**
     * Typed as a plain View because only its presence and identity are needed, not any subclass
     * behaviour.
     */
    @NonNull
    public final View scheduleDetailCourseNameLeftView;

    @NonNull
    public final RecyclerView scheduleDetailRecyclerView;

    /**
     * Holds the loading-status widget found by id; bind fails if the layout lacks it, like every
     * other field here.
     */
    @NonNull
    public final LoadingDataStatusView scheduleLoadingStatusLayout;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Private, so bind is the only way to obtain an instance, which guarantees that every argument
     * has already been checked for null.
     */
    private CourseScheduleDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView scheduleDetailCategoryName,
            @NonNull TextView scheduleDetailCourseName,
            @NonNull View scheduleDetailCourseNameLeftView,
            @NonNull RecyclerView scheduleDetailRecyclerView,
            @NonNull LoadingDataStatusView scheduleLoadingStatusLayout,
            @NonNull TitleBar titleBar) {
        this.root = rootView;
        this.scheduleDetailCategoryName = scheduleDetailCategoryName;
        this.scheduleDetailCourseName = scheduleDetailCourseName;
        this.scheduleDetailCourseNameLeftView = scheduleDetailCourseNameLeftView;
        this.scheduleDetailRecyclerView = scheduleDetailRecyclerView;
        this.scheduleLoadingStatusLayout = scheduleLoadingStatusLayout;
        this.titleBar = titleBar;
    }

    /**
     * Returns the same root object on each call; nothing is created here.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Uses no parent and no attachment, so the root gets no layout params generated from a
     * container.
     */
    @NonNull
    public static CourseScheduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; when a parent is given, LayoutInflater still uses it
        // to generate layout params for the root, and attachment happens only in the next step.
        View root = inflater.inflate(R.layout.activity_course_schedule_detail, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseScheduleDetailBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.schedule_detail_category_name;
            TextView scheduleDetailCategoryName = ViewBindings.findChildViewById(rootView, id);
            if (scheduleDetailCategoryName == null) {
                break missingId;
            }

            id = R.id.schedule_detail_course_name;
            TextView scheduleDetailCourseName = ViewBindings.findChildViewById(rootView, id);
            if (scheduleDetailCourseName == null) {
                break missingId;
            }

            id = R.id.schedule_detail_course_name_left_view;
            View scheduleDetailCourseNameLeftView = ViewBindings.findChildViewById(rootView, id);
            if (scheduleDetailCourseNameLeftView == null) {
                break missingId;
            }

            id = R.id.schedule_detail_recycler_view;
            RecyclerView scheduleDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (scheduleDetailRecyclerView == null) {
                break missingId;
            }

            id = R.id.schedule_loading_status_layout;
            LoadingDataStatusView scheduleLoadingStatusLayout = ViewBindings.findChildViewById(rootView, id);
            if (scheduleLoadingStatusLayout == null) {
                break missingId;
            }

            id = com.beizi.fusion.R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast needs the root to be a LinearLayout; any other root type throws
            // ClassCastException here, after all six lookups have succeeded.
            return new CourseScheduleDetailBinding((LinearLayout) rootView,
                    scheduleDetailCategoryName, scheduleDetailCourseName,
                    scheduleDetailCourseNameLeftView, scheduleDetailRecyclerView,
                    scheduleLoadingStatusLayout, titleBar);
        }
        // id still holds the constant set just before the failed lookup, so with course_name
        // missing the message names that resource and not category_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
